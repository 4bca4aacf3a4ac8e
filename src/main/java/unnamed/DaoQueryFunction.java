/*
 * Binds an id string and a long value to one of nine DAO statements, to be run later against the
 * SQLiteConnection passed to invoke. variant picks the statement, and any value other than 0 to 7
 * runs WorkSpecDao_Impl.w. Four branches store an int in count and leave the switch. The other
 * five return their callee's result directly.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import cu.android.chatapp.AttachmentDao_Impl;
import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.TransferDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1 {
    // selects which DAO statement invoke runs
    public final int variant;
    public final long value;
    public final String id;

    /**
     * The parameters come in the order variant, id, value, which differs from the order of the
     * fields.
     */
    public DaoQueryFunction(int i, String str, long j) {
        this.variant = i;
        this.value = j;
        this.id = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-connection argument throws ClassCastException here, before any statement runs.
        SQLiteConnection connection = (SQLiteConnection) obj;
        int count;
        switch (this.variant) {
            case 0:
                return AttachmentDao_Impl.rawUpdateDuration(this.id, this.value, connection);
            case 1:
                return MessageDao_Impl.runScheduleNextRetry(this.id, this.value, connection);
            case 2:
                count = TransferDao_Impl.execResumeFromPause(this.id, this.value, connection);
                break;
            case 3:
                count = TransferDao_Impl.execApplyUserOverrideCeiling(this.id, this.value, connection);
                break;
            case 4:
                return TransferDao_Impl.execPromoteToCritical(this.id, this.value, connection);
            case 5:
                count = TransferDao_Impl.execIncrementAttempt(this.id, this.value, connection);
                break;
            case 6:
                return WorkSpecDao_Impl.s(this.id, this.value, connection);
            case 7:
                count = WorkSpecDao_Impl.y(this.id, this.value, connection);
                break;
            default:
                return WorkSpecDao_Impl.w(this.id, this.value, connection);
        }
        // Only branches 2, 3, 5 and 7 reach this line. Their int count is autoboxed to Integer to
        // fit the Object return type.
        return count;
    }
}
