/*
 * Bundles fifteen unrelated two-argument operations behind one Function2, chosen by a kind set in
 * the constructor and keeping no other state. Most branches cast the first argument to a
 * SaverScope and pass it with a state object to a static or companion method. Kinds 5 to 8 query
 * an IntrinsicMeasurable for one intrinsic size, and kinds 11 and 12 fold over coroutine context
 * elements.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

public final class MiscStateFunction implements Function2 {
    public final int kind;

    public MiscStateFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                SaverScope saverScope = (SaverScope) firstArg;
                return ((SwipeToDismissBoxState.Companion) null).d(saverScope, (SwipeToDismissBoxState) secondArg);
            case 1:
                SaverScope saverScope2 = (SaverScope) firstArg;
                return ((SwipeToDismissBoxState.Companion) null).b(saverScope2, (SwipeToDismissBoxState) secondArg);
            case 2:
                return SwipeableKt.d(firstArg, secondArg);
            case 3:
                // Kind 3 needs two Floats; any other type throws ClassCastException at the cast.
                return SwipeableState.b((Float) firstArg, (Float) secondArg);
            case 4:
                SaverScope saverScope3 = (SaverScope) firstArg;
                return ((SwipeableState.Companion) null).a(saverScope3, (SwipeableState) secondArg);
            case 5:
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) firstArg;
                // Kinds 5 and 7 read the Integer as a height and ask for the max or min intrinsic
                // width at that height, while kinds 6 and 8 read it as a width and ask for a
                // height; a null Integer throws on intValue.
                int height = ((Integer) secondArg).intValue();
                // getClass() throws NullPointerException when the measurable is null, so a null
                // first argument fails here, before any measurement call.
                measurable.getClass();
                return Integer.valueOf(measurable.maxIntrinsicWidth(height));
            case 6:
                IntrinsicMeasurable measurable2 = (IntrinsicMeasurable) firstArg;
                int width2 = ((Integer) secondArg).intValue();
                measurable2.getClass();
                return Integer.valueOf(measurable2.maxIntrinsicHeight(width2));
            case 7:
                IntrinsicMeasurable measurable3 = (IntrinsicMeasurable) firstArg;
                int height3 = ((Integer) secondArg).intValue();
                measurable3.getClass();
                return Integer.valueOf(measurable3.minIntrinsicWidth(height3));
            case 8:
                IntrinsicMeasurable measurable4 = (IntrinsicMeasurable) firstArg;
                int width4 = ((Integer) secondArg).intValue();
                measurable4.getClass();
                return Integer.valueOf(measurable4.minIntrinsicHeight(width4));
            case 9:
                SaverScope saverScope4 = (SaverScope) firstArg;
                return TextFieldScrollerPosition.a(saverScope4, (TextFieldScrollerPosition) secondArg);
            case 10:
                SaverScope saverScope5 = (SaverScope) firstArg;
                return TextFieldValue.a(saverScope5, (TextFieldValue) secondArg);
            case 11:
                // Counts thread context elements; a count of 0 is replaced by the element itself
                CoroutineContext.Element element = (CoroutineContext.Element) secondArg;
                if (element instanceof ThreadContextElement) {
                    // A non-Integer accumulator is read as 1. Traced: an accumulator of 0 returns
                    // the element itself, 3 returns 4, and a previously stored element returns 2.
                    Integer count = firstArg instanceof Integer ? (Integer) firstArg : null;
                    int countValue = count != null ? count : 1;
                    if (countValue == 0) {
                        return element;
                    }
                    return countValue + 1;
                }
                // Elements that are not ThreadContextElement leave the accumulator unchanged.
                return firstArg;
            case 12:
                // Kind 12 keeps the first ThreadContextElement seen. A non-null accumulator is
                // returned as-is; otherwise the element is returned if it is one, else null. The
                // accumulator must be null or a ThreadContextElement, or the cast throws.
                ThreadContextElement threadContextElement = (ThreadContextElement) firstArg;
                CoroutineContext.Element element2 = (CoroutineContext.Element) secondArg;
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (element2 instanceof ThreadContextElement) {
                    return (ThreadContextElement) element2;
                }
                return null;
            case 13:
                SaverScope saverScope6 = (SaverScope) firstArg;
                return TopAppBarState.a(saverScope6, (TopAppBarState) secondArg);
            // Kinds 14 and above, and negative kinds, all reach this branch.
            default:
                SaverScope saverScope7 = (SaverScope) firstArg;
                return ((WideNavigationRailStateImpl.Companion) null).a(saverScope7, (WideNavigationRailState) secondArg);
        }
    }
}
