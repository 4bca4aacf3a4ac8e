/*
 * Captures an enabled flag and SliderColors. On each three-argument call it forwards them, with a
 * slider state, a Composer and an int, to one of seven SliderKt functions chosen by kind. Kinds 1,
 * 2, 4 and 5 expect a SliderState, while 0, 3 and every other value expect a RangeSliderState.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderLambda implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final SliderColors colors;

    /**
     * The constructor takes its parameters in the order kind, colors, enabled, so callers must
     * pass them in that order.
     */
    public SliderLambda(final int kind, final SliderColors colors, final boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Passing a SliderState for a range kind, or the reverse, throws ClassCastException; a
        // null third argument throws NullPointerException when unboxed.
        switch (this.kind) {
            default: {
                return SliderKt.A(this.enabled, this.colors, (RangeSliderState)o, (Composer)o2, (int)o3);
            }
            case 5: {
                return SliderKt.S(this.enabled, this.colors, (SliderState)o, (Composer)o2, (int)o3);
            }
            case 4: {
                return SliderKt.e(this.enabled, this.colors, (SliderState)o, (Composer)o2, (int)o3);
            }
            case 3: {
                return SliderKt.J(this.enabled, this.colors, (RangeSliderState)o, (Composer)o2, (int)o3);
            }
            case 2: {
                return SliderKt.P(this.enabled, this.colors, (SliderState)o, (Composer)o2, (int)o3);
            }
            case 1: {
                return SliderKt.F(this.enabled, this.colors, (SliderState)o, (Composer)o2, (int)o3);
            }
            case 0: {
                return SliderKt.G(this.enabled, this.colors, (RangeSliderState)o, (Composer)o2, (int)o3);
            }
        }
    }
}
