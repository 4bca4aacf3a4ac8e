/*
 * Binds a RangeSliderState and, when applied to one argument, forwards the state and that argument
 * to one of five static functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class RangeSliderHandler implements Function1 {
    public final int kind;
    public final RangeSliderState state;

    public RangeSliderHandler(RangeSliderState rangeSliderState, int i12) {
        this.kind = i12;
        this.state = rangeSliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on kind: Boolean for 0, IntSize for 1 and 3, SliderRange for 2
        // and any other value; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return RangeSliderState.a(this.state, (Boolean) obj);
            case 1:
                return SliderKt.c(this.state, (IntSize) obj);
            case 2:
                return SliderKt.t(this.state, (SliderRange) obj);
            case 3:
                return SliderKt.R(this.state, (IntSize) obj);
            default:
                return SliderKt.O(this.state, (SliderRange) obj);
        }
    }
}
