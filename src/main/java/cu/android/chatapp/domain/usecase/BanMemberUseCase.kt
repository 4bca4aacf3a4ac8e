/*
 * Hands a room JID, user JID and reason to the group repository's banUser call and returns its
 * Result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

class BanMemberUseCase @Inject constructor(private val groupChatRepository: GroupChatRepository) {
    suspend operator fun invoke(roomJid: String, userJid: String, reason: String): Result<Unit> = groupChatRepository.banUser(roomJid, userJid, reason)
}
