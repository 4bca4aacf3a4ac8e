/*
 * Packs the arguments for one of two DAO helper calls into a Function1, so the call can run later
 * once a SQLiteConnection is supplied as its only argument. The kind field, fixed at construction,
 * picks MessageDao_Impl.runUpdate for 0 and ReminderDao_Impl.runUpdate for any other value. Both
 * targets receive the same five captured values in the same order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageDao_Impl;
import cu.android.chatapp.ReminderDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoQueryLambda implements Function1 {
    /**
     * Only 0 is tested, so 1, 7 or -3 all reach the reminder branch.
     */
    public final int kind;
    public final String ownerId;
    public final String chatId;
    public final long timestamp;
    public final String text;
    public final String type;

    /**
     * Parameter order differs from the forwarding order in invoke: timestamp comes after text and
     * type here but before them in the forwarded call, so callers must match arguments by name,
     * not by position.
     */
    public DaoQueryLambda(String ownerId, String chatId, String text, String type, long timestamp, int kind) {
        this.kind = kind;
        this.ownerId = ownerId;
        this.chatId = chatId;
        this.timestamp = timestamp;
        this.text = text;
        this.type = type;
    }

    @Override
    public final Object invoke(Object connectionArg) {
        switch (kind) {
            case 0:
                {
                    String type = this.type;
                    // Throws ClassCastException if invoke receives anything other than a
                    // SQLiteConnection.
                    SQLiteConnection connection = (SQLiteConnection) connectionArg;
                    return MessageDao_Impl.runUpdate(ownerId, chatId, timestamp, text, type, connection);
                }
            default:
                {
                    String type = this.type;
                    SQLiteConnection connection = (SQLiteConnection) connectionArg;
                    return ReminderDao_Impl.runUpdate(ownerId, chatId, timestamp, text, type, connection);
                }
        }
    }
}
