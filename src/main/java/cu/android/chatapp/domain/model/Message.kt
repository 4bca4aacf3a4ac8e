package cu.android.chatapp.domain.model

/**
 * Omitting timestamp stamps each instance with the wall-clock milliseconds at construction, while
 * copy() keeps the existing value instead of restamping. status starts as SENDING unless given.
 */
data class Message(
    val id: String,
    val chatId: String,
    val senderJid: String,
    val toJid: String,
    val body: String,
    val timestamp: Long = System.currentTimeMillis(),
    val status: MessageStatus = MessageStatus.SENDING,
    val isEncrypted: Boolean = false,
    val isGroup: Boolean = false,
    val isOutgoing: Boolean = false,
    val type: MessageType = MessageType.TEXT,
    val isRetracted: Boolean = false,
    /** JID de quién borró el mensaje. null = no borrado. */
    val retractedBy: String? = null,
    /** true cuando el borrado vino de un moderador, no del autor del mensaje. */
    val isRetractedByModerator: Boolean = false,
    val isForwarded: Boolean = false,
    val originId: String? = null,
    val stanzaId: String? = null,
    val replyToId: String? = null,
    val replyToSenderJid: String? = null,
    val replyToBody: String? = null,
    val isEdited: Boolean = false,
    val editedAt: Long? = null
)
