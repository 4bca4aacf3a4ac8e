package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per chat in the chats table. Room does not generate id, so the caller supplies it, and
 * two chats with the same id share one row. A soft-deleted chat keeps its row with isDeleted set,
 * and a chat without activity has lastMessageAt 0.
 */
@Entity(tableName = "chats")
data class ChatEntity(
  
    @PrimaryKey
    val id: String,
    
    // JID of the contact
    val contactJid: String? = null,
    
    // Display name
    val name: String,
    
    val isGroup: Boolean = false,
    val roomJid: String? = null,
    
    // Preview of last message
    val lastMessageText: String? = null,
    
    // Timestamp of last message/activity in this chat
    val lastMessageAt: Long = 0,
    
    // Number of unread messages
    val unreadCount: Int = 0,
    
    // Pin state for sorting
    val isPinned: Boolean = false,
    
    val isMuted: Boolean = false,
    
    // Saved unsent text
    val draft: String? = null,
    
    // Status of the last message
    val lastMessageStatus: Int? = null,
    
    // Whether the last message was sent by the user
    val isLastMessageMine: Boolean = false,
    
    // Group subject if it's a group
    val subject: String? = null,
    
    // Soft delete flag
    val isDeleted: Boolean = false,

    // Whether encryption is active in this chat
    val isEncrypted: Boolean = false,

    // JID of the member who invited us
    val invitedByJid: String? = null,

    // Members with permission to approve join requests
    val invitedByApprovers: String? = null
)
