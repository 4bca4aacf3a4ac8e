/*
 * Passes the given message's id to markMessageError, recording it as an error.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal suspend fun ChatRepositoryImpl.retryMarkError4(entity: MessageEntity) {
        messageDao.markMessageError(entity.id)
    }
