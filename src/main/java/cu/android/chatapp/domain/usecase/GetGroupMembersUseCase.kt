/*
 * Fetches a group's members for a room JID as a one-shot suspend call and returns the group chat
 * repository's Result unchanged.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject

/**
 * Obtiene la lista de miembros de un grupo.
 */
class GetGroupMembersUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
) {
    suspend operator fun invoke(roomJid: String): Result<List<GroupMember>> =
        groupChatRepository.getMembers(roomJid)
}
