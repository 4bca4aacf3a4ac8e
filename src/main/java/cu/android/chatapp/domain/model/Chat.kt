/*
 * Describes one conversation row: the contact or group room, the last message preview and its
 * status, the unread count, and pinned, muted and encrypted flags.
 */
package cu.android.chatapp.domain.model

data class Chat(
    val id: String,
    val contactJid: String,
    val contactName: String,
    val isGroup: Boolean = false,
    val roomJid: String? = null,
    val lastMessageText: String? = null,
    val lastMessageAt: Long = 0L,
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val isMuted: Boolean = false,
    val draft: String? = null,
    val lastMessageStatus: MessageStatus? = null,
    val isLastMessageMine: Boolean = false,
    val isEncrypted: Boolean = false,
)
