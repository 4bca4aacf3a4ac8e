/*
 * Captures a List and, on invoke, passes it with the single argument to DateRangePickerKt,
 * PagerMeasureKt, StatusRunnable or VerifyScreenKt, chosen by kind. The argument is cast to the
 * type that target expects, so a mismatched kind fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

// One class backs several lambdas capturing a list; kind selects which one runs.
public final class ListDispatchLambda implements Function1 {
    public final int kind;
    public final List list;

    public ListDispatchLambda(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.list;
        switch (i) {
            case 0:
                return DateRangePickerKt.k(list, (SemanticsPropertyReceiver) obj);
            case 1:
                return PagerMeasureKt.e(list, (Placeable.PlacementScope) obj);
            case 2:
                return StatusRunnable.d(list, (WorkDatabase) obj);
            default:
                // Unlike the other branches, this one takes the argument first and casts it to
                // Integer; kind 3 and any unknown kind take this path.
                return VerifyScreenKt.countryNameKey((Integer) obj, list);
        }
    }
}
