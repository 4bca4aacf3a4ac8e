/*
 * Callable wrapper that delegates directly to the repository's retryPendingMessages.
 */
package cu.android.chatapp.data.repository

internal class RetryPendingMessagesAction(
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.retryPendingMessages()
    }
}
