/*
 * Holds every argument needed to build the contents of either a single-date picker or a date-range
 * picker list, then forwards them when called with a LazyListScope. Each constructor fixes
 * stateIndex. invoke switches on it, so its casts of extraValue and extraCallback match what that
 * constructor stored: a FocusManager and a Function0 for the single-date form, and a second Long
 * and a List for the range form. All fields are final, so one instance always takes the same path
 * on every call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class DatePickerContentFactory implements Function1 {
    /**
     * Only the constructors set this: 0 for the single-date path and 1 for the range path. invoke
     * sends any value other than 0 to the range path.
     */
    public final int stateIndex;
    public final IntRange yearRange;
    public final CalendarModel calendarModel;
    public final CalendarMonth displayedMonth;
    public final Function1 onSelection;
    public final CalendarDate selectedDate;
    public final Long selectedDateMillis;
    public final DatePickerFormatter dateFormatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final LazyListState listState;
    /**
     * Typed as Object because the two forms store different things here, and invoke casts it back
     * by stateIndex. A null second date in the range form casts to Long without error.
     */
    public final Object extraValue;
    /**
     * Holds a Function0 in the single-date form and a List in the range form, and is cast back the
     * same way as extraValue.
     */
    public final Object extraCallback;

    /**
     * Single-date constructor. The FocusManager and the Function0 have no dedicated fields, so
     * they go into the shared extra slots that invoke case 0 reads back.
     */
    public DatePickerContentFactory(LazyListState listState, DatePickerColors colors, DatePickerFormatter dateFormatter, SelectableDates selectableDates, CalendarDate selectedDate, CalendarModel calendarModel, CalendarMonth displayedMonth, FocusManager focusManager, Long selectedDateMillis, Function0 callback, Function1 onSelection, IntRange yearRange) {
        this.stateIndex = 0;
        this.yearRange = yearRange;
        this.calendarModel = calendarModel;
        this.displayedMonth = displayedMonth;
        this.onSelection = onSelection;
        this.selectedDate = selectedDate;
        this.selectedDateMillis = selectedDateMillis;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.extraValue = focusManager;
        this.extraCallback = callback;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (stateIndex) {
            case 0: {
                // The receiver must be a LazyListScope, or the cast throws ClassCastException
                // before any list content is built.
                return DatePickerKt.e0(yearRange, calendarModel, displayedMonth, onSelection, selectedDate, selectedDateMillis, dateFormatter, selectableDates, colors, listState, (FocusManager) extraValue, (Function0) extraCallback, (LazyListScope) receiver);
            }
            default: {
                // The argument order differs from case 0: the second date (extraValue) follows
                // selectedDateMillis, and the List comes last before the receiver.
                return DateRangePickerKt.a(yearRange, calendarModel, displayedMonth, selectedDateMillis, (Long) extraValue, onSelection, selectedDate, dateFormatter, selectableDates, colors, listState, (List) extraCallback, (LazyListScope) receiver);
            }
        }
    }


    /**
     * Range constructor. It puts the second date in extraValue and the list in extraCallback, so
     * all thirteen final fields are assigned on this path too.
     */
    public DatePickerContentFactory(IntRange yearRange, CalendarModel calendarModel, CalendarMonth displayedMonth, Long selectedDateMillis, Long secondDateMillis, Function1 onSelection, CalendarDate selectedDate, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, List list) {
        this.stateIndex = 1;
        this.yearRange = yearRange;
        this.calendarModel = calendarModel;
        this.displayedMonth = displayedMonth;
        this.selectedDateMillis = selectedDateMillis;
        this.extraValue = secondDateMillis;
        this.onSelection = onSelection;
        this.selectedDate = selectedDate;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.extraCallback = list;
    }
}
