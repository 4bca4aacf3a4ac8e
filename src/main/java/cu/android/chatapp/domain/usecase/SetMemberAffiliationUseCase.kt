/*
 * Forwards a change to a member's affiliation in a group room straight to
 * GroupChatRepository.setAffiliation and returns its Result unchanged, adding no checks of its
 * own.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class SetMemberAffiliationUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String, userJid: String, affiliation: MucAffiliation): Result<Unit> {
        return groupChatRepository.setAffiliation(roomJid, userJid, affiliation)
    }
}
