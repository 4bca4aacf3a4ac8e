package cu.android.chatapp.ui.conversation

import cu.android.chatapp.domain.model.Participation

/**
 * Conversation row narrating an action taken on a poll or a reminder, such as a poll vote
 * or a reminder response. It is a [MessageBackedRow], so it takes part in the same
 * sender and day handling as the other message rows.
 */
internal data class ActionNoticeRow(
    override val id: String,
    val kind: ActionNoticeKind,
    /** The poll this notice refers to, if any. */
    val pollId: String?,
    val optionId: String?,
    /** The reminder this notice refers to, if any. */
    val reminderId: String?,
    val participation: Participation?,
    /** Sender of the event being narrated. */
    val actorJid: String,
    /** Display name for [actorJid], if known. */
    val senderName: String?,
    override val isOutgoing: Boolean,
    override val day: String,
) : MessageBackedRow {
    /**
     * Every notice reports the same content type, whatever its [kind], so poll-vote and reminder
     * notices are treated alike.
     */
    override val contentType: String
        get() = "notice"
    /**
     * The "notice:" prefix keeps this key apart from other row kinds that carry the same [id].
     */
    override val stableKey: String
        get() = "notice:$id"
}
