/*
 * Captures nine untyped arguments and a stored change mask, then replays one of three composable
 * calls when invoked with a Composer and a call-time mask. classId 0 passes the slots to
 * ComposableLambdaImpl.h, 1 to DateRangeInputKt.b, and any other id to SearchBarKt.q. Each target
 * receives the nine slots in order, then the stored mask, the Composer and the unboxed p2. Only
 * the casts in invoke tie each slot to a type, so the constructor caller must store objects in the
 * order the chosen branch expects.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class MultiComposeLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int classId;

    /**
     * Slots arg0 to arg8 are positional; their required types change with classId, as the casts in
     * invoke show.
     */
    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public final Object arg6;

    public final Object arg7;

    public final Object arg8;

    /**
     * Captured at construction and forwarded unchanged; it is separate from the mask that arrives
     * as p2 on each invoke.
     */
    public final int changed;

    /**
     * classId comes last and is not validated, so any value other than 0 or 1 selects the
     * SearchBarKt branch.
     */
    public MultiComposeLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, int changed, int classId) {
        this.classId = classId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Local copies of the final fields; case 0 reads the fields directly instead, which yields
        // the same values.
        int id = this.classId;
        Object arg8 = this.arg8;
        Object arg7 = this.arg7;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (id) {
            case 0:
                // Only arg0 is cast here; arg1 to arg8 pass through as plain Objects, so their
                // types are not checked on this path.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                // Casting accepts null, so the two boxed Longs may arrive as null; arg4 must be a
                // kotlin IntRange.
                Long l = (Long) arg0;
                Long l2 = (Long) arg1;
                Function2 function2 = (Function2) arg2;
                CalendarModel calendarModel = (CalendarModel) arg3;
                IntRange intRange = (IntRange) arg4;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) arg5;
                SelectableDates selectableDates = (SelectableDates) arg6;
                DatePickerColors datePickerColors = (DatePickerColors) arg7;
                // Argument order is two Longs, a Function2, calendar model, year range, formatter,
                // selectable dates, colors, FocusRequester, then the stored mask, Composer and
                // unboxed p2.
                return DateRangeInputKt.b(l, l2, function2, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, (FocusRequester) arg8, this.changed, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Default branch: expects an Animatable, a MutableFloatState, two MutableStates, a
                // Modifier, WindowInsets and three Function2 values in that slot order.
                Animatable animatable = (Animatable) arg0;
                MutableFloatState mutableFloatState = (MutableFloatState) arg1;
                MutableState mutableState = (MutableState) arg2;
                MutableState mutableState2 = (MutableState) arg3;
                Modifier modifier = (Modifier) arg4;
                WindowInsets windowInsets = (WindowInsets) arg5;
                Function2 function22 = (Function2) arg6;
                Function2 function23 = (Function2) arg7;
                // Passing a null p2 throws NullPointerException on unboxing in this branch, as it
                // does in the others.
                return SearchBarKt.q(animatable, mutableFloatState, mutableState, mutableState2, modifier, windowInsets, function22, function23, (Function2) arg8, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
