package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.Message

/**
 * Marca el mensaje estructurado como 'SENT'.
 */
internal suspend fun ChatRepositoryImpl.markStructuredSent(domainMessage: Message) {
    // Updates only the message status, not the chat preview.
    messageDao.updateMessageStatus(domainMessage.id, "SENT")
}
