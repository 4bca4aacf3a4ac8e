package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Obtiene el flujo reactivo de chats del usuario.
 * Ordenados por el último mensaje, los más recientes primero.
 */
class GetChatsUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * Sorting repeats on every emission; the sort is stable, so chats with equal lastMessageAt
     * keep repository order.
     */
    operator fun invoke(): Flow<List<Chat>> =
        chatRepository.getChats().map { chats -> chats.sortedByDescending { it.lastMessageAt } }
}
