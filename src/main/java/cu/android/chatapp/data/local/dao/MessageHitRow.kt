package cu.android.chatapp.data.local.dao

/**
 * A message search hit together with the name and contact JID of the chat it belongs to.
 */
data class MessageHitRow(
    val messageId: String,
    val chatId: String,
    val chatName: String,
    val chatContactJid: String?,
    val body: String,
    val timestamp: Long,
    val isOutgoing: Boolean,
    val isGroup: Boolean
)
