/*
 * Holds a string, a long and an int. When invoked with an SQLiteConnection, it passes them with
 * that connection to one of three DAO calls chosen by kind.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.UserDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoConnectionAction implements Function1 {
    public final int kind;
    public final int count;
    public final long timestamp;
    public final String key;

    /**
     * The last argument is kind and the third is count, which differs from the field order;
     * swapping them selects the wrong DAO call.
     */
    public DaoConnectionAction(long j, String str, int i, int i2) {
        this.kind = i2;
        this.count = i;
        this.timestamp = j;
        this.key = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.key;
        long j = this.timestamp;
        int i2 = this.count;
        // The cast fails with ClassCastException if the argument is not an SQLiteConnection. Kinds
        // other than 0 and 1 reach the user call.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return MessageDao_Impl.runMarkSendAttempt(str, j, i2, connection);
            case 1:
                return TransferDao_Impl.execUpdatePriority(str, j, i2, connection);
            default:
                return UserDao_Impl.updatePresenceStatusOnConnection(str, j, i2, connection);
        }
    }
}
