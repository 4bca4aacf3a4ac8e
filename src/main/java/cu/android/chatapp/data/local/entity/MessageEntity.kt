/*
 * Defines one Room row per chat message in the messages table, keyed by a string id, with sender,
 * recipient, body and status plus optional reply, edit, retraction and retry fields.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kotlin defaults apply at construction, so timestamp records creation time in epoch milliseconds,
 * not insert time.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey
    val id: String,
    val chatId: String,
    val senderJid: String,
    val toJid: String,
    val body: String,
    val timestamp: Long = System.currentTimeMillis(),
    val status: String,
    val isEncrypted: Boolean = false,
    val attachmentUrl: String? = null,
    val isGroup: Boolean = false,
    val isOutgoing: Boolean = false,
    val type: String,
    val isRetracted: Boolean = false,
    val retractedBy: String? = null,
    val isRetractedByModerator: Boolean = false,
    val isForwarded: Boolean = false,
    val originId: String? = null,
    val stanzaId: String? = null,
    val replyToId: String? = null,
    val replyToSenderJid: String? = null,
    val replyToBody: String? = null,
    val isEdited: Boolean = false,
    val editedAt: Long? = null,
    val sendAttempts: Int = 0,
    val nextRetryAt: Long = 0
)
