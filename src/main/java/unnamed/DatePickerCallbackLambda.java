/*
 * Adapts a DatePickerState to a one-argument Kotlin function. The stored variant picks which
 * DatePickerKt helper receives the state and the cast argument, so one class serves three
 * callbacks.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

// Date picker state callback, chosen by the variant number.
public final class DatePickerCallbackLambda implements Function1 {
    public final int variant;
    public final DatePickerState datePickerState;

    public DatePickerCallbackLambda(DatePickerState datePickerState, int i) {
        this.variant = i;
        this.datePickerState = datePickerState;
    }

    @Override
    public final Object invoke(Object input) {
        // Variant 0 expects a DisplayMode argument, and 1 or any other value expects a Long. An
        // argument of the wrong type fails with ClassCastException before the helper runs.
        switch (variant) {
            case 0:
                return DatePickerKt.z(this.datePickerState, (DisplayMode) input);
            case 1:
                return DatePickerKt.n(this.datePickerState, (Long) input);
            default:
                return DatePickerKt.s(this.datePickerState, (Long) input);
        }
    }
}
