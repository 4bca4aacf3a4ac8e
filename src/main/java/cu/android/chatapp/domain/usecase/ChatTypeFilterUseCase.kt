package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.ui.models.ChatType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Filters chats by type (PRIVATE / GROUP / CHANNEL).
 *
 * PRIVATE returns 1-to-1 conversations (not group rooms), GROUP returns group rooms,
 * and CHANNEL returns an empty list.
 */
class ChatTypeFilterUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val getContactsUseCase: GetContactsUseCase
) {
    /**
     * Re-emits on every change of chats or contacts because both flows are combined; the first
     * result waits until each has produced a value.
     */
    operator fun invoke(chatType: ChatType): Flow<List<Chat>> = combine(
        chatRepository.getChats(),
        getContactsUseCase()
    ) { chats, _ ->
        when (chatType) {
            ChatType.PRIVATE -> chats.filter { !it.isGroup }
            ChatType.GROUP -> chats.filter { it.isGroup }
            // CHANNEL always yields an empty list, whatever the chats contain.
            ChatType.CHANNEL -> emptyList()
        }
    }
}
