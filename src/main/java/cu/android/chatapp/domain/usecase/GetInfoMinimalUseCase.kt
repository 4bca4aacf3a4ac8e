package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Caso de uso: obtiene información básica del perfil de uno o varios usuarios.
 */
class GetInfoMinimalUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
) {
    /**
     * Looks up several users in one call; an empty list still goes to the repository.
     */
    suspend operator fun invoke(from: String, users: List<String>): Result<List<UserProfile>> =
        userInfoRepository.getInfoMinimal(from, users)
}
