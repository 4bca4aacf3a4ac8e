/*
 * Returns the profile for the given identifier by asking UserInfoRepository.getMyProfile. A
 * Success is wrapped again with the same data, and an Error or Loading result is returned
 * unchanged.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.ProfileRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) : ProfileRepository {

    override suspend fun getProfile(from: String): Result<UserProfile> {
        val result = userInfoRepository.getMyProfile(from)
        return when (result) {
            is Result.Success -> Result.Success(result.data)
            is Result.Error -> result
            is Result.Loading -> result
        }
    }
}
