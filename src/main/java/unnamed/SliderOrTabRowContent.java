/*
 * Holds the inputs for either a material slider call or a material3 tab row call in shared untyped
 * fields and casts them back when invoked with a Composer and an int. Each constructor fixes the
 * variant, so the variant always matches the types it stored.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material.SliderKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderOrTabRowContent implements Function2 {
    public final int variant;
    /**
     * Typed Object so both layouts fit; primary, secondary, tertiary and quaternary are cast back
     * according to the variant.
     */
    public final Object primary;
    public final float value;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final int changed;

    /**
     * Sets variant 1, storing a ScrollState, the float and three composable functions for the
     * TabRowKt.A branch.
     */
    public SliderOrTabRowContent(ScrollState state, float indicatorPosition, Function2 indicator, Function2 divider, Function3 tabs, int changed) {
        this.variant = 1;
        this.primary = state;
        this.value = indicatorPosition;
        this.secondary = indicator;
        this.tertiary = divider;
        this.quaternary = tabs;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // These casts mirror the second constructor's parameter types one for one.
                return SliderKt.a((Function1) this.primary, (ClosedFloatingPointRange) this.secondary, (ClosedFloatingPointRange) this.tertiary, (MutableState) this.quaternary, this.value, this.changed, (Composer) obj, ((Integer) obj2).intValue());

            default:
                // Any variant other than 0 lands here, and only the first constructor produces
                // one.
                return TabRowKt.A((ScrollState) this.primary, this.value, (Function2) this.secondary, (Function2) this.tertiary, (Function3) this.quaternary, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets variant 0; the two range parameters go to secondary and tertiary, and the MutableState
     * goes to quaternary.
     */
    public SliderOrTabRowContent(Function1 onValueChange, ClosedFloatingPointRange onValueChangeFinished, ClosedFloatingPointRange interactionSource, MutableState tickFractions, float value, int changed) {
        this.variant = 0;
        this.primary = onValueChange;
        this.secondary = onValueChangeFinished;
        this.tertiary = interactionSource;
        this.quaternary = tickFractions;
        this.value = value;
        this.changed = changed;
    }
}
