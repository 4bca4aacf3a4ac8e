/*
 * Fetches profiles for a whole list of users with a single getUsersInfo call and returns the
 * repository's Result as is.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Obtiene datos de múltiples usuarios
 */
class GetUsersInfoUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) {
    /**
     * An empty list is also forwarded without any check.
     */
    suspend operator fun invoke(
        from: String,
        users: List<String>
    ): Result<List<UserProfile>> = userInfoRepository.getUsersInfo(from, users)
}
