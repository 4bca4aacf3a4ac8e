package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Caso de uso: obtiene la información completa del perfil de otro usuario.
 *
 * Requiere el JID del solicitante y el JID del usuario objetivo.
 */
class GetFullUserUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
) {
    /**
     * from is the requester's JID and user is the target's; both are plain strings, so a swap goes
     * unnoticed.
     */
    suspend operator fun invoke(from: String, user: String): Result<UserProfile?> =
        userInfoRepository.getUser(from, user)
}
