/*
 * Binds two strings to a one-argument callback and, by mode, forwards them with the callback's
 * argument to a query helper of one of several data-access classes or to a date-input semantics
 * helper. Most modes expect an SQLiteConnection as the argument, but modes 10 to 13 expect a
 * SemanticsPropertyReceiver, so the caller must pair mode and argument type. Every target receives
 * the strings in the same order, primary then secondary.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.GroupMemberDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.MessageSearchDao_Impl;
import cu.android.chatapp.OmemoStoreDao_Impl;
import cu.android.chatapp.PollDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoConnectionFunction implements Function1 {
    /**
     * Selects the target; it is final, so one instance always calls the same helper.
     */
    public final int mode;
    public final String primary;
    public final String secondary;

    public DaoConnectionFunction(String primary, String secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        String secondary = this.secondary;
        String primary = this.primary;
        // Modes are grouped by target: 0 to 4 attachments, 5 to 9 chats, 14 to 16 group members,
        // 17 to 21 messages, 22 search, 23 to 27 the OMEMO store, and 28 plus the default polls.
        switch (mode) {
            case 0:
                // Each cast happens inside its own branch, so a mismatched argument throws
                // ClassCastException only when that branch runs, e.g. mode 0 given a
                // SemanticsPropertyReceiver.
                return AttachmentDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            case 1:
                return AttachmentDao_Impl.selectAllByKey(primary, secondary, (SQLiteConnection)arg);
            case 2:
                return AttachmentDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
            case 3:
                return AttachmentDao_Impl.updateByKey(primary, secondary, (SQLiteConnection)arg);
            case 4:
                return AttachmentDao_Impl.countByKey(primary, secondary, (SQLiteConnection)arg);
            case 5:
                return ChatDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            case 6:
                return ChatDao_Impl.selectAllByKey(primary, secondary, (SQLiteConnection)arg);
            case 7:
                return ChatDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
            case 8:
                return ChatDao_Impl.updateByKey(primary, secondary, (SQLiteConnection)arg);
            case 9:
                return ChatDao_Impl.countByKey(primary, secondary, (SQLiteConnection)arg);
            case 10:
                // These four branches cast to SemanticsPropertyReceiver; passing a connection here
                // throws ClassCastException.
                return DateInputKt.d(primary, secondary, (SemanticsPropertyReceiver)arg);
            case 11:
                return DateRangeInputKt.g(primary, secondary, (SemanticsPropertyReceiver)arg);
            case 12:
                return DateRangeInputKt.e(primary, secondary, (SemanticsPropertyReceiver)arg);
            case 13:
                return DateRangePickerDefaults.c(primary, secondary, (SemanticsPropertyReceiver)arg);
            case 14:
                // Unlike the other DAO groups, the group-member range puts delete (15) before
                // select-all (16) and has no update or count.
                return GroupMemberDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            case 15:
                return GroupMemberDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
            case 16:
                return GroupMemberDao_Impl.selectAllByKey(primary, secondary, (SQLiteConnection)arg);
            case 17:
                return MessageDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            case 18:
                return MessageDao_Impl.selectAllByKey(primary, secondary, (SQLiteConnection)arg);
            case 19:
                return MessageDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
            case 20:
                return MessageDao_Impl.updateByKey(primary, secondary, (SQLiteConnection)arg);
            case 21:
                return MessageDao_Impl.countByKey(primary, secondary, (SQLiteConnection)arg);
            case 22:
                return MessageSearchDao_Impl.searchByKey(primary, secondary, (SQLiteConnection)arg);
            case 23:
                return OmemoStoreDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            case 24:
                return OmemoStoreDao_Impl.selectAllByKey(primary, secondary, (SQLiteConnection)arg);
            case 25:
                return OmemoStoreDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
            case 26:
                return OmemoStoreDao_Impl.updateByKey(primary, secondary, (SQLiteConnection)arg);
            case 27:
                return OmemoStoreDao_Impl.countByKey(primary, secondary, (SQLiteConnection)arg);
            case 28:
                return PollDao_Impl.selectByKey(primary, secondary, (SQLiteConnection)arg);
            // Any mode not listed above, including negative values or anything above 28, reaches
            // this delete call.
            default:
                return PollDao_Impl.deleteByKey(primary, secondary, (SQLiteConnection)arg);
        }
    }
}
