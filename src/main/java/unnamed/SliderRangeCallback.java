/*
 * Hands a List argument, together with a bound value-change-finished callback and value range, to
 * the companion's a. For variant 0 that is the RangeSliderState companion; for any other variant
 * it is the SliderState companion.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderRangeCallback implements Function1 {
    // 0: range slider state, otherwise: slider state.
    public final int variant;
    public final Function0 onValueChangeFinished;
    public final ClosedFloatingPointRange valueRange;

    public SliderRangeCallback(Function0 onValueChangeFinished, ClosedFloatingPointRange valueRange, int variant) {
        this.variant = variant;
        this.onValueChangeFinished = onValueChangeFinished;
        this.valueRange = valueRange;
    }

    /**
     * savedValues must be a List or null; any other type throws ClassCastException at the cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object savedValues) {
        switch (this.variant) {
            case 0:
                return ((RangeSliderState.Companion) null).a(this.onValueChangeFinished, this.valueRange, (List) savedValues);
            default:
                return ((SliderState.Companion) null).a(this.onValueChangeFinished, this.valueRange, (List) savedValues);
        }
    }
}
