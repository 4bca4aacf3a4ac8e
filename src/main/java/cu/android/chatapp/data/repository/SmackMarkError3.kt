/*
 * Writes the status string ERROR for the message with the given entity's id.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal suspend fun ChatRepositoryImpl.smackMarkError3(entity: MessageEntity) {
        messageDao.updateMessageStatus(entity.id, "ERROR")
    }
