/*
 * Captures an enabled flag, a RangeSliderState and a value range. When invoked with a
 * SemanticsPropertyReceiver, it forwards all four to SliderKt.m for kind 0 or SliderKt.a for any
 * other kind.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderRangeLambda implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange valueRange;

    public SliderRangeLambda(boolean enabled, RangeSliderState state, ClosedFloatingPointRange valueRange, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                return SliderKt.m(this.enabled, this.state, this.valueRange, (SemanticsPropertyReceiver) receiver);
            default:
                return SliderKt.a(this.enabled, this.state, this.valueRange, (SemanticsPropertyReceiver) receiver);
        }
    }
}
