/*
 * Sets the given message's stored status to SENT, found by its id.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal suspend fun ChatRepositoryImpl.retryMarkSent3(entity: MessageEntity) {
        messageDao.updateMessageStatus(entity.id, "SENT")
    }
