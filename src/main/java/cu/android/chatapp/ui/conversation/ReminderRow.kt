/*
 * Carries one reminder's data as a message-backed timeline row, with a fixed content type and a
 * key built from its id.
 */
package cu.android.chatapp.ui.conversation

/** A chat-timeline row for a reminder. */
data class ReminderRow(
    override val id: String,
    val title: String,
    val senderJid: String,
    val senderName: String?,
    override val isOutgoing: Boolean,
    override val day: String,
) : MessageBackedRow {
    override val contentType: String get() = "reminder"
    override val stableKey: String get() = "reminder:$id"
}
