/*
 * Packages the arguments for one of two date-picker computations so they can run later through a
 * no-argument invoke(). Each constructor fixes kind and stores its values in shared untyped slots.
 * invoke() casts the slots back, forwards them with mode and locale to the matching function, and
 * returns that function's result unchanged. The constructor taking a DateInputValidator sets kind
 * 0, and the one taking two Long values sets kind 1.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class DatePickerLambda implements Function0 {
    public final int kind;
    public final int mode;
    /**
     * The four untyped slots change meaning with kind. For kind 0 they hold a validator, a
     * calendar model, an input format and a mutable state. For kind 1 they hold two Long values,
     * an IntRange and a SelectableDates.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Locale locale;

    /**
     * Sets kind 1, so invoke() takes the default branch. The boxed Long values are passed on as
     * stored, and a null casts to Long without error.
     */
    public DatePickerLambda(Long firstMillis, Long secondMillis, IntRange intRange, int mode, SelectableDates selectableDates, Locale locale) {
        this.kind = 1;
        this.first = firstMillis;
        this.second = secondMillis;
        this.third = intRange;
        this.mode = mode;
        this.fourth = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DateInputValidator dateInputValidator = (DateInputValidator) this.first;
                CalendarModel calendarModel = (CalendarModel) this.second;
                DateInputFormat dateInputFormat = (DateInputFormat) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                return DateInputKt.f(dateInputValidator, calendarModel, dateInputFormat, this.locale, this.mode, mutableState);
            // Any kind other than 0 lands here. Only the two constructors set kind, and neither
            // sets anything but 0 or 1, so these casts always match what the kind-1 constructor
            // stored.
            default:
                Long firstMillis = (Long) this.first;
                Long secondMillis = (Long) this.second;
                IntRange intRange = (IntRange) this.third;
                SelectableDates selectableDates = (SelectableDates) this.fourth;
                Locale locale = this.locale;
                return DatePickerKt.N(firstMillis, secondMillis, intRange, this.mode, selectableDates, locale);
        }
    }

    /**
     * The parameter order is the argument order of the kind-0 call in invoke(), with locale before
     * mode. The slots map straight through to that call.
     */
    public DatePickerLambda(DateInputValidator dateInputValidator, CalendarModel calendarModel, DateInputFormat dateInputFormat, Locale locale, int mode, MutableState mutableState) {
        this.kind = 0;
        this.first = dateInputValidator;
        this.second = calendarModel;
        this.third = dateInputFormat;
        this.locale = locale;
        this.mode = mode;
        this.fourth = mutableState;
    }
}
