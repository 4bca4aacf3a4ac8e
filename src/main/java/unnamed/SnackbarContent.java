/*
 * Stores three composable functions, a text style, two colors and an int, then forwards them with
 * a caller's Composer and int to one of four SnackbarKt functions selected by variant. Every
 * branch receives the same arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    public final int variant;
    public final Function2 action;
    public final Function2 actionComposable;
    public final Function2 dismissActionComposable;
    public final TextStyle textStyle;
    /**
     * Colors are held as raw longs and passed through without conversion.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;

    /**
     * Variant is the last parameter, after changed, and is the only value that decides the target.
     */
    public SnackbarContent(Function2 action, Function2 actionComposable, Function2 dismissActionComposable, TextStyle textStyle, long primaryColor, long secondaryColor, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.actionComposable = actionComposable;
        this.dismissActionComposable = dismissActionComposable;
        this.textStyle = textStyle;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0, 1 and 2 map to j, l and r; 3 and any other value map to p.
        switch (this.variant) {
            case 0:
                return SnackbarKt.j(this.action, this.actionComposable, this.dismissActionComposable, this.textStyle, this.primaryColor, this.secondaryColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());

            case 1:
                return SnackbarKt.l(this.action, this.actionComposable, this.dismissActionComposable, this.textStyle, this.primaryColor, this.secondaryColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());

            case 2:
                return SnackbarKt.r(this.action, this.actionComposable, this.dismissActionComposable, this.textStyle, this.primaryColor, this.secondaryColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());

            // The default branch calls p, so values such as -1 or 9 behave like 3.
            default:
                return SnackbarKt.p(this.action, this.actionComposable, this.dismissActionComposable, this.textStyle, this.primaryColor, this.secondaryColor, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
