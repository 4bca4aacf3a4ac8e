/*
 * Injectable wrapper: invoking it with a chat id forwards to the chat repository's markAsRead and
 * returns that Result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject

class MarkAsReadUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(chatId: String): Result<Unit> {
        return chatRepository.markAsRead(chatId)
    }
}
