package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.util.toLocalPart

/**
 * Upsert del chat con la vista previa del payload estructurado y guardado del mensaje ya armado; los datos
 * del chat existente se conservan cuando lo hay.
 */
internal suspend fun ChatRepositoryImpl.upsertStructuredChat(
    toJid: String,
    jsonPayload: String,
    domainMessage: Message,
    structuredOutgoing: Boolean,
    encrypt: Boolean,
) {
    // Existing name, unread count, pin, mute and encryption flag are kept; a new chat uses the JID
    // local part and the encrypt argument.
    val existing = chatDao.getChatById(toJid)
    chatDao.upsertChat(
        ChatEntity(
            id = toJid,
            contactJid = toJid,
            name = existing?.name ?: toJid.toLocalPart(),
            false,
            null,
            lastMessageText = lastMessagePreview(jsonPayload, existing?.lastMessageText),
            lastMessageAt = domainMessage.timestamp,
            unreadCount = existing?.unreadCount ?: 0,
            isPinned = existing?.isPinned ?: false,
            isMuted = existing?.isMuted ?: false,
            null,
            lastMessageStatus = domainMessage.status.ordinal,
            isLastMessageMine = structuredOutgoing,
            isEncrypted = existing?.isEncrypted ?: encrypt,
        ),
    )
    messageDao.upsertMessage(domainMessage.toEntity())
}
