/*
 * Stores eight untyped values plus an int and, when invoked with a Composer and an int, forwards
 * them to one of two targets chosen by kind. With kind 0 the first value must be a
 * ComposableLambdaImpl and the other seven go to ComposableLambdaImpl.q still untyped; any other
 * kind casts each value to a date input type and calls DateInputKt.a.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DateInputLambda implements Function2 {
    /**
     * Fields are typed Object so one class can carry both argument shapes; types are checked only
     * by the casts in invoke, so a wrong pairing of values and kind fails with ClassCastException
     * when invoked, not when built.
     */
    public final Object valueA;
    public final Object onSelect;
    public final Object calendarModel;
    public final Object yearRange;
    public final Object formatter;
    public final Object selectableDates;
    public final Object colors;
    public final Object focusRequester;
    public final int kind;
    /**
     * Passed through unchanged just before the Composer in both branches.
     */
    public final int changedFlags;

    public DateInputLambda(Object valueA, Object onSelect, Object calendarModel, Object yearRange, Object formatter, Object selectableDates, Object colors, Object focusRequester, int changedFlags, int kind) {
        this.kind = kind;
        this.valueA = valueA;
        this.onSelect = onSelect;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.focusRequester = focusRequester;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.valueA;
                final Composer composer = (Composer)obj;
                // Unboxes the second argument, so null here throws NullPointerException.
                final int n = (int)obj2;
                return ComposableLambdaImpl.q(composableLambdaImpl, this.onSelect, this.calendarModel, this.yearRange, this.formatter, this.selectableDates, this.colors, this.focusRequester, this.changedFlags, composer, n);
            default: {
                // Casting null to Long succeeds, so a null first value reaches DateInputKt.a as
                // null rather than failing here.
                final Long l = (Long)this.valueA;
                final Function1 function1 = (Function1)this.onSelect;
                final CalendarModel calendarModel = (CalendarModel)this.calendarModel;
                final IntRange intRange = (IntRange)this.yearRange;
                final DatePickerFormatter datePickerFormatter = (DatePickerFormatter)this.formatter;
                final SelectableDates selectableDates = (SelectableDates)this.selectableDates;
                final DatePickerColors datePickerColors = (DatePickerColors)this.colors;
                final FocusRequester focusRequester = (FocusRequester)this.focusRequester;
                final Composer composer2 = (Composer)obj;
                return DateInputKt.a(l, function1, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, focusRequester, this.changedFlags, composer2, (int)obj2);
            }
        }
    }
}
