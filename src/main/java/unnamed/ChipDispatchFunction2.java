/*
 * Adapts a chip's parameters into a Compose function of a Composer and an Integer. invoke casts
 * its two arguments to those types and passes them, after the eight stored values, to ChipKt.i,
 * ChipKt.e or ChipKt.a according to the selector. Every field is final and set at construction, so
 * an instance makes the same call with the same captured values each time it is invoked.
 */
package unnamed;

import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipDispatchFunction2 implements Function2 {
   /**
    * 0 routes to ChipKt.i, 1 to ChipKt.e, and anything else to ChipKt.a.
    */
   public final int selector;
   public final State state;
   public final Function2 label;
   public final boolean enabled;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final Function3 content;
   public final SelectableChipColors colors;
   public final boolean selected;

   /**
    * General constructor where the caller picks the branch; state comes last here but fills the
    * same field as in the other overload.
    */
   public ChipDispatchFunction2(
      Function2 label,
      boolean enabled,
      Function2 leadingIcon,
      Function2 trailingIcon,
      Function3 content,
      SelectableChipColors colors,
      boolean selected,
      State state,
      int selector
   ) {
      this.selector = selector;
      this.label = label;
      this.enabled = enabled;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.content = content;
      this.colors = colors;
      this.selected = selected;
      this.state = state;
   }

   /**
    * Overload with state first; it always sets selector 0, so instances built with it call
    * ChipKt.i.
    */
   public ChipDispatchFunction2(
      State state,
      Function2 label,
      boolean enabled,
      Function2 leadingIcon,
      Function2 trailingIcon,
      Function3 content,
      SelectableChipColors colors,
      boolean selected
   ) {
      this.selector = 0;
      this.state = state;
      this.label = label;
      this.enabled = enabled;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.content = content;
      this.colors = colors;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      State state = this.state;
      Function2 label = this.label;
      boolean enabled = this.enabled;
      Function2 leadingIcon = this.leadingIcon;
      Function2 trailingIcon = this.trailingIcon;
      Function3 content = this.content;
      SelectableChipColors colors = this.colors;
      boolean selected = this.selected;
      switch (selector) {
         case 0:
            // A non-null firstArg that is not a Composer, or a non-null secondArg that is not an
            // Integer, throws ClassCastException here before the delegate runs.
            firstArg = ChipKt.i(state, label, enabled, leadingIcon, trailingIcon, content, colors, selected, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
         case 1:
            firstArg = ChipKt.e(state, label, enabled, leadingIcon, trailingIcon, content, colors, selected, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
         default:
            firstArg = ChipKt.a(state, label, enabled, leadingIcon, trailingIcon, content, colors, selected, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
      }
   }
}
