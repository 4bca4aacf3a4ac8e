/*
 * Converts chats between the stored ChatEntity row and the domain Chat in both directions. The
 * domain side gets its contact name from the caller, and the last message status is stored as an
 * enum ordinal.
 */
package cu.android.chatapp.data.local.mapper

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.MessageStatus

/**
 * contactName comes from the caller, not from the entity's name column. A null contactJid becomes
 * an empty string. A status ordinal outside MessageStatus.entries maps to null instead of
 * throwing.
 */
fun ChatEntity.toDomain(contactName: String): Chat = Chat(
    id = id,
    contactJid = contactJid ?: "",
    contactName = contactName,
    isGroup = isGroup,
    roomJid = roomJid,
    lastMessageText = lastMessageText,
    lastMessageAt = lastMessageAt,
    unreadCount = unreadCount,
    isPinned = isPinned,
    isMuted = isMuted,
    draft = draft,
    lastMessageStatus = lastMessageStatus?.let { MessageStatus.entries.getOrNull(it) },
    isLastMessageMine = isLastMessageMine,
    isEncrypted = isEncrypted
)

/**
 * Writes contactName into the name column and stores lastMessageStatus as its ordinal, so
 * reordering MessageStatus changes how existing rows read back.
 */
fun Chat.toEntity(): ChatEntity = ChatEntity(
    id = id,
    contactJid = contactJid,
    name = contactName,
    isGroup = isGroup,
    roomJid = roomJid,
    lastMessageText = lastMessageText,
    lastMessageAt = lastMessageAt,
    unreadCount = unreadCount,
    isPinned = isPinned,
    isMuted = isMuted,
    draft = draft,
    lastMessageStatus = lastMessageStatus?.ordinal,
    isLastMessageMine = isLastMessageMine,
    isEncrypted = isEncrypted
)
