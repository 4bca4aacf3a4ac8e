/*
 * Exposes a single group from the group chat repository as a Flow keyed by room JID.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.repository.GroupChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emitted values are nullable, so collectors must handle the case where no group is present.
 */
class GetGroupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
) {
    /** Flujo reactivo del grupo. */
    operator fun invoke(roomJid: String): Flow<GroupChat?> =
        groupChatRepository.getGroup(roomJid)

}
