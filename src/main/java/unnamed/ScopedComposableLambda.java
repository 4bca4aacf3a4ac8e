/*
 * Holds one captured value and a boolean, and when invoked with three arguments passes them,
 * together with the captured pair, to one of four targets chosen by mode. Modes 0 to 2 treat the
 * arguments as composable-call inputs: a Modifier or RowScope, a Composer and an Integer changed
 * flag. Any other mode treats them as a measure pass: a MeasureScope, a Measurable and
 * Constraints.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedComposableLambda implements Function3 {
   public final int mode;
   /**
    * Its type follows the mode: a Function0 for 0, a String for 1, a Function2 for 2, and a State
    * for any other value.
    */
   public final Object value;
   public final boolean enabled;

   public ScopedComposableLambda(Object value, boolean enabled, int mode) {
      this.mode = mode;
      this.value = value;
      this.enabled = enabled;
   }

   /**
    * A shortcut for mode 1. Here the boolean comes first, unlike in the general constructor, and
    * the value is already typed as the String that mode 1 casts to.
    */
   public ScopedComposableLambda(boolean enabled, String value) {
      this.mode = 1;
      this.enabled = enabled;
      this.value = value;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.mode) {
      case 0:
         Function0 onClick = (Function0)this.value;
         Modifier modifier = (Modifier)first;
         Composer composer = (Composer)second;
         // In modes 0 to 2, a null third argument throws NullPointerException when it is unboxed.
         int changed = (Integer)third;
         return AndroidSelectionHandles_androidKt.f(onClick, this.enabled, modifier, composer, changed);
      case 1:
         String text = (String)this.value;
         RowScope rowScope = (RowScope)first;
         Composer rowComposer = (Composer)second;
         int rowChanged = (Integer)third;
         return AppAlertDialogKt.b(this.enabled, text, rowScope, rowComposer, rowChanged);
      case 2:
         Function2 content = (Function2)this.value;
         RowScope contentScope = (RowScope)first;
         Composer contentComposer = (Composer)second;
         int contentChanged = (Integer)third;
         return DatePickerKt.v(content, this.enabled, contentScope, contentComposer, contentChanged);
      default:
         State state = (State)this.value;
         MeasureScope measureScope = (MeasureScope)first;
         Measurable measurable = (Measurable)second;
         Constraints constraints = (Constraints)third;
         return SegmentedButtonKt.o(state, this.enabled, measureScope, measurable, constraints);
      }
   }
}
