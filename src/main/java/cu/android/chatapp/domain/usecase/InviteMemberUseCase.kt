/*
 * Invites one user to a group room through GroupChatRepository and returns its Result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class InviteMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    /**
     * reason defaults to an empty string, which is passed on as is.
     */
    suspend operator fun invoke(roomJid: String, userJid: String, reason: String = ""): Result<Unit> =
        groupChatRepository.inviteUser(roomJid, userJid, reason)
}
