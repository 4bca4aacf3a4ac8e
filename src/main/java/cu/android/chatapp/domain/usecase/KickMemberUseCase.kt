/*
 * Removes a user from a group room via GroupChatRepository.kickUser; unlike an invite, the caller
 * must always supply a reason.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class KickMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) {
    suspend operator fun invoke(roomJid: String, userJid: String, reason: String): Result<Unit> =
        groupChatRepository.kickUser(roomJid, userJid, reason)
}
