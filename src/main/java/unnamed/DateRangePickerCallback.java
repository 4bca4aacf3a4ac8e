/*
 * A Function1 that captures a DateRangePickerState and forwards each incoming value, together with
 * that state, to one of two DateRangePickerKt helpers chosen by the selector set at construction.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class DateRangePickerCallback implements Function1 {

    // Fields
    public final int selector;
    public final DateRangePickerState state;

    // Constructor
    public DateRangePickerCallback(DateRangePickerState dateRangePickerState, int i) {
        this.selector = i;
        this.state = dateRangePickerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        DateRangePickerState stateRef = this.state;
        // Selector 0 reads the argument as a DisplayMode. Any other selector reads it as a Long,
        // which may be null because the cast accepts null.
        switch (i) {
            case 0:
                return DateRangePickerKt.x(stateRef, (DisplayMode) obj);
            default:
                return DateRangePickerKt.h(stateRef, (Long) obj);
        }
    }
}
