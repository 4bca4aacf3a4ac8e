/*
 * Pairs a DatePickerState with a variant so that one Function3 can supply the date picker content
 * for two screens. Invoke unpacks the ColumnScope, Composer and boxed Integer and forwards them,
 * with the state first, to the chosen screen function.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;

import kotlin.jvm.functions.Function3;

// Date picker content for the reminder or the verify screen, chosen by the variant number.
public final class DatePickerContentLambda implements Function3 {
    public final int variant;
    public final DatePickerState datePickerState;

    public DatePickerContentLambda(DatePickerState datePickerState, int i) {
        this.variant = i;
        this.datePickerState = datePickerState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Variant 0 goes to the reminder screen and every other value to the verify screen. The
        // third argument is unboxed, so a null there throws NullPointerException in either branch.
        switch (variant) {
            case 0:
                return CreateReminderScreenKt.CreateReminderScreen$lambda$17$lambda$16$lambda$15(this.datePickerState, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                return VerifyScreenKt.VerifyScreen$lambda$17$lambda$16$lambda$15(this.datePickerState, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
