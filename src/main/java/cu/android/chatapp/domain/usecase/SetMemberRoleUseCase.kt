/*
 * Forwards a change to a member's role in a group room to GroupChatRepository.setRole and returns
 * that Result as is, with no extra validation.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class SetMemberRoleUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String, userJid: String, role: MucRole): Result<Unit> {
        return groupChatRepository.setRole(roomJid, userJid, role)
    }
}
