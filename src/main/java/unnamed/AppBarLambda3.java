/*
 * Stores the arguments of an app bar call so they can be replayed later as a two-argument function
 * of a Composer and an int. The two constructors store the same ten values in different parameter
 * orders. The constructor used fixes the mode: 0 for the first and 1 for the second. On each
 * invoke the mode picks AppBarKt.a or AppBarKt.k, and both get the stored values in one fixed
 * order, followed by the arguments given to invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda3 implements Function2 {
    /**
     * Never passed in by a caller; the constructor used sets it to 0 or 1, and invoke treats any
     * value other than 0 like 1.
     */
    public final int mode;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final PaddingValues contentPadding;
    public final Shape shape;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    public final Function3 title;
    /**
     * Both changed values are stored at construction and passed on ahead of the Composer, separate
     * from the int given to invoke.
     */
    public final int changedBits;
    public final int changedBits1;

    public AppBarLambda3(long containerColor, long contentColor, float tonalElevation, PaddingValues contentPadding, Shape shape, WindowInsets windowInsets, Modifier modifier, Function3 title, int changedBits, int changedBits1) {
        this.mode = 0;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.title = title;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * Takes the same types as the first constructor in another order, so swapping the argument
     * order at a call site switches the target from AppBarKt.a to AppBarKt.k.
     */
    public AppBarLambda3(WindowInsets windowInsets, Modifier modifier, long containerColor, long contentColor, Shape shape, float tonalElevation, PaddingValues contentPadding, Function3 title, int changedBits, int changedBits1) {
        this.mode = 1;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.title = title;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                // Unboxing throws ClassCastException if changedObj is not an Integer and
                // NullPointerException if it is null.
                int intValue = ((Integer) changedObj).intValue();
                // Fields go out as color, color, elevation, padding, shape, insets, modifier,
                // title, which is not the order of either constructor.
                return AppBarKt.a(this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.shape, this.windowInsets, this.modifier, this.title, this.changedBits, this.changedBits1, composer, intValue);
            default:
                Composer otherComposer = (Composer) composerObj;
                int otherIntValue = ((Integer) changedObj).intValue();
                return AppBarKt.k(this.containerColor, this.contentColor, this.tonalElevation, this.contentPadding, this.shape, this.windowInsets, this.modifier, this.title, this.changedBits, this.changedBits1, otherComposer, otherIntValue);
        }
    }
}
