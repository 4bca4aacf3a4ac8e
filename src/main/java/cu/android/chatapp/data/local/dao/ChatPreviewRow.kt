/*
 * Flattens a chat preview into one row: chat fields first, then message and attachment fields, all
 * nullable, so a chat without a message still maps.
 */
package cu.android.chatapp.data.local.dao

/**
 * Room fills these fields from result columns matched by name.
 */
data class ChatPreviewRow(
    val chatId: String,
    val contactJid: String?,
    val chatName: String,
    val isGroup: Boolean,
    val roomJid: String?,
    val isDeleted: Boolean,
    val unreadCount: Int,
    val isPinned: Boolean,
    val isMuted: Boolean,
    val draft: String?,
    val isEncrypted: Boolean,
    val messageId: String?,
    val messageBody: String?,
    val messageTimestamp: Long?,
    val messageStatus: String?,
    val messageIsGroup: Boolean?,
    val messageIsOutgoing: Boolean?,
    val messageIsRetracted: Boolean?,
    val messageIsRetractedByModerator: Boolean?,
    val messageType: String?,
    val attachmentMediaType: String?,
    val attachmentFileName: String?,
)
