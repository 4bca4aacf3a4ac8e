/*
 * Binds a SliderState into a one-argument function that passes that state and the argument to one
 * of three SliderKt helpers chosen by kind. Kinds 0 and 1 take a Float, and any other kind takes
 * an IntSize.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SliderCallback implements Function1 {
    public final int kind;
    public final SliderState state;

    public SliderCallback(SliderState sliderState, int kind) {
        this.kind = kind;
        this.state = sliderState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Float or IntSize according to kind. Feeding the other type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SliderKt.H(this.state, (Float) obj);
            case 1:
                return SliderKt.K(this.state, (Float) obj);
            default:
                return SliderKt.Q(this.state, (IntSize) obj);
        }
    }
}
