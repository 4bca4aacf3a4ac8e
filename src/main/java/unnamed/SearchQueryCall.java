/*
 * Pairs an SQL string and a list of keys with a selector, and when invoked with an SQLite
 * connection hands them to one message-search, transfer or user DAO routine, returning its result
 * unchanged.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageSearchDao_Impl;
import cu.android.chatapp.TransferDao_Impl;
import cu.android.chatapp.UserDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SearchQueryCall implements Function1 {
    /**
     * 0 to 2 select the message-search queries, 3 the transfer delete, 4 the user delete, and any
     * other value getUsersByJidsOnConnection.
     */
    public final int kind;
    public final String query;
    public final List keys;

    public SearchQueryCall(int kind, String query, List keys) {
        this.kind = kind;
        this.query = query;
        this.keys = keys;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List keys = this.keys;
        String query = this.query;
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return MessageSearchDao_Impl.queryContactJids(query, keys, it);
            case 1:
                return MessageSearchDao_Impl.queryChatsByIds(query, keys, it);
            case 2:
                return MessageSearchDao_Impl.queryMessagesByIds(query, keys, it);
            case 3:
                return TransferDao_Impl.execDeleteTerminalByIds(query, keys, it);
            case 4:
                return UserDao_Impl.deleteRealUsersNotInOnConnection(query, keys, it);
            default:
                return UserDao_Impl.getUsersByJidsOnConnection(query, keys, it);
        }
    }
}
