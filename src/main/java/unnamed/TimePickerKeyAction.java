/*
 * Keyboard action that passes a stored TimePickerState and the KeyboardActionScope it receives to
 * TimePickerKt.i when kind is 0, or to TimePickerKt.g0 otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function1;

public final class TimePickerKeyAction implements Function1 {
    public final TimePickerState state;
    public final int kind;

    public TimePickerKeyAction(int kind, TimePickerState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        final int kind = this.kind;
        final TimePickerState timePickerState = this.state;
        // The cast runs before the switch, so an argument that is not a scope throws
        // ClassCastException for both kinds.
        final KeyboardActionScope actionScope = (KeyboardActionScope)o;
        switch (kind) {
            case 0: {
                return TimePickerKt.i(timePickerState, actionScope);
            }
            default: {
                return TimePickerKt.g0(timePickerState, actionScope);
            }
        }
    }
}
