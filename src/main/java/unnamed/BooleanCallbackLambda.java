/*
 * Wraps a callback and a flag as a no-argument Kotlin function; kind is fixed at construction and
 * chooses which of two static handlers gets both values when the function is invoked.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import cu.android.chatapp.ui.components.UpdateDialogKt;

import kotlin.jvm.functions.Function0;

public final class BooleanCallbackLambda implements Function0 {
   public final int kind;
   public final boolean enabled;
   public final Function0 callback;

   public BooleanCallbackLambda(boolean enabled, Function0 callback, int kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 reaches the context-menu handler; every other kind value falls through to the
      // dialog handler.
      switch (this.kind) {
         case 0:
            return ContextMenuUiKt.d(this.callback, this.enabled);
         default:
            return UpdateDialogKt.dismissIfOptional(this.callback, this.enabled);
      }
   }
}
