/*
 * Declares reading and updating privacy settings, plus paged listing, blocking and unblocking of
 * contacts by string.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.privacy.PrivacySettings

interface PrivacyRepository {
    suspend fun getPrivacySettings(): Result<PrivacySettings>

    /**
     * Each field defaults to null, so callers pass only the settings they mean to change.
     */
    suspend fun updatePrivacySettings(
        lastSeen: String? = null,
        profilePhoto: String? = null,
        info: String? = null
    ): Result<Unit>

    /**
     * Listing is paged and by default returns at most ten entries, starting at offset zero.
     */
    suspend fun getBlockedUsers(limit: Int = 10, offset: Int = 0): Result<List<String>>

    suspend fun blockUser(contact: String): Result<Unit>

    suspend fun unblockUser(contact: String): Result<Unit>
}
