/*
 * Binds one context menu state to a no-argument Kotlin function; kind chooses which of three
 * static handlers in CommonContextMenuAreaKt gets that state on invoke.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;

import kotlin.jvm.functions.Function0;

public final class ContextMenuStateLambda implements Function0 {
   public final int kind;
   public final ContextMenuState state;

   public ContextMenuStateLambda(ContextMenuState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return CommonContextMenuAreaKt.b(this.state);
         case 1:
            return CommonContextMenuAreaKt.h(this.state);
         // Kind 2 and any value other than 0 or 1 land here.
         default:
            return CommonContextMenuAreaKt.a(this.state);
      }
   }
}
