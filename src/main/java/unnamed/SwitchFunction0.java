/*
 * Zero-argument callback whose target type depends on kind. For kind 0 the target must be a Job,
 * passed to Xep0363Gateway.handleJob. Otherwise it must be an ExtensionEmbeddingBackend, passed to
 * ExtensionEmbeddingBackend.a. A mismatched target throws ClassCastException on invoke.
 */
package unnamed;

import androidx.window.embedding.ExtensionEmbeddingBackend;

import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class SwitchFunction0 implements Function0 {
   public final int kind;
   public final Object target;

   public SwitchFunction0(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Xep0363Gateway.handleJob((Job)this.target);
         default:
            return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend)this.target);
      }
   }
}
