/*
 * Keeps the arguments of a progress indicator call so it can be re-run with a new Composer and
 * int. invoke forwards the same eight stored values in the order progress, modifier, color,
 * strokeWidth, trackColor, strokeCap, changed, defaults. They go to ProgressIndicatorKt.i for
 * variant 0, to ProgressIndicatorKt.q for 1, or to the material package's ProgressIndicatorKt.c
 * for any other variant.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {
    // Selects which progress indicator is re-invoked.
    public final int variant;
    public final float strokeWidth;
    public final Modifier modifier;
    public final long color;
    public final float progress;
    public final long trackColor;
    public final int strokeCap;
    /**
     * changed and defaults are forwarded unchanged after strokeCap in every branch.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 1 and takes modifier first with strokeWidth near the end. The field names, not
     * this parameter order, decide where each value lands in the call.
     */
    public ProgressIndicatorComposable(Modifier modifier, long color, float progress, long trackColor, int strokeCap, float strokeWidth, int changed, int defaults) {
        this.variant = 1;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return ProgressIndicatorKt.i(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return ProgressIndicatorKt.q(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                // Written fully qualified because the material3 class with the same simple name is
                // already imported.
                return androidx.compose.material.ProgressIndicatorKt.c(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * Leaves variant to the caller and takes its parameters in the same order invoke passes them
     * on.
     */
    public ProgressIndicatorComposable(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaults, int variant) {
        this.variant = variant;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }
}
