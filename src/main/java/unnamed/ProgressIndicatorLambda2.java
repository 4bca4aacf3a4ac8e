/*
 * Stores the arguments of a progress indicator call and replays them when invoked with a Composer
 * and an Integer, forwarding to one of five indicator functions picked by variant. Three
 * constructors take the same values in different parameter orders but fill the same fields. Every
 * case in invoke passes them in one fixed order: value, modifier, color, trackColor, strokeCap,
 * changedFlags, defaultFlags.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda2 implements Function2 {
    // Selects which progress indicator the stored arguments are forwarded to
    public final int variant;
    public final int changedFlags;

    public ProgressIndicatorLambda2(Modifier modifier, long color, float value, long trackColor, int strokeCap, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.value = value;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Has no variant parameter and always builds variant 0, so instances made here always call
     * ProgressIndicatorKt.x.
     */
    public ProgressIndicatorLambda2(float value, int strokeCap, int changedFlags, int defaultFlags, long color, long trackColor, Modifier modifier) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.value = value;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Differs from the first constructor by putting value ahead of modifier. color and trackColor
     * are both long, so swapping them at a call site compiles but swaps the two colors.
     */
    public ProgressIndicatorLambda2(float value, Modifier modifier, long color, long trackColor, int strokeCap, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * These fields are declared after the constructors, but each is final and is assigned exactly
     * once by whichever constructor runs.
     */
    public final Modifier modifier;
    public final long color;
    public final float value;
    public final int strokeCap;
    public final long trackColor;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variants 0 and 1 and the default use the material3 ProgressIndicatorKt, while 2 and 3
        // use the androidx.compose.material one. Any value other than 0 to 3 reaches
        // ProgressIndicatorKt.p.
        switch (this.variant) {
            case 0: {
                return ProgressIndicatorKt.x(this.value, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 1: {
                return ProgressIndicatorKt.o(this.value, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 2: {
                return androidx.compose.material.ProgressIndicatorKt.h(this.value, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
            case 3: {
                return androidx.compose.material.ProgressIndicatorKt.k(this.value, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
            }
        }
        return ProgressIndicatorKt.p(this.value, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedFlags, this.defaultFlags, (Composer) object, ((Integer) object2).intValue());
    }
}
