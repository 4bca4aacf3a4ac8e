/*
 * Wraps one of three static DAO search queries as a Kotlin Function1, so the query can run later
 * against the SQLiteConnection passed to invoke(). The conversation id, query text and
 * link-preview flag are fixed at construction and forwarded unchanged, while queryKind picks the
 * query.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import cu.android.chatapp.MessageSearchDao_Impl;

import kotlin.jvm.functions.Function1;

public final class MessageSearchFunction implements Function1 {
    // Selects which DAO query invoke() runs
    public final int queryKind;
    public final boolean includeLinkPreview;
    public final String query;
    public final int conversationId;

    /**
     * Always selects the chat-name query (kind 1); note that conversationId comes first here but
     * second in the other constructor.
     */
    public MessageSearchFunction(int conversationId, String query, boolean includeLinkPreview) {
        this.queryKind = 1;
        this.includeLinkPreview = includeLinkPreview;
        this.query = query;
        this.conversationId = conversationId;
    }

    public MessageSearchFunction(String query, int conversationId, int i, boolean includeLinkPreview) {
        this.queryKind = i;
        this.query = query;
        this.includeLinkPreview = includeLinkPreview;
        this.conversationId = conversationId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0:
                return MessageSearchDao_Impl.querySearchMessages(this.conversationId, (SQLiteConnection) obj, this.query, this.includeLinkPreview);
            case 1:
                return MessageSearchDao_Impl.querySearchChatNames(this.conversationId, (SQLiteConnection) obj, this.query, this.includeLinkPreview);
            // Any kind other than 0 or 1, including negatives, runs the links query.
            default:
                return MessageSearchDao_Impl.queryMessagesWithLinks(this.conversationId, (SQLiteConnection) obj, this.query, this.includeLinkPreview);
        }
    }
}
