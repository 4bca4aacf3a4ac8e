/*
 * Pairs a DateRangePickerState with DatePickerColors as a two-argument Compose function. invoke
 * unboxes the int argument and passes state, colors, composer and int to one of two
 * DateRangePickerKt composables chosen by the selector.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DateRangePickerContent implements Function2 {
    public final int selector;
    public final DatePickerColors colors;
    public final DateRangePickerState state;

    /**
     * Callers pass the state first and the colors second. The selector comes last and picks the
     * target in invoke.
     */
    public DateRangePickerContent(DateRangePickerState dateRangePickerState, DatePickerColors datePickerColors, int selector) {
        this.selector = selector;
        this.colors = datePickerColors;
        this.state = dateRangePickerState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int selector = this.selector;
        DatePickerColors datePickerColors = this.colors;
        DateRangePickerState dateRangePickerState = this.state;
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Selector 0 goes to p, and any other value goes to w.
        switch (selector) {
            case 0:
                return DateRangePickerKt.p(dateRangePickerState, datePickerColors, composer, intValue);
            default:
                return DateRangePickerKt.w(dateRangePickerState, datePickerColors, composer, intValue);
        }
    }
}
