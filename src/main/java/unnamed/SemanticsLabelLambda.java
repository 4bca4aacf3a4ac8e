/*
 * Semantics block that applies a label and an action to a SemanticsPropertyReceiver through one of
 * six static helpers chosen by kind. The helpers are two DrawerKt methods, an
 * ExposedDropdownMenu_androidKt method, a ModalBottomSheetKt method and a ScrimKt method. Kind 5,
 * or any unmatched value, goes to SwipeToReplyKt.setReplyCustomAction.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import cu.android.chatapp.ui.conversation.SwipeToReplyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsLabelLambda implements Function1 {
   public final int kind;
   public final Function0 action;
   public final String label;

   public SemanticsLabelLambda(String label, Function0 action, int kind) {
      this.kind = kind;
      this.label = label;
      this.action = action;
   }

   @Override
   public final Object invoke(Object receiver) {
      // Every branch receives the same label, action and receiver, so kind alone decides which
      // helper runs. Out-of-range values such as 6 or -1 fall through to setReplyCustomAction.
      switch (this.kind) {
         case 0:
            return DrawerKt.i(this.label, this.action, (SemanticsPropertyReceiver)receiver);
         case 1:
            return DrawerKt.b(this.label, this.action, (SemanticsPropertyReceiver)receiver);
         case 2:
            return ExposedDropdownMenu_androidKt.d(this.label, this.action, (SemanticsPropertyReceiver)receiver);
         case 3:
            return ModalBottomSheetKt.d(this.label, this.action, (SemanticsPropertyReceiver)receiver);
         case 4:
            return ScrimKt.b(this.label, this.action, (SemanticsPropertyReceiver)receiver);
         default:
            return SwipeToReplyKt.setReplyCustomAction(this.label, this.action, (SemanticsPropertyReceiver)receiver);
      }
   }
}
