/*
 * Captures the time picker state, a Ref, an error handler and two state holders. On each new
 * TextFieldValue it forwards all five with that value to one of two TimePickerKt functions; kind 0
 * picks the first and any other value the second.
 */
package unnamed;

import androidx.compose.material3.TimeInputErrorHandler;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

// Value-change handler of the time input fields; kind picks the field.
public final class TimePickerInputLambda implements Function1 {
    public final int kind;
    public final TimePickerState timePickerState;
    public final Ref ref;
    public final TimeInputErrorHandler errorHandler;
    public final MutableState mutableState;
    /**
     * A read-only State kept beside the writable MutableState; both are passed through untouched,
     * in that order.
     */
    public final State state;

    public TimePickerInputLambda(TimePickerState timePickerState, Ref ref, TimeInputErrorHandler errorHandler, MutableState mutableState, State state, int kind) {
        this.kind = kind;
        this.timePickerState = timePickerState;
        this.ref = ref;
        this.errorHandler = errorHandler;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object valueArg) {
        switch (this.kind) {
            case 0:
                return TimePickerKt.z(this.timePickerState, this.ref, this.errorHandler, this.mutableState, this.state, (TextFieldValue) valueArg);
            default:
                return TimePickerKt.a0(this.timePickerState, this.ref, this.errorHandler, this.mutableState, this.state, (TextFieldValue) valueArg);
        }
    }
}
