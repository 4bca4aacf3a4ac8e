package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

/**
 * Marca como `error` cada mensaje pendiente caducado de [terminal].
 */
internal suspend fun ChatRepositoryImpl.markExpiredPendingFailed(terminal: List<MessageEntity>) {
    // Each message is updated separately. An empty list does nothing.
    terminal.forEach { messageDao.markMessageError(it.id) }
}
