/*
 * Stores a Modifier, a float, a long and two ints together with a variant. On invoke it passes
 * them unchanged, followed by the Composer and the unboxed Integer, to one of five divider or
 * progress indicator functions. The two constructors differ only in whether the float or the long
 * comes first, so callers with either argument order build the same object.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Composable callback for dividers and progress indicators, chosen by the variant number.
public final class DividerLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final float floatValue;
    public final long longValue;
    public final int firstInt;
    public final int secondInt;

    public DividerLambda(Modifier modifier, float f, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.floatValue = f;
        this.longValue = j;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Variants 0 to 2 go to DividerKt, 3 goes to the Material progress indicator, and 4 or any
        // other value goes to the Material 3 one.
        switch (variant) {
            case 0:
                return DividerKt.a(this.modifier, this.floatValue, this.longValue, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            case 1:
                return DividerKt.d(this.modifier, this.floatValue, this.longValue, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            case 2:
                return DividerKt.c(this.modifier, this.floatValue, this.longValue, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            case 3:
                return ProgressIndicatorKt.s(this.modifier, this.floatValue, this.longValue, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
            default:
                return androidx.compose.material3.ProgressIndicatorKt.z(this.modifier, this.floatValue, this.longValue, this.firstInt, this.secondInt, (Composer) first, ((Integer) second).intValue());
        }
    }

    /**
     * This constructor fills the same fields as the first one; only the order of the long and
     * float parameters is swapped.
     */
    public DividerLambda(Modifier modifier, long j, float f, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.longValue = j;
        this.floatValue = f;
        this.firstInt = i;
        this.secondInt = i2;
    }
}
