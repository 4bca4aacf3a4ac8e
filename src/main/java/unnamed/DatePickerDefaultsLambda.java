/*
 * Defers a call into the material3 date picker or date range picker defaults until Compose
 * supplies a Composer and an Integer, carrying the other arguments captured at construction. The
 * id alone decides which defaults type the receiver is cast to.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DatePickerDefaultsLambda implements Function2 {
    // 0 forwards to the date picker defaults, anything else to the date range picker defaults
    public final int caseId;
    public final Object receiver;
    public final int mode;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: the id comes last. The receiver must match the id,
     * a DatePickerDefaults for 0 and a DateRangePickerDefaults otherwise.
     */
    public DatePickerDefaultsLambda(Object obj, int i2, Modifier modifier, long j, int i3, int i4, int i) {
        this.caseId = i;
        this.receiver = obj;
        this.mode = i2;
        this.modifier = modifier;
        this.color = j;
        this.changed = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // All six captured values are forwarded in the order they were stored, followed by
                // the Composer and the Integer.
                return DatePickerDefaults.c((DatePickerDefaults) this.receiver, this.mode, this.modifier, this.color, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
            default:
                return DateRangePickerDefaults.a((DateRangePickerDefaults) this.receiver, this.mode, this.modifier, this.color, this.changed, this.defaultFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
