/*
 * Turns a ButtonGroupMenuState into a no-argument function that calls ButtonGroupDefaults.d when
 * the selector is 0 and ButtonGroupKt.j otherwise, returning that call's result.
 */
package unnamed;

import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonGroupMenuState;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction02 implements Function0 {
   public final int selector;
   public final ButtonGroupMenuState state;

   public DispatchFunction02(ButtonGroupMenuState state, int selector) {
      this.selector = selector;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      ButtonGroupMenuState state = this.state;
      // Any selector besides 0, including negatives, takes the default branch.
      switch (selector) {
         case 0:
            Object result = ButtonGroupDefaults.d(state);
            return result;
         default:
            result = ButtonGroupKt.j(state);
            return result;
      }
   }
}
