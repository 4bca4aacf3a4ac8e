/*
 * Captures a TextStyle, a content function and an int. On invoke() it forwards them, with the
 * Composer and int, to the material3 TextKt when kind is 0 or to the material TextKt otherwise.
 * Both calls take the same five arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final int kind;
    public final Function2 content;
    /**
     * Passed unchanged as the third argument of either call. It is separate from the int the
     * caller supplies at invoke time.
     */
    public final int flags;
    public final TextStyle style;

    public TextComposable(TextStyle textStyle, Function2 function2, int flags, int kind) {
        this.kind = kind;
        this.style = textStyle;
        this.content = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                return TextKt.l(this.style, this.content, this.flags, composer, intValue);
            default:
                return androidx.compose.material.TextKt.i(this.style, this.content, this.flags, composer, intValue);
        }
    }
}
