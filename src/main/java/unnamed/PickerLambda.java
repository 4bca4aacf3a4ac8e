/*
 * Stores ten loosely typed arguments plus a flag int and replays them through Function2.invoke
 * with a Composer and an Integer. Kind 0 treats target as a ComposableLambdaImpl and passes all
 * the values on as raw Objects to ComposableLambdaImpl.i. Every other kind casts each field to its
 * date-range-picker type and calls DateRangePickerKt.f. Because the fields are Object, type errors
 * show up only at invoke, as ClassCastException from the casts in the chosen branch.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class PickerLambda implements Function2 {

    /**
     * Holds a ComposableLambdaImpl for kind 0 and a LazyListState for every other kind.
     */
    public final Object target;
    /**
     * In the picker branch these are cast to boxed Long values, so null passes through unchanged.
     */
    public final Object startArg;
    public final Object endArg;
    public final Object extraFunction;
    public final Object selectorFunction;
    public final Object calendar;
    public final Object yearRange;
    public final Object formatter;
    public final Object selectableDates;
    public final Object colors;
    public final int changedFlags;
    // 0 re-invokes a composable lambda, anything else the date range picker content
    public final int kind;

    /**
     * The yearRange_ parameter is stored in yearRange, and no argument is checked here.
     */
    public PickerLambda(Object target, Object startArg, Object endArg, Object extraFunction, Object selectorFunction, Object calendar, Object yearRange_, Object formatter, Object selectableDates, Object colors, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.startArg = startArg;
        this.endArg = endArg;
        this.extraFunction = extraFunction;
        this.selectorFunction = selectorFunction;
        this.calendar = calendar;
        this.yearRange = yearRange_;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                return ComposableLambdaImpl.i(
                        (ComposableLambdaImpl) target,
                        startArg, endArg, extraFunction, selectorFunction,
                        calendar, yearRange, formatter,
                        selectableDates, colors,
                        changedFlags, (Composer) a, (Integer) b);
            // Casting null to any reference type succeeds in Java, so null fields reach
            // DateRangePickerKt.f unchanged; only a non-null value of the wrong type fails.
            default:
                return DateRangePickerKt.f(
                        (LazyListState) target,
                        (Long) startArg, (Long) endArg,
                        (Function2) extraFunction, (Function1) selectorFunction,
                        (CalendarModel) calendar, (IntRange) yearRange, (DatePickerFormatter) formatter,
                        (SelectableDates) selectableDates, (DatePickerColors) colors,
                        changedFlags, (Composer) a, (Integer) b);
        }
    }
}
