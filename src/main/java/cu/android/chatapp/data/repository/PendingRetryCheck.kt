/*
 * True if the DAO returns retryable messages as of now, or otherwise stale sending messages for
 * 60000 ms.
 */
package cu.android.chatapp.data.repository

internal class PendingRetryCheck(
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke(): Boolean {
        val now = System.currentTimeMillis()
        return repository.messageDao.getRetryableMessages(now).isNotEmpty() ||
            repository.messageDao.getStaleSendingMessages(60000L).isNotEmpty()
    }
}
