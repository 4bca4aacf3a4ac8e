/*
 * Holds a poll's question, sender and direction as one conversation list row.
 */
package cu.android.chatapp.ui.conversation

/** A poll in the message list. */
data class PollRow(
    override val id: String,
    val question: String,
    val senderJid: String,
    val senderName: String?,
    override val isOutgoing: Boolean,
    override val day: String,
) : MessageBackedRow {
    override val contentType: String get() = "poll"
    /**
     * The "poll:" prefix keeps this key distinct from a MessageRow with the same id.
     */
    override val stableKey: String   get() = "poll:$id"
}
