/*
 * Turns a two-argument composable call into a call to one of five library functions. Each target
 * gets the same two content lambdas and the boolean, followed by the composer and the unboxed int.
 * The fields are fixed at construction, so every call on one instance renders with the same slots;
 * only the composer and the int change per call.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable body with two slots and a flag; kind picks the component.
public final class ButtonSnackbarLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 to 3 pick the explicit cases, and any other value, negatives
     * included, falls through to the last one.
     */
    public final int kind;
    public final Function2 primaryContent;
    public final Function2 secondaryContent;
    public final boolean flag;

    public ButtonSnackbarLambda(Function2 primaryContent, Function2 secondaryContent, boolean flag, int kind) {
        this.kind = kind;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null, before any target
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                return FloatingActionButtonKt.f(this.primaryContent, this.secondaryContent, this.flag, composer, intValue);
            case 1:
                return MenuKt.u(this.primaryContent, this.secondaryContent, this.flag, composer, intValue);
            case 2:
                return SnackbarKt.i(this.primaryContent, this.secondaryContent, this.flag, composer, intValue);
            case 3:
                return SnackbarKt.b(this.primaryContent, this.secondaryContent, this.flag, composer, intValue);
            default:
                return SnackbarKt.h(this.primaryContent, this.secondaryContent, this.flag, composer, intValue);
        }
    }

    /**
     * Sets the same four final fields as the first constructor, with the boolean first, so callers
     * can pass the values in either order.
     */
    public ButtonSnackbarLambda(boolean flag, Function2 primaryContent, Function2 secondaryContent, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }
}
