/*
 * Turns the chat list and the missed-call count into one stream of badge counters, recomputed
 * whenever either source emits.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.ChatBadges
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines the unread counts of direct and group chats with the missed-call count
 * into badge counters.
 */
class ChatBadgesUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val callHistoryRepository: CallHistoryRepository,
) {
    /**
     * Counts chats, not messages: two direct chats with 3 and 0 unread plus one group with 5 give
     * ChatBadges(1, 1, missed). combine emits only after both flows have emitted once.
     */
    operator fun invoke(): Flow<ChatBadges> = combine(
        chatRepository.getChats(),
        callHistoryRepository.observeMissedCount(),
    ) { chats, missed ->
        ChatBadges(
            chats.count { !it.isGroup && it.unreadCount > 0 },
            chats.count { it.isGroup && it.unreadCount > 0 },
            missed,
        )
    }
}
