/*
 * Binds a text field selection state to a no-argument callback that passes it to one of nine
 * static helpers, three each in BasicTextFieldKt, TextFieldSelectionState and
 * TextFieldSelectionState_androidKt.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class TextSelectionFunction implements Function0 {
    /**
     * It is final, so each instance always runs the same helper.
     */
    public final int mode;
    public final TextFieldSelectionState selectionState;

    public TextSelectionFunction(TextFieldSelectionState selectionState, int mode) {
        this.mode = mode;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        TextFieldSelectionState selectionState = this.selectionState;
        // Modes 0 to 2 use the first group and 3 to 5 the second; 6, 7 and every unlisted value,
        // negative ones included, use the android group.
        switch (mode) {
            case 0:
                return BasicTextFieldKt.b(selectionState);
            case 1:
                return BasicTextFieldKt.l(selectionState);
            case 2:
                return BasicTextFieldKt.n(selectionState);
            case 3:
                return TextFieldSelectionState.f(selectionState);
            case 4:
                return TextFieldSelectionState.j(selectionState);
            case 5:
                return TextFieldSelectionState.c(selectionState);
            case 6:
                return TextFieldSelectionState_androidKt.a(selectionState);
            case 7:
                return TextFieldSelectionState_androidKt.c(selectionState);
            default:
                return TextFieldSelectionState_androidKt.e(selectionState);
        }
    }
}
