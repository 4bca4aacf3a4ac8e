/*
 * Binds a range-change callback and a boxed Long for the other date. On invoke it passes them,
 * with the newly entered Long, to one of two DateRangeInputKt functions chosen by classId.
 */
package unnamed;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeInputLambda implements Function1 {
    // Selects which date range input callback is invoked.
    public final int classId;
    public final Function2 onRangeChange;
    public final Long otherDate;

    public DateRangeInputLambda(Function2 function2, Long l, int i) {
        this.classId = i;
        this.onRangeChange = function2;
        this.otherDate = l;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return DateRangeInputKt.c(this.onRangeChange, this.otherDate, (Long) obj);
            default:
                // Any classId other than 0 routes here.
                return DateRangeInputKt.i(this.onRangeChange, this.otherDate, (Long) obj);
        }
    }
}
