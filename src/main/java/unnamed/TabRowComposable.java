/*
 * Captures a TabRowDefaults receiver, a Modifier, a float, a color and two int values. invoke
 * later passes them, with the Composer and integer, to one of two TabRowDefaults static methods.
 */
package unnamed;

import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TabRowComposable implements Function2 {
    public final int changed;
    public final int changedExtra;
    public final long color;
    public final TabRowDefaults defaults;
    public final int kind;
    public final Modifier modifier;
    public final float thickness;

    /**
     * The final int becomes kind, and the two before it become changed and changedExtra, which are
     * forwarded unchanged.
     */
    public TabRowComposable(TabRowDefaults tabRowDefaults, Modifier modifier2, float f, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = tabRowDefaults;
        this.modifier = modifier2;
        this.thickness = f;
        this.color = j;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind of 0 calls TabRowDefaults.d and every other value calls TabRowDefaults.a. Both
        // receive the stored defaults instance as their first argument.
        switch (this.kind) {
            case 0:
                return TabRowDefaults.d(this.defaults, this.modifier, this.thickness, this.color, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TabRowDefaults.a(this.defaults, this.modifier, this.thickness, this.color, this.changed, this.changedExtra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
