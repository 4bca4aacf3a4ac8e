package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AvatarUploadOutcome

/**
 * Success or failure comes back inside the domain Result, carrying an AvatarUploadOutcome on
 * success.
 */
interface AvatarUploadRepository {
    /**
     * Upload [bytes] of type [mimeType] as the avatar for the room identified
     * by [adminUsername]. [onProgress] receives the uploaded fraction.
     */
    suspend fun uploadAvatar(
        adminUsername: String,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
    ): Result<AvatarUploadOutcome>
}
