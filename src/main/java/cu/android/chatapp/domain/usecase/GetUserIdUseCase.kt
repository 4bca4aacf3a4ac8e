/*
 * Suspending pass-through to UserInfoRepository.getUserId whose Result is returned unchanged;
 * nothing thrown is caught here.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject

/**
 * Obtiene el userId del servidor para un JID
 */
class GetUserIdUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) {
    /**
     * Argument order matters: from goes first and user second, matching the repository call.
     */
    suspend operator fun invoke(
        from: String,
        user: String
    ): Result<String> = userInfoRepository.getUserId(from, user)
}
