/*
 * Holds the arguments of a message query and, when invoked with a SQLiteConnection, runs
 * MessageDao_Impl.runRecentOutgoing$lambda$18 on that connection with them. The constructor takes
 * chatId, senderId, since, text and until. The call passes chatId, since, until, senderId and
 * text, so each position must be matched by name, not by order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class MessageQueryLambda implements Function1 {
    public final String chatId;
    public final String senderId;
    public final long since;
    public final long until;
    public final String text;

    public MessageQueryLambda(String chatId, String senderId, long since, String text, long until) {
        this.chatId = chatId;
        this.senderId = senderId;
        this.since = since;
        this.until = until;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return MessageDao_Impl.runRecentOutgoing$lambda$18(this.chatId, this.since, this.until, this.senderId, this.text, (SQLiteConnection) obj);
    }
}
