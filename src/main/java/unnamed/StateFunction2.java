/*
 * Wraps one MutableState in a Kotlin Function2 and forwards it, with the two call arguments, to
 * one of twelve static functions chosen by kind. The arguments come in two shapes: kinds 0, 1, 2,
 * 6 and 7 cast them to a pair of IntRect values, while kinds 3, 4, 5 and 8 through 11 cast them to
 * a Composer and an Integer, the pair Compose passes to composable lambdas.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;

import kotlin.jvm.functions.Function2;

public final class StateFunction2 implements Function2 {
    public final int kind;
    /**
     * Every invoke passes this same instance, so all calls of one wrapper work against a single
     * state holder.
     */
    public final MutableState state;

    public StateFunction2(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return switch (this.kind) {
            case 0 -> AndroidMenu_androidKt.a(this.state, (IntRect) arg0, (IntRect) arg1);
            case 1 ->
                    androidx.compose.material.AndroidMenu_androidKt.d(this.state, (IntRect) arg0, (IntRect) arg1);
            case 2 -> AndroidMenu_androidKt.e(this.state, (IntRect) arg0, (IntRect) arg1);
            case 3 ->
                    CreateReminderScreenKt.dismissDatePickerDialog(this.state, (Composer) arg0, (Integer) arg1);
            case 4 ->
                    CreateReminderScreenKt.TimePickerCancelButton(this.state, (Composer) arg0, (Integer) arg1);
            case 5 -> DateInputKt.e(this.state, (Composer) arg0, (Integer) arg1);
            // Cases 6 and 7 both call c, one on the material ExposedDropdownMenuBoxScope and one
            // on the material3 class of that name.
            case 6 ->
                    ExposedDropdownMenuBoxScope.c(this.state, (IntRect) arg0, (IntRect) arg1);
            case 7 ->
                    androidx.compose.material3.ExposedDropdownMenuBoxScope.c(this.state, (IntRect) arg0, (IntRect) arg1);
            case 8 -> GroupInfoScreenKt.inviteTextField(this.state, (Composer) arg0, (Integer) arg1);
            case 9 -> GroupInfoScreenKt.subjectTextField(this.state, (Composer) arg0, (Integer) arg1);
            case 10 -> MainTopBarKt.callActionSwitch(this.state, (Composer) arg0, (Integer) arg1);
            // Kind 11 and any value outside 0 to 10 end here.
            default -> VerifyScreenKt.dateDismissButton(this.state, (Composer) arg0, (Integer) arg1);
        };
    }
}
