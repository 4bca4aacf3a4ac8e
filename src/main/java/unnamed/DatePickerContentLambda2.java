/*
 * Captures the state a date picker content call needs and replays it when Compose invokes the
 * lambda with a Composer and an Integer of changed flags. The constructor stores twelve values
 * once and never reassigns them, so each invocation forwards the same snapshot; only the composer
 * and flags vary per call. DatePickerKt.C receives them in a fixed order that differs from the
 * constructor's order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContentLambda2 implements Function2 {
   public final LazyListState lazyListState;
   public final CalendarModel calendarModel;
   public final CalendarMonth calendarMonth;
   public final Function1 onSelect;
   public final CalendarDate calendarDate;
   /**
    * A boxed Long, so it can hold null; it is passed through to the call unchanged.
    */
   public final Long dateMillis;
   public final DatePickerFormatter dateFormatter;
   public final SelectableDates selectableDates;
   public final DatePickerColors colors;
   public final FocusManager focusManager;
   public final Function0 onAction;
   public final IntRange yearRange;

   /**
    * Parameter order here (colors second, yearRange last) differs from both the field order and
    * the argument order in invoke. Callers must follow this signature; each value is stored by
    * name.
    */
   public DatePickerContentLambda2(LazyListState lazyListState, DatePickerColors colors, DatePickerFormatter dateFormatter, SelectableDates selectableDates, CalendarDate calendarDate, CalendarModel calendarModel, CalendarMonth calendarMonth, FocusManager focusManager, Long dateMillis, Function0 onAction, Function1 onSelect, IntRange yearRange) {
      this.lazyListState = lazyListState;
      this.yearRange = yearRange;
      this.calendarModel = calendarModel;
      this.calendarMonth = calendarMonth;
      this.onSelect = onSelect;
      this.calendarDate = calendarDate;
      this.dateMillis = dateMillis;
      this.dateFormatter = dateFormatter;
      this.selectableDates = selectableDates;
      this.colors = colors;
      this.focusManager = focusManager;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The casts assume Compose passes a Composer first and an Integer second. Any other argument
      // types throw ClassCastException here, before the call is made.
      return DatePickerKt.C(this.lazyListState, this.yearRange, this.calendarModel, this.calendarMonth, this.onSelect, this.calendarDate, this.dateMillis, this.dateFormatter, this.selectableDates, this.colors, this.focusManager, this.onAction, (Composer)composer, (Integer)changed);
   }
}
