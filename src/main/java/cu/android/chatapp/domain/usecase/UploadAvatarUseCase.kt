/*
 * Passes an avatar upload to the avatar upload repository, naming the admin username, the image
 * bytes and the MIME type, and returns the repository's Result.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AvatarUploadOutcome
import cu.android.chatapp.domain.repository.AvatarUploadRepository

import javax.inject.Inject

class UploadAvatarUseCase @Inject constructor(
    private val repository: AvatarUploadRepository,
) {
    /**
     * onProgress goes to the repository as is; this method neither calls it nor checks its values.
     */
    suspend operator fun invoke(
        adminUsername: String,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
    ): Result<AvatarUploadOutcome> =
        repository.uploadAvatar(adminUsername, bytes, mimeType, onProgress)
}
