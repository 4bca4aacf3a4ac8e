/*
 * Stores the arguments of a divider or a progress indicator and replays them when invoked with a
 * Composer and an int. All three targets take the same parameter shape: a float value, a modifier,
 * the long color, a float size, then changed and defaultMask.
 */
package unnamed;

import androidx.compose.material.DividerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IndicatorContent implements Function2 {
    public final int selector;
    public final float value;
    public final Modifier modifier;
    public final long color;
    public final float size;
    public final int changed;
    public final int defaultMask;

    /**
     * Divider form. It always sets selector 0 and takes the color before the two floats.
     */
    public IndicatorContent(Modifier modifier, long color, float value, float size, int changed, int defaultMask) {
        this.selector = 0;
        this.modifier = modifier;
        this.color = color;
        this.value = value;
        this.size = size;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * The caller picks the selector. 1 targets the material ProgressIndicatorKt, while 2 or any
     * other value targets the material3 one; passing 0 here reaches the divider as well.
     */
    public IndicatorContent(float value, Modifier modifier, long color, float size, int changed, int defaultMask, int selector) {
        this.selector = selector;
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.selector) {
            case 0:
                return DividerKt.a(this.value, this.modifier, this.color, this.size, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return ProgressIndicatorKt.d(this.value, this.modifier, this.color, this.size, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return androidx.compose.material3.ProgressIndicatorKt.v(this.value, this.modifier, this.color, this.size, this.changed, this.defaultMask, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
