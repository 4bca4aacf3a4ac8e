package cu.android.chatapp.ui.conversation

/**
 * One row in the message list.
 */
data class MessageRow(
    override val id: String,
    val body: String,
    val senderJid: String,
    val senderName: String?,
    val timestamp: Long,
    val status: String,
    val isGroup: Boolean,
    override val isOutgoing: Boolean,
    val isRetracted: Boolean,
    val retractedBy: String?,
    val isRetractedByModerator: Boolean,
    val timeLabel: String,
    /** Link spans detected in the body. Empty list for plain text. */
    val links: List<LinkSpan> = emptyList(),
    /** This message forwards one or more other messages. */
    val isForwarded: Boolean = false,
    /** origin-id of the message. Null for messages without one. */
    val originId: String? = null,
    /** stanza-id of the message. */
    val stanzaId: String? = null,
    /** Reply target id. Null if this isn't a reply. */
    val replyToId: String? = null,
    /** Reply target bare JID. */
    val replyToSenderJid: String? = null,
    /** Display name for the reply target. */
    val replyToSenderName: String? = null,
    /** Quoted snippet of the reply target, if any. */
    val replyToBody: String? = null,
    /** True if this row's [body] has been superseded by an edit. */
    val isEdited: Boolean = false,
    /** When the edit was received. */
    val editedAt: Long? = null,
    override val day: String,
) : MessageBackedRow {
    /**
     * Every message row reports this same value, which differs from the "poll" used by PollRow, so
     * the two row kinds never share a content type.
     */
    override val contentType: String   get() = "message"
    /**
     * The "message:" prefix keeps keys unique when a message and a poll share an id. For example,
     * id "42" gives "message:42" here and "poll:42" for a poll.
     */
    override val stableKey: String     get() = "message:$id"
    /** True if this row is a reply. */
    val hasReply: Boolean              get() = replyToId != null
    /** True when the reply has a non-blank quoted snippet to jump to. */
    val canJumpToReplyTarget: Boolean  get() = replyToId != null && !replyToBody.isNullOrBlank()
}
