/*
 * Binds a TextStyle to a three-argument composable function whose first argument is a receiver.
 * The receiver is a Modifier for the text-field size helper or a RowScope for the two time-picker
 * helpers. invoke casts the receiver, Composer and int for the chosen selector and passes the
 * style first.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.TextFieldSizeKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

public final class TextStyleComposable implements Function3 {
    public final int selector;
    public final TextStyle textStyle;

    public TextStyleComposable(int selector, TextStyle textStyle) {
        this.selector = selector;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        // Selector 0 expects a Modifier receiver, while 1 and every other value expect a RowScope.
        // The receiver passed in must match the selector used at construction.
        switch (this.selector) {
            case 0:
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return TextFieldSizeKt.b(this.textStyle, modifier, composer, intValue);
            case 1:
                RowScope rowScope = (RowScope) receiver;
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                return TimePickerKt.d(this.textStyle, rowScope, composer2, intValue2);
            // Any value other than 0 or 1 reaches TimePickerKt.R.
            default:
                RowScope rowScope2 = (RowScope) receiver;
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                return TimePickerKt.R(this.textStyle, rowScope2, composer3, intValue3);
        }
    }
}
