/*
 * Holds window insets, padding values and a three-argument content function, and when invoked with
 * a Composer and an int, passes all five to AppBarKt.c or AppBarKt.g, chosen by kind, and returns
 * that call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarWrapper implements Function2 {
    public final int kind;
    public final WindowInsets insets;
    public final PaddingValues padding;
    public final Function3 content;

    public AppBarWrapper(WindowInsets windowInsets, PaddingValues paddingValues, Function3 function3, int i12) {
        this.kind = i12;
        this.insets = windowInsets;
        this.padding = paddingValues;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 selects AppBarKt.c and every other value, negative ones included, falls to
        // AppBarKt.g; the second argument must be an Integer, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return AppBarKt.c(this.insets, this.padding, this.content, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarKt.g(this.insets, this.padding, this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
