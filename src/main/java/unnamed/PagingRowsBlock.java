/*
 * Binds a RoomRawQuery and, when given a SQLiteConnection, reads rows for that query through one
 * of four readRows helpers chosen by kind. The helpers come from the call history by-peer, call
 * history, message and message search paging sources.
 */
package unnamed;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.CallHistoryDao_Impl$pagingByPeer$1;
import cu.android.chatapp.CallHistoryDao_Impl$pagingSource$1;
import cu.android.chatapp.MessageDao_Impl$pagingSource$1;
import cu.android.chatapp.MessageSearchDao_Impl$searchMessagesPaged$1;

import kotlin.jvm.functions.Function1;

public final class PagingRowsBlock implements Function1 {
    // selects the body that invoke runs
    public final int kind;
    public final RoomRawQuery query;

    public PagingRowsBlock(RoomRawQuery roomRawQuery, int i) {
        this.kind = i;
        this.query = roomRawQuery;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 map one-to-one; kind 3 and every other value fall to the message search
        // reader.
        return switch (this.kind) {
            case 0 -> CallHistoryDao_Impl$pagingByPeer$1.readRows(this.query, (SQLiteConnection) obj);
            case 1 -> CallHistoryDao_Impl$pagingSource$1.readRows(this.query, (SQLiteConnection) obj);
            case 2 -> MessageDao_Impl$pagingSource$1.readRows(this.query, (SQLiteConnection) obj);
            default -> MessageSearchDao_Impl$searchMessagesPaged$1.readRows(this.query, (SQLiteConnection) obj);
        };
    }
}
