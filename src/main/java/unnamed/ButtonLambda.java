/*
 * Packages a color, a padding value and a content slot into a two-argument function. Invoking it
 * with a composer and a boxed integer forwards all five values to one of four library functions,
 * chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function2 {
    /**
     * Chooses the target. 0 and 1 go to two ButtonKt functions, 2 goes to SplitButtonDefaults, and
     * any other value, negative ones included, goes to ToggleButtonKt.
     */
    public final int kind;
    public final long color;
    public final PaddingValues contentPadding;
    public final Function3 content;

    public ButtonLambda(long color, PaddingValues contentPadding, Function3 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Every branch unboxes the second argument as an Integer, so a null or non-Integer value
        // throws before anything is forwarded.
        switch (this.kind) {
            case 0:
                return ButtonKt.d(this.color, this.contentPadding, this.content, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ButtonKt.o(this.color, this.contentPadding, this.content, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return SplitButtonDefaults.c(this.color, this.contentPadding, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ToggleButtonKt.g(this.color, this.contentPadding, this.content, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
