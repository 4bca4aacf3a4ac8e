/*
 * Leaves a group room, identified only by its JID, through GroupChatRepository.leaveRoom and
 * returns its Result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class LeaveGroupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String): Result<Unit> =
        groupChatRepository.leaveRoom(roomJid)
}
