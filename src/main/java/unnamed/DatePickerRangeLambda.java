/*
 * Stores the arguments for a single-date picker call, DatePickerKt.L in variant 0, or a date-range
 * picker call, DateRangePickerKt.r in variant 1, and replays them when invoked with a Composer and
 * an Integer flag. Fields shared by both variants keep one type. The remaining fields change type
 * with the variant, and invoke casts them back accordingly. The constructor chosen is the only
 * thing that sets the variant, which keeps each field's contents consistent with how invoke reads
 * it.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerRangeLambda implements Function2 {
    public final int variant;
    /**
     * Modifier in variant 0, and the boxed start Long in variant 1.
     */
    public final Object modifierOrStart;
    /**
     * A primitive long in both variants, so unlike the range bounds it can never be null.
     */
    public final long millis;
    public final Function1 onChange;
    public final SelectableDates selectableDates;
    public final CalendarModel calendarModel;
    public final IntRange yearRange;
    public final DatePickerColors colors;
    /**
     * FocusRequester in variant 0, and the boxed end Long in variant 1.
     */
    public final Object focusOrEnd;
    /**
     * Declared as the common Function type because it holds a Function0 in variant 0 and a
     * Function2 in variant 1.
     */
    public final Function action;
    /**
     * Second Function0 in variant 0, and DatePickerFormatter in variant 1.
     */
    public final Object callbackOrFormatter;
    public final int changed;

    public DatePickerRangeLambda(Modifier modifier, long millis, Function1 function1, SelectableDates selectableDates, CalendarModel calendarModel, IntRange intRange, DatePickerColors datePickerColors, FocusRequester focusRequester, Function0 function0, Function0 function02, int changed) {
        this.variant = 0;
        this.modifierOrStart = modifier;
        this.millis = millis;
        this.onChange = function1;
        this.selectableDates = selectableDates;
        this.calendarModel = calendarModel;
        this.yearRange = intRange;
        this.colors = datePickerColors;
        this.focusOrEnd = focusRequester;
        this.action = function0;
        this.callbackOrFormatter = function02;
        this.changed = changed;
    }

    /**
     * The range bounds are boxed, so a null start or end is stored as is and passes the Long casts
     * in invoke unchanged.
     */
    public DatePickerRangeLambda(Long start, Long end, long millis, Function2 function2, Function1 function1, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, int changed) {
        this.variant = 1;
        this.modifierOrStart = start;
        this.focusOrEnd = end;
        this.millis = millis;
        this.action = function2;
        this.onChange = function1;
        this.calendarModel = calendarModel;
        this.yearRange = intRange;
        this.callbackOrFormatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.colors = datePickerColors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once, and each branch casts only the ones whose type differs
        // by variant.
        int variant = this.variant;
        int changed = this.changed;
        Object callbackOrFormatter = this.callbackOrFormatter;
        Object action = this.action;
        Object focusOrEnd = this.focusOrEnd;
        Object colors = this.colors;
        Object selectableDates = this.selectableDates;
        CalendarModel calendarModel = this.calendarModel;
        IntRange intRange = this.yearRange;
        Function1 function1 = this.onChange;
        Object modifierOrStart = this.modifierOrStart;
        switch (variant) {
            case 0:
                // Argument order matches the variant-0 constructor, with the stored changed ahead
                // of the Composer and the caller's flag.
                return DatePickerKt.L((Modifier) modifierOrStart, this.millis, function1, (SelectableDates) selectableDates, calendarModel, intRange, (DatePickerColors) colors, (FocusRequester) focusOrEnd, (Function0) action, (Function0) callbackOrFormatter, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Here the two Long bounds come from modifierOrStart and focusOrEnd, and action is
                // cast to Function2, matching the variant-1 constructor.
                return DateRangePickerKt.r((Long) modifierOrStart, (Long) focusOrEnd, this.millis, (Function2) action, function1, calendarModel, intRange, (DatePickerFormatter) callbackOrFormatter, (SelectableDates) selectableDates, (DatePickerColors) colors, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
