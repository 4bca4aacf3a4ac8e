/*
 * Immutable display data for one chat; only id, name, lastMessage and time have no default, so
 * callers must always pass them.
 */
package cu.android.chatapp.ui.models

/**
 * lastMessage, draft and lastMessageStatus may be null, every Boolean flag starts false, and
 * unreadCount starts at zero.
 */
data class ChatUiModel(
    val id: String,
    val name: String,
    val lastMessage: String?,
    val bio: String = "",
    val time: String,
    val type: ChatType = ChatType.PRIVATE,
    val isOnline: Boolean = false,
    val unreadCount: Int = 0,
    val isPinned: Boolean = false,
    val isMuted: Boolean = false,
    val isFavorite: Boolean = false,
    val draft: String? = null,
    val lastMessageStatus: MessageStatus? = null,
    val isLastMessageMine: Boolean = false,
    val isEncrypted: Boolean = false
)
