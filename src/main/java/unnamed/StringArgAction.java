/*
 * Binds one String to one of thirty behaviors, picked by kind, and runs it against the single
 * argument passed to invoke. Most kinds forward the text to helpers along with that argument. An
 * SQLiteConnection goes to the reminder, transfer, user or system-id DAO helpers, a
 * SemanticsPropertyReceiver goes to Compose semantics helpers, and a WorkDatabase goes to
 * StatusRunnable. Kind 11 alone does its own work on a String argument and returns a String.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.utils.StatusRunnable;

import coil.compose.UtilsKt;

import cu.android.chatapp.ReminderDao_Impl;
import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.UserDao_Impl;
import cu.android.chatapp.ui.components.TransferButtonKt;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StringArgAction implements Function1 {
    public final int kind;
    public final String text;

    public StringArgAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Used only by kind 11; the other branches return the callee's result directly.
        String result;
        switch (this.kind) {
            // The DAO branches take the connection first and the text second, the reverse of the
            // order used by the semantics and StatusRunnable branches.
            case 0:
                return ReminderDao_Impl.queryReminder((SQLiteConnection) arg, this.text);
            case 1:
                return ReminderDao_Impl.runMarkAsCompleted((SQLiteConnection) arg, this.text);
            case 2:
                return ReminderDao_Impl.runDelete((SQLiteConnection) arg, this.text);
            case 3:
                return ReminderDao_Impl.queryRemindersByChat((SQLiteConnection) arg, this.text);
            case 4:
                return SheetDefaultsKt.n(this.text, (SemanticsPropertyReceiver) arg);
            case 5:
                return SliderKt.k(this.text, (SemanticsPropertyReceiver) arg);
            case 6:
                return SliderKt.d(this.text, (SemanticsPropertyReceiver) arg);
            case 7:
                // Full names separate the material SliderKt from the imported material3 SliderKt
                // that kinds 5 and 6 use.
                return androidx.compose.material.SliderKt.n(this.text, (SemanticsPropertyReceiver) arg);
            case 8:
                return androidx.compose.material.SliderKt.j(this.text, (SemanticsPropertyReceiver) arg);
            case 9:
                return StatusRunnable.a(this.text, (WorkDatabase) arg);
            case 10:
                return StatusRunnable.b(this.text, (WorkDatabase) arg);
            case 11:
                String s = (String) arg;
                // Throws NullPointerException here if the argument is null, before StringsKt.A or
                // length are reached.
                s.getClass();
                // When StringsKt.A(s) is true, the longer of s and text is returned, with s
                // winning ties. With text "ab", s "x" gives "ab" and s "xyz" gives "xyz".
                if (StringsKt.A(s)) {
                    result = this.text;
                    if (s.length() < result.length()) {
                        return result;
                    }
                    return s;
                }
                // Otherwise text is prefixed to s, so text "ab" and s "x" give "abx". An empty s
                // yields a string equal to text.
                result = this.text.concat(s);
                return result;
            case 12:
                return SystemIdInfoDao_Impl.b((SQLiteConnection) arg, this.text);
            case 13:
                return TextFieldImplKt.e(this.text, (SemanticsPropertyReceiver) arg);
            case 14:
                // Follows the same pattern as kind 13 but uses the material3 internal
                // TextFieldImplKt, named in full because the material one is imported.
                return androidx.compose.material3.internal.TextFieldImplKt.d(this.text, (SemanticsPropertyReceiver) arg);
            case 15:
                return TimePickerKt.d0(this.text, (SemanticsPropertyReceiver) arg);
            case 16:
                return TimePickerKt.F(this.text, (SemanticsPropertyReceiver) arg);
            case 17:
                return TimePickerKt.H(this.text, (SemanticsPropertyReceiver) arg);
            case 18:
                return TimePickerKt.Q(this.text, (SemanticsPropertyReceiver) arg);
            case 19:
                return TimePickerKt.h(this.text, (SemanticsPropertyReceiver) arg);
            case 20:
                return TransferButtonKt.c(this.text, (SemanticsPropertyReceiver) arg);
            case 21:
                return TransferDao_Impl.queryActiveInChat((SQLiteConnection) arg, this.text);
            case 22:
                return TransferDao_Impl.queryById((SQLiteConnection) arg, this.text);
            case 23:
                return TransferDao_Impl.queryByAttachment((SQLiteConnection) arg, this.text);
            case 24:
                return TransferDao_Impl.queryHasCriticalOutside((SQLiteConnection) arg, this.text);
            case 25:
                return TransferDao_Impl.queryFirstByAttachment((SQLiteConnection) arg, this.text);
            case 26:
                return UserDao_Impl.observeUserByJidOnConnection((SQLiteConnection) arg, this.text);
            case 27:
                return UserDao_Impl.getUserByJidOnConnection((SQLiteConnection) arg, this.text);
            case 28:
                return UserDao_Impl.deleteUserByJidOnConnection((SQLiteConnection) arg, this.text);
            // Kind 29 and any value outside 0 to 28 land here and hand the text, with a semantics
            // receiver, to coil's UtilsKt.a.
            default:
                return UtilsKt.a(this.text, (SemanticsPropertyReceiver) arg);
        }
    }
}
