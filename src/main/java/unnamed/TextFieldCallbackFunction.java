/*
 * Binds one LegacyTextFieldState to one of five one-argument callbacks chosen by kind, so the
 * state stays fixed while the argument varies. The argument is LayoutCoordinates for kind 0, a
 * TextFieldValue for kind 1, an ImeAction for kinds 2 and 3, or a Boolean for any other kind.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldPointerModifier_commonKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TextFieldCallbackFunction implements Function1 {
   public final int kind;
   public final LegacyTextFieldState state;

   public TextFieldCallbackFunction(final LegacyTextFieldState state, final int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(final Object o) {
      // Kinds 2 and 3 both take an ImeAction but reach different static methods, c and b, so
      // swapping the numbers swaps the behavior. Kind 4 or any unlisted value takes the Boolean
      // path.
      switch (this.kind) {
         default: {
            return TextFieldPointerModifier_commonKt.b(this.state, (Boolean)o);
         }
         case 3: {
            return LegacyTextFieldState.b(this.state, (ImeAction)o);
         }
         case 2: {
            return LegacyTextFieldState.c(this.state, (ImeAction)o);
         }
         case 1: {
            return LegacyTextFieldState.a(this.state, (TextFieldValue)o);
         }
         case 0: {
            return CoreTextFieldKt.s(this.state, (LayoutCoordinates)o);
         }
      }
   }
}
