/*
 * Binds a TextFieldSelectionState and an int to one of two BasicTextFieldKt calls, run later as a
 * function of a Composer and an int. Variant 0 forwards to f, and any other value forwards to d.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldSelectionContent implements Function2 {
    // selects which selection content invoke composes
    public final int variant;
    public final TextFieldSelectionState selectionState;
    public final int changed;

    /**
     * The second parameter becomes changed and the third becomes variant. Both are ints, so the
     * compiler cannot catch them being swapped.
     */
    public TextFieldSelectionContent(TextFieldSelectionState textFieldSelectionState, int i, int i2) {
        this.variant = i2;
        this.selectionState = textFieldSelectionState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The stored int comes before the Composer, and the int argument of invoke comes
                // after it.
                return BasicTextFieldKt.f(this.selectionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BasicTextFieldKt.d(this.selectionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
