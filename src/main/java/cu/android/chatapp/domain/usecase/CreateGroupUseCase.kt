/*
 * Creates a multi-user chat room through the group repository and returns the created GroupChat
 * wrapped in a Result.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

// MultiUser-Chat: Create Group UseCase
class CreateGroupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    /**
     * The room name and the creator's nickname reach createRoom unchanged, with no checks here.
     */
    suspend operator fun invoke(name: String, nickname: String): Result<GroupChat> {
        return groupChatRepository.createRoom(name, nickname)
    }
}
