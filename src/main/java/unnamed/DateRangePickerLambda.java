/*
 * Holds eleven captured values and a variant so that one Function2 class can back two composable
 * bodies, each taking a Composer and an Integer. The constructor stores the values in order
 * without checking them. Invoke casts each one to the type the chosen target expects, so what each
 * slot must hold depends on the variant given at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.conversation.MessageContextActions;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

// Composable callback for the date range picker or the private chat search bar, chosen by the variant number.
public final class DateRangePickerLambda implements Function2 {
    public final int variant;
    /**
     * The slots are typed Object because the two variants put different kinds of value in the same
     * position. For example, this slot holds a Long for variant 0 but a State for the other
     * branch.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;
    public final Object seventhCapture;
    public final Object eighthCapture;
    public final Object ninthCapture;
    public final Object tenthCapture;
    public final Object eleventhCapture;

    /**
     * The variant is the last parameter, after all eleven captures, and nothing checks that the
     * captures match it.
     */
    public DateRangePickerLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, int i) {
        this.variant = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
        this.thirdCapture = obj3;
        this.fourthCapture = obj4;
        this.fifthCapture = obj5;
        this.sixthCapture = obj6;
        this.seventhCapture = obj7;
        this.eighthCapture = obj8;
        this.ninthCapture = obj9;
        this.tenthCapture = obj10;
        this.eleventhCapture = obj11;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Variant 0 forwards to DateRangePickerKt.s and every other value forwards to the private
        // chat search top bar renderer. A capture of the wrong type only shows up as a
        // ClassCastException when invoke runs, not when the object is built. Both branches pass
        // the second argument as a boxed Integer without unboxing it.
        switch (variant) {
            case 0:
                return DateRangePickerKt.s((Long) this.firstCapture, (Long) this.secondCapture, (Function2) this.thirdCapture, (LazyListState) this.fourthCapture, (IntRange) this.fifthCapture, (CalendarModel) this.sixthCapture, (CalendarMonth) this.seventhCapture, (DatePickerFormatter) this.eighthCapture, (DatePickerColors) this.ninthCapture, (CalendarDate) this.tenthCapture, (SelectableDates) this.eleventhCapture, (Composer) first, (Integer) second);
            default:
                // For this branch, slots one, five, seven and eight must hold State values and
                // slots nine to eleven MutableState values. The second slot holds the
                // PrivateChatViewModel and the third a String.
                return PrivateChatScreenKt.PrivateChatScreen$lambda$48$renderSearchTopBar((State) this.firstCapture, (PrivateChatViewModel) this.secondCapture, (String) this.thirdCapture, (Function1) this.fourthCapture, (State) this.fifthCapture, (MessageContextActions) this.sixthCapture, (State) this.seventhCapture, (State) this.eighthCapture, (MutableState) this.ninthCapture, (MutableState) this.tenthCapture, (MutableState) this.eleventhCapture, (Composer) first, (Integer) second);
        }
    }
}
