/*
 * Stores the arguments of one of three Material 3 TabRowKt composable calls and replays them when
 * invoked with a Composer and an Integer. Every branch passes the same eleven stored values in the
 * same order, followed by the Composer and the unboxed int; the variant only picks which static
 * function receives them.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposableSwitch implements Function2 {
    // selects which tab row composable invoke() restarts
    public final int variant;
    public final int index;
    public final Modifier modifier;
    public final ScrollState scrollState;
    /**
     * The two long values and dimension are forwarded untouched, with no conversion or check made
     * here.
     */
    public final long firstPackedValue;
    public final long secondPackedValue;
    public final float dimension;
    public final Function3 content;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 0 and takes content second and scrollState last, unlike the general
     * constructor. It fills the same fields, so invoke() sees no difference.
     */
    public TabRowComposableSwitch(int i, Function3 function3, Modifier modifier, long j, long j2, float f, Function2 function2, Function2 function22, ScrollState scrollState, int i2, int i3) {
        this.variant = 0;
        this.index = i;
        this.content = function3;
        this.modifier = modifier;
        this.firstPackedValue = j;
        this.secondPackedValue = j2;
        this.dimension = f;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.scrollState = scrollState;
        this.changed = i2;
        this.defaults = i3;
    }

    /**
     * The variant is the last parameter. 0 selects w, 1 selects D and any other value selects y.
     */
    public TabRowComposableSwitch(int i, Modifier modifier, ScrollState scrollState, long j, long j2, float f, Function3 function3, Function2 function2, Function2 function22, int i2, int i3, int i4) {
        this.variant = i4;
        this.index = i;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.firstPackedValue = j;
        this.secondPackedValue = j2;
        this.dimension = f;
        this.content = function3;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // A null Integer throws NullPointerException here, before the switch.
        int intValue = ((Integer) num).intValue();
        switch (this.variant) {
            case 0:
                return TabRowKt.w(this.index, this.modifier, this.scrollState, this.firstPackedValue, this.secondPackedValue, this.dimension, this.content, this.firstSlot, this.secondSlot, this.changed, this.defaults, (Composer) composer, intValue);
            case 1:
                return TabRowKt.D(this.index, this.modifier, this.scrollState, this.firstPackedValue, this.secondPackedValue, this.dimension, this.content, this.firstSlot, this.secondSlot, this.changed, this.defaults, (Composer) composer, intValue);
            default:
                // Reached by every variant other than 0 and 1; no constructor here fixes such a
                // value.
                return TabRowKt.y(this.index, this.modifier, this.scrollState, this.firstPackedValue, this.secondPackedValue, this.dimension, this.content, this.firstSlot, this.secondSlot, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }
}
