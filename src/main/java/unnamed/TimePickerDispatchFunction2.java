/*
 * Wraps a time picker's state, colors, modifier and an int into a two-argument Compose function.
 * invoke calls TimePickerKt.s, TimePickerKt.e or TimePickerKt.i0, chosen by the selector, with
 * those values and the Composer and Integer it receives.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerDispatchFunction2 implements Function2 {
   public final int selector;
   public final Modifier modifier;
   public final TimePickerColors colors;
   public final TimePickerState state;
   public final int changed;

   /**
    * Four-argument constructor with colors before state; it fixes selector 2, which falls to the
    * default branch and calls TimePickerKt.i0.
    */
   public TimePickerDispatchFunction2(Modifier modifier, TimePickerColors colors, TimePickerState state, int changed) {
      this.selector = 2;
      this.modifier = modifier;
      this.colors = colors;
      this.state = state;
      this.changed = changed;
   }

   /**
    * In this overload state comes before colors and the caller supplies the selector; both
    * constructors fill the same fields, so parameter order only decides which overload is chosen.
    */
   public TimePickerDispatchFunction2(Modifier modifier, TimePickerState state, TimePickerColors colors, int changed, int selector) {
      this.selector = selector;
      this.modifier = modifier;
      this.state = state;
      this.colors = colors;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      Modifier modifier = this.modifier;
      TimePickerColors colors = this.colors;
      TimePickerState state = this.state;
      int changed = this.changed;
      switch (selector) {
         case 0:
            // Every branch places the captured changed int after the Composer and before the
            // Integer received by invoke.
            firstArg = TimePickerKt.s(state, modifier, colors, (Composer)firstArg, changed, (Integer)secondArg);
            return firstArg;
         case 1:
            firstArg = TimePickerKt.e(state, modifier, colors, (Composer)firstArg, changed, (Integer)secondArg);
            return firstArg;
         default:
            firstArg = TimePickerKt.i0(state, modifier, colors, (Composer)firstArg, changed, (Integer)secondArg);
            return firstArg;
      }
   }
}
