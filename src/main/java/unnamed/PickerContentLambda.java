/*
 * Serves as the four-argument item content function for a date picker month list, a date range
 * picker month list or the private chat content. It keeps eleven bound values in untyped slots
 * that invoke casts back according to classId. For the pickers the four arguments are a
 * LazyItemScope, an Integer, the Composer and changed flags; for chat they are an
 * AnimatedContentScope, a Boolean, the Composer and flags. The typed constructor builds only the
 * range picker variant, while the generic one takes classId last and fills the slots in a
 * different order.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import cu.android.chatapp.ui.conversation.MessageContextActions;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PickerContentLambda implements Function4 {
    public final Object model;
    public final Object current;
    public final Object extra;
    public final Function1 onSelect;
    public final Object today;
    /**
     * Holds a selected Long for both pickers and a MessageContextActions for chat.
     */
    public final Object selection;
    public final Object formatter;
    public final Object selectable;
    public final Object colors;
    public final Object listState;
    /**
     * Holds a Long for the range picker, a FocusManager for the date picker and a MutableState for
     * chat.
     */
    public final Object secondary;
    // Selects the date picker (0), date range picker (1) or chat content composable.
    public final int classId;

    /**
     * Always sets classId 1; selection and secondary become the two Longs passed as the third and
     * fourth arguments of DateRangePickerKt.m.
     */
    public PickerContentLambda(CalendarModel model, CalendarMonth current, Long selection, Long secondary, Function1 onSelect, CalendarDate today, DatePickerFormatter formatter, SelectableDates selectable, DatePickerColors colors, LazyListState listState, List extra) {
        this.classId = 1;
        this.model = model;
        this.current = current;
        this.selection = selection;
        this.secondary = secondary;
        this.onSelect = onSelect;
        this.today = today;
        this.formatter = formatter;
        this.selectable = selectable;
        this.colors = colors;
        this.listState = listState;
        this.extra = extra;
    }

    /**
     * Slot order here is model, current, onSelect, today, selection, formatter, selectable,
     * colors, listState, secondary, extra, so callers must supply arguments in that order for
     * whichever branch classId picks.
     */
    public PickerContentLambda(Object obj, Object obj2, Function1 function1, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, int i) {
        this.classId = i;
        this.model = obj;
        this.current = obj2;
        this.onSelect = function1;
        this.today = obj3;
        this.selection = obj4;
        this.formatter = obj5;
        this.selectable = obj6;
        this.colors = obj7;
        this.listState = obj8;
        this.secondary = obj9;
        this.extra = obj10;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                // The date picker branch casts extra to Function0 and secondary to FocusManager,
                // while the range picker reads the same slots as a List and a Long.
                return DatePickerKt.g0((CalendarModel) this.model, (CalendarMonth) this.current, this.onSelect, (CalendarDate) this.today, (Long) this.selection, (DatePickerFormatter) this.formatter, (SelectableDates) this.selectable, (DatePickerColors) this.colors, (LazyListState) this.listState, (FocusManager) this.secondary, (Function0) this.extra, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                // onSelect moves to fifth position here, after the two Longs; in the other two
                // branches it is third.
                return DateRangePickerKt.m((CalendarModel) this.model, (CalendarMonth) this.current, (Long) this.selection, (Long) this.secondary, this.onSelect, (CalendarDate) this.today, (DatePickerFormatter) this.formatter, (SelectableDates) this.selectable, (DatePickerColors) this.colors, (LazyListState) this.listState, (List) this.extra, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // The second argument is unboxed as a Boolean rather than an Integer, so passing
                // an Integer here throws ClassCastException.
                return PrivateChatScreenKt.renderChatContent((PrivateChatViewModel) this.model, (String) this.current, this.onSelect, (State) this.today, (MessageContextActions) this.selection, (State) this.formatter, (State) this.selectable, (State) this.colors, (MutableState) this.listState, (MutableState) this.secondary, (MutableState) this.extra, (AnimatedContentScope) obj, ((Boolean) obj2).booleanValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
