/*
 * Binds a string and a boolean to one of several DAO bodies so that the body can run later. It
 * runs against a SQLite connection, except for the search kind, which runs against a prepared
 * statement.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cu.android.chatapp.ChatDao_Impl;
import cu.android.chatapp.MessageSearchDao_Impl;
import cu.android.chatapp.UserDao_Impl;

import kotlin.jvm.functions.Function1;

/** DAO query body bound to a string argument and a flag; {@code kind} selects the query. */
public final class ChatDaoQueryAction implements Function1 {
    public final boolean flag;
    public final String query;
    public final int kind;
    /**
     * The two-argument form always builds the paged message search, kind 3.
     */
    public ChatDaoQueryAction(String query, boolean flag) {
        this.kind = 3;
        this.query = query;
        this.flag = flag;
    }
    public ChatDaoQueryAction(int kind, String query, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.query = query;
    }
    @Override
    public final Object invoke(final Object p1) {
        // Default is listed first but handles only values outside 0 to 3, which all go to the user
        // favourite update.
        switch (this.kind) {
            default: {
                return UserDao_Impl.updateFavoriteOnConnection((SQLiteConnection) p1, this.query, this.flag);
            }
            case 0: {
                return ChatDao_Impl.setChatFlagOnConnection((SQLiteConnection) p1, this.query, this.flag);
            }
            case 1: {
                return ChatDao_Impl.updateChatFlagOnConnection((SQLiteConnection) p1, this.query, this.flag);
            }
            case 2: {
                return ChatDao_Impl.writeChatFlagOnConnection((SQLiteConnection) p1, this.query, this.flag);
            }
            case 3: {
                // Kind 3 is the only branch whose argument is an SQLiteStatement, and here the
                // string and flag come before the argument.
                return MessageSearchDao_Impl.bindSearchMessagesPaged(this.query, this.flag, (SQLiteStatement) p1);
            }
        }
    }
}
