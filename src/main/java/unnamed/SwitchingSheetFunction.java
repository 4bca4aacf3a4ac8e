/*
 * A one-argument function that holds a state object, a boolean and four more Objects, and forwards
 * them with its argument to one of two targets. Kind 0 treats them as a SheetState, three Strings
 * and a CoroutineScope for a bottom-sheet helper taking a SemanticsPropertyReceiver. Any other
 * kind treats them as a LegacyTextFieldState, a WindowInfo, a selection manager, a TextFieldValue
 * and an OffsetMapping for a text-field helper taking LayoutCoordinates.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchingSheetFunction implements Function1 {
   public final Object first;
   public final boolean enabled;
   public final Object fourth;
   public final Object second;
   public final int kind;
   public final Object state;
   public final Object third;

   /**
    * Arguments come in the order kind, state, first to fourth, then the boolean last. Both targets
    * take that boolean second, so call sites follow this constructor's order, not the targets'
    * order.
    */
   public SwitchingSheetFunction(final int i, final Object o, final Object o2, final Object o3, final Object o4, final Object o5, final boolean b) {
      this.kind = i;
      this.state = o;
      this.enabled = b;
      this.first = o2;
      this.second = o3;
      this.third = o4;
      this.fourth = o5;
   }

   @Override
   public final Object invoke(final Object o) {
      switch (this.kind) {
         case 0: {
            // The locals only name the casts. A wrong type in any field throws ClassCastException
            // here, before the helper runs.
            final SheetState sheetState = (SheetState)this.state;
            final String s = (String)this.first;
            final String s2 = (String)this.second;
            final String s3 = (String)this.third;
            final CoroutineScope coroutineScope = (CoroutineScope)this.fourth;
            return BottomSheetScaffoldKt.l(sheetState, this.enabled, s, s2, s3, coroutineScope, (SemanticsPropertyReceiver)o);
         }
         default: {
            // Any kind other than 0, such as 1 or 5, reaches this branch.
            return CoreTextFieldKt.f((LegacyTextFieldState)this.state, this.enabled, (WindowInfo)this.first, (TextFieldSelectionManager)this.second, (TextFieldValue)this.third, (OffsetMapping)this.fourth, (LayoutCoordinates)o);
         }
      }
   }
}
