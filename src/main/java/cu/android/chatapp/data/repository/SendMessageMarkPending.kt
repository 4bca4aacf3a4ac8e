/*
 * Sets the message's stored status to PENDING and returns any DAO exception as a failed Result
 * instead of throwing it.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.Message

internal class SendMessageMarkPending(
    private val repository: GroupChatRepositoryImpl,
    private val message: Message,
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        repository.messageDao.updateMessageStatus(message.id, "PENDING")
    }
}
