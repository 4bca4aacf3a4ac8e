/*
 * Supplies row content to a composable that calls it with a RowScope, a Composer and a change
 * mask. The same captured SimpleDateFormat and MutableState serve both uses. classId 0 draws
 * CreateReminderScreenKt.DateButtonContent, and any other value draws TimeButtonContent; both
 * receive identical arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function3;

public final class RowTextFormatterLambda implements Function3 {
    // Selects between the date and the time button content.
    public final int classId;

    public final SimpleDateFormat dateFormat;

    /**
     * Handed unchanged to both content functions, together with the formatter.
     */
    public final MutableState state;

    public RowTextFormatterLambda(SimpleDateFormat dateFormat, MutableState state, int classId) {
        this.classId = classId;
        this.dateFormat = dateFormat;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.classId;
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        // All three parameters are cast and unboxed before the switch, so a null mask throws even
        // before a branch is chosen.
        int changed = ((Integer) p3).intValue();
        switch (id) {
            case 0:
                return CreateReminderScreenKt.DateButtonContent(this.dateFormat, this.state, rowScope, composer, changed);
            default:
                return CreateReminderScreenKt.TimeButtonContent(this.dateFormat, this.state, rowScope, composer, changed);
        }
    }
}
