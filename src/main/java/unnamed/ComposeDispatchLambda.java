/*
 * Stores up to five untyped arguments. When Compose invokes it with a Composer and an integer, it
 * casts them to the parameter types of one of ten Material library functions chosen by the variant
 * and calls that function. The general constructor takes the variant directly; two further
 * constructors fix the variant at 7 and 9 and put their arguments into the slots those cases read.
 * Casting happens only at invoke time, so a mismatch between variant and stored objects shows up
 * then as a ClassCastException, not when the object is built.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeDispatchLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments must be given in the slot order the chosen case expects. For variant 3, for
     * example, first is a DatePickerFormatter, second a CalendarMonth, third a CalendarModel,
     * fourth a List and fifth the DatePickerColors.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 8 select explicit cases. Variant 9 and every other value, including
        // negatives, reach the TimePickerDialogKt.f default.
        switch (this.variant) {
            case 0:
                // Every case casts obj to Composer and unboxes obj2 with intValue, so obj2 must be
                // a non-null Integer.
                return AndroidMenu_androidKt.b((MutableTransitionState) this.first, (MutableState) this.second, (ScrollState) this.third, (Modifier) this.fourth, (Function3) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DatePickerKt.O((Function2) this.first, (Function2) this.second, (Function2) this.third, (DatePickerColors) this.fourth, (TextStyle) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return DatePickerKt.U((DatePickerState) this.first, (CalendarModel) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (FocusRequester) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return DateRangePickerKt.v((DatePickerFormatter) this.first, (CalendarMonth) this.second, (CalendarModel) this.third, (List) this.fourth, (DatePickerColors) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DateRangePickerKt.y((DateRangePickerState) this.first, (CalendarModel) this.second, (DatePickerFormatter) this.third, (DatePickerColors) this.fourth, (FocusRequester) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ListItemKt.j((Function2) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Function2) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return MaterialThemeKt.a((ColorScheme) this.first, (MotionScheme) this.second, (Shapes) this.third, (Typography) this.fourth, (Function2) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Case 7 passes the slots out of order: fourth (the Modifier) first, then second,
                // then first (the Function2), then third and fifth. This matches how the variant-7
                // constructor fills them.
                return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier) this.fourth, (MutableState) this.second, (Function2) this.first, (BasicTextContextMenuProvider) this.third, (Function0) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SearchBarKt.O((Shape) this.first, (SearchBarState) this.second, (Dp) this.third, (SearchBarColors) this.fourth, (Function3) this.fifth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default passes fifth, a Function3, as its second argument, while the four
                // Function2 values come from first, second, third and fourth. The variant-9
                // constructor arranges the slots this way.
                return TimePickerDialogKt.f((Function2) this.first, (Function3) this.fifth, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes variant 7 and stores each argument in the slot that case 7 reads it from, so callers
     * need not know the shuffled order. For example, the Modifier lands in fourth and is then
     * passed first.
     */
    public ComposeDispatchLambda(Modifier modifier, MutableState mutableState, Function2 function2, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.variant = 7;
        this.fourth = modifier;
        this.second = mutableState;
        this.first = function2;
        this.third = basicTextContextMenuProvider;
        this.fifth = function0;
    }

    /**
     * Fixes variant 9, which invoke handles through the default branch. slotContent goes into
     * fifth so that the default can pass it as the second argument of TimePickerDialogKt.f.
     */
    public ComposeDispatchLambda(Function2 firstContent, Function3 slotContent, Function2 secondContent, Function2 thirdContent, Function2 fourthContent) {
        this.variant = 9;
        this.first = firstContent;
        this.fifth = slotContent;
        this.second = secondContent;
        this.third = thirdContent;
        this.fourth = fourthContent;
    }
}
