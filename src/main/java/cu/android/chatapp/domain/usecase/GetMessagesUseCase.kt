/*
 * Exposes a chat's message list as a Flow by passing the chat id to ChatRepository, with no
 * filtering or transformation.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Message
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMessagesUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    operator fun invoke(chatId: String): Flow<List<Message>> =
        chatRepository.getMessages(chatId)
}
