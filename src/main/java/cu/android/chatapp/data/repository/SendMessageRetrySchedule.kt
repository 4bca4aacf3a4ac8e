/*
 * Marks a message PENDING and stores the time of its first retry, with runCatching turning any
 * exception into a failed Result.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.Message

internal class SendMessageRetrySchedule(
    private val repository: GroupChatRepositoryImpl,
    private val message: Message,
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        repository.messageDao.updateMessageStatus(message.id, "PENDING")
        val now = System.currentTimeMillis()
        // With an attempt count of 0, the policy gives the first retry time after now. If the
        // status update throws, no retry is scheduled.
        val nextRetryAt = PendingRetryPolicy.nextRetryAt(now, 0)
        repository.messageDao.scheduleNextRetry(message.id, nextRetryAt)
    }
}
