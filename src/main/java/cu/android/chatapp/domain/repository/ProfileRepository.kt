/*
 * Declares one suspend lookup that returns a UserProfile wrapped in Result.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile

interface ProfileRepository {
    suspend fun getProfile(from: String): Result<UserProfile>
}
