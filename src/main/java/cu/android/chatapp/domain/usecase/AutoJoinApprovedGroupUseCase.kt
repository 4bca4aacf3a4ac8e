package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.GroupChatRepository
import cu.android.chatapp.util.toLocalPart
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Joins a room without asking the user for a nickname: the own nickname is used,
 * falling back to the local part of the saved JID and finally to [FALLBACK].
 */
class AutoJoinApprovedGroupUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(roomJid: String): Result<GroupChat> =
        groupChatRepository.joinRoom(roomJid, resolveNickname(), false)

    /**
     * A blank own nickname is treated like a missing one, so the saved JID's local part is tried
     * next. first() reads a single emission and suspends until the flow provides one.
     */
    private suspend fun resolveNickname(): String =
        authRepository.ownNickname.first()?.takeIf { it.isNotBlank() }
            ?: authRepository.getSavedJid()?.toLocalPart()
            ?: FALLBACK

    private companion object {
        const val FALLBACK = "user"
    }
}
