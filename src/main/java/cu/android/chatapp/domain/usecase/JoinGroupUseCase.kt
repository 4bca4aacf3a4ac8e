/*
 * Joins a group room under a chosen nickname via GroupChatRepository.joinRoom and returns the
 * resulting GroupChat, or the error, inside its Result.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class JoinGroupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String, nickname: String): Result<GroupChat> =
        groupChatRepository.joinRoom(roomJid, nickname)
}
