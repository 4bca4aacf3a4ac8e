/*
 * A no-argument callback that moves the captured month one step through MonthGridKt and passes the
 * change callback along. The kind chosen at construction picks the direction.
 */
package unnamed;

import cu.android.chatapp.ui.screens.agenda.MonthGridKt;

import java.time.YearMonth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MonthGridThunk implements Function0 {
    // 0 goes to the previous month, anything else to the next one.
    public final int kind;
    public final Function1 onMonthChange;
    public final YearMonth month;

    public MonthGridThunk(Function1 onMonthChange, YearMonth month, int kind) {
        this.kind = kind;
        this.onMonthChange = onMonthChange;
        this.month = month;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the previous-month path. Any other value, including a negative one,
        // goes to the next month.
        return this.kind != 0 ? MonthGridKt.navigateNextMonth(this.onMonthChange, this.month) : MonthGridKt.navigatePreviousMonth(this.onMonthChange, this.month);
    }
}
