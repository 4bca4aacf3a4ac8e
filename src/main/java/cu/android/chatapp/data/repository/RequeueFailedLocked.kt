/*
 * Requeues each given message by resetting its send attempts and then setting its status to
 * PENDING.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity

internal suspend fun ChatRepositoryImpl.requeueFailedLocked(failed: List<MessageEntity>) {
        for (entity in failed) {
            messageDao.resetSendAttempts(entity.id)
            messageDao.updateMessageStatus(entity.id, "PENDING")
        }
    }
