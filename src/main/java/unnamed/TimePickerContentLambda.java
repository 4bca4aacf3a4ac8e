/*
 * Stores a time-picker state, its colors and a changed value. When invoked with a Composer and an
 * Integer, it calls one of three TimePickerKt methods with all five values: kind 0 chooses N, kind
 * 1 chooses U and any other kind chooses a.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimePickerContentLambda implements Function2 {
    public final int kind;
    public final TimePickerState state;
    public final TimePickerColors colors;
    /**
     * Fixed at construction, while the Integer received on invoke is passed after the Composer, so
     * each target gets both values.
     */
    public final int changed;

    public TimePickerContentLambda(TimePickerState state, TimePickerColors colors, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                // Unboxing a null second argument throws NullPointerException before the call.
                int force = (Integer) secondArg;
                return TimePickerKt.N(this.state, this.colors, this.changed, composer, force);
            case 1:
                Composer composer2 = (Composer) firstArg;
                int force2 = (Integer) secondArg;
                return TimePickerKt.U(this.state, this.colors, this.changed, composer2, force2);
            default:
                Composer composer3 = (Composer) firstArg;
                int force3 = (Integer) secondArg;
                return TimePickerKt.a(this.state, this.colors, this.changed, composer3, force3);
        }
    }
}
