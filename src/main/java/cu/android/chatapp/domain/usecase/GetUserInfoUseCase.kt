package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Obtiene los datos de un usuario
 */
class GetUserInfoUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) {
    /**
     * @param forceRefresh si true invalida la caché del usuario antes de consultar
     */
    suspend operator fun invoke(
        from: String,
        toJid: String,
        forceRefresh: Boolean = false
    ): Result<UserProfile> {
        // Invalidation runs before the fetch, so that fetch cannot be answered from the cached
        // entry for toJid.
        if (forceRefresh) userInfoRepository.invalidateCache(toJid)
        return userInfoRepository.getUserInfo(from, toJid)
    }
}
