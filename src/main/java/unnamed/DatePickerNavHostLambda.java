/*
 * Packs the full argument list for one of two large composable calls, DateInputKt.j in variant 0
 * or NavHostKt.n in variant 1, and replays it when invoked with a Composer and an Integer flag.
 * The two constructors share a single set of fields, and most fields hold a different type in each
 * variant, as their two-part names show. invoke casts each field back to the type its variant
 * stored, so the variant and the field contents must always match. A mismatch fails with a
 * ClassCastException at call time.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerNavHostLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * A boxed Long in variant 0 and a NavHostController in variant 1. A null Long still passes the
     * cast in invoke.
     */
    public final Object dateOrController;
    public final Function1 callback;
    /**
     * CalendarModel in variant 0, and the first route String in variant 1.
     */
    public final Object calendarOrRoute;
    /**
     * Function2 slot in variant 0, and Alignment in variant 1.
     */
    public final Object firstSlotOrAlignment;
    /**
     * Function2 slot in variant 0, and the second route String in variant 1.
     */
    public final Object secondSlotOrRoute;
    /**
     * Passed on unchanged in both variants, just before the two stored flag words.
     */
    public final int intParam;
    /**
     * From here to focusOrCallback the fields hold validator, format, locale, colors and focus
     * requester in variant 0, or the second to sixth Function1 callbacks in variant 1.
     */
    public final Object validatorOrCallback;
    public final Object formatOrCallback;
    public final Object localeOrCallback;
    public final Object colorsOrCallback;
    public final Object focusOrCallback;
    /**
     * changed and extraFlags are replayed as stored, alongside the flag supplied to invoke.
     */
    public final int changed;
    public final int extraFlags;

    public DatePickerNavHostLambda(Modifier modifier, Long selectedDate, Function1 callback, CalendarModel calendarModel, Function2 firstSlot, Function2 secondSlot, int intParam, DateInputValidator dateInputValidator, DateInputFormat dateInputFormat, Locale locale, DatePickerColors datePickerColors, FocusRequester focusRequester, int changed, int extraFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.dateOrController = selectedDate;
        this.callback = callback;
        this.calendarOrRoute = calendarModel;
        this.firstSlotOrAlignment = firstSlot;
        this.secondSlotOrRoute = secondSlot;
        this.intParam = intParam;
        this.validatorOrCallback = dateInputValidator;
        this.formatOrCallback = dateInputFormat;
        this.localeOrCallback = locale;
        this.colorsOrCallback = datePickerColors;
        this.focusOrCallback = focusRequester;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    /**
     * Parameters are not stored in field order: the routes go to calendarOrRoute and
     * secondSlotOrRoute, and the alignment goes to firstSlotOrAlignment.
     */
    public DatePickerNavHostLambda(NavHostController navHostController, String firstRoute, Modifier modifier, Alignment alignment, String secondRoute, Function1 callback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, int intParam, int changed, int extraFlags) {
        this.variant = 1;
        this.dateOrController = navHostController;
        this.calendarOrRoute = firstRoute;
        this.modifier = modifier;
        this.firstSlotOrAlignment = alignment;
        this.secondSlotOrRoute = secondRoute;
        this.callback = callback;
        this.validatorOrCallback = secondCallback;
        this.formatOrCallback = thirdCallback;
        this.localeOrCallback = fourthCallback;
        this.colorsOrCallback = fifthCallback;
        this.focusOrCallback = sixthCallback;
        this.intParam = intParam;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                int intValue = ((Integer) changedArg).intValue();
                // The arguments follow the variant-0 constructor order exactly. The stored changed
                // and extraFlags come before the Composer, and the caller's flag comes last.
                return DateInputKt.j(modifier, (Long) dateOrController, callback, (CalendarModel) calendarOrRoute, (Function2) firstSlotOrAlignment, (Function2) secondSlotOrRoute, intParam, (DateInputValidator) validatorOrCallback, (DateInputFormat) formatOrCallback, (Locale) localeOrCallback, (DatePickerColors) colorsOrCallback, (FocusRequester) focusOrCallback, changed, extraFlags, (Composer) composerArg, intValue);
            default:
                int intValue2 = ((Integer) changedArg).intValue();
                // callback is passed first, then the five Object-typed callbacks in constructor
                // order, second through sixth, then intParam and the flags.
                return NavHostKt.n((NavHostController) dateOrController, (String) calendarOrRoute, modifier, (Alignment) firstSlotOrAlignment, (String) secondSlotOrRoute, callback, (Function1) validatorOrCallback, (Function1) formatOrCallback, (Function1) localeOrCallback, (Function1) colorsOrCallback, (Function1) focusOrCallback, intParam, changed, extraFlags, (Composer) composerArg, intValue2);
        }
    }
}
