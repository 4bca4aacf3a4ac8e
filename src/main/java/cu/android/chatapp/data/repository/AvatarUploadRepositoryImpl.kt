package cu.android.chatapp.data.repository

import android.util.Log

import cu.android.chatapp.data.remote.upload.AvatarUploadDataSource
import cu.android.chatapp.data.remote.upload.PresignedUrlExpiredException
import cu.android.chatapp.data.remote.xmpp.S3ProfileUploadIqService
import cu.android.chatapp.data.remote.xmpp.XmppConfig
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3IqNames
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AvatarUploadErrorKind
import cu.android.chatapp.domain.model.AvatarUploadException
import cu.android.chatapp.domain.model.AvatarUploadOutcome
import cu.android.chatapp.domain.model.AvatarUploadSlot
import cu.android.chatapp.domain.repository.AvatarUploadRepository
import cu.android.chatapp.domain.repository.UserInfoRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * End-to-end admin avatar upload. Sequence: (1) request a presigned slot, (2) PUT the bytes,
 * (3) confirm the upload, (4) invalidate the cached user info and own profile.
 *
 * Failure discipline: an expired presigned URL on the PUT triggers exactly one re-request of the
 * slot — that is the only retry anywhere on this path; a second failure is surfaced as a terminal
 * failure. A confirm failure after a successful PUT is also surfaced.
 */
@Singleton
class AvatarUploadRepositoryImpl @Inject constructor(
    private val iqService: S3ProfileUploadIqService,
    private val uploadDataSource: AvatarUploadDataSource,
    private val userInfoRepository: UserInfoRepository,
    private val xmppConfig: XmppConfig,
) : AvatarUploadRepository {

    override suspend fun uploadAvatar(
        adminUsername: String,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
    ): Result<AvatarUploadOutcome> {
        // Unrecognised MIME types fall back to the "jpg" extension.
        val extension = S3IqNames.fileExtensionFor(mimeType) ?: "jpg"
        val roomJid = "$adminUsername@${xmppConfig.host}"

        // 1. Request a presigned slot.
        var slot = requestSlot(roomJid, bytes.size.toLong(), extension)
            ?: return failure(AvatarUploadErrorKind.SLOT_UNAVAILABLE)

        // 2. PUT the bytes — with exactly one slot re-request if the URL has already expired (403).
        var put = doUpload(slot, bytes, mimeType, onProgress)
        // Both a server 403 and the local near-expiry check in doUpload arrive here as
        // PresignedUrlExpiredException, so either one triggers the single re-request. Any other
        // error skips the retry.
        if (put is Result.Error && put.exception is PresignedUrlExpiredException) {
            Log.w(TAG, "Presigned URL expired (403); re-requesting slot once")
            slot = requestSlot(roomJid, bytes.size.toLong(), extension)
                ?: return failure(AvatarUploadErrorKind.SLOT_UNAVAILABLE)
            // slot has been reassigned, so confirm and the returned URL use the second slot. If
            // this attempt fails too, it is reported as UPLOAD_FAILED below.
            put = doUpload(slot, bytes, mimeType, onProgress)
        }
        if (put is Result.Error) {
            return failure(AvatarUploadErrorKind.UPLOAD_FAILED)
        }

        // 3. Confirm the upload.
        val confirmResult = iqService.confirm(slot.clientId, slot.bucket.orEmpty(), slot.key.orEmpty())
        // The bytes are already stored at this point, but the cache is left untouched when confirm
        // fails.
        if (confirmResult is Result.Error) {
            return failure(AvatarUploadErrorKind.CONFIRM_FAILED)
        }

        // 4. Invalidate the cached user info and own profile.
        userInfoRepository.invalidateCache(adminUsername)
        userInfoRepository.invalidateMyProfile(adminUsername)

        return Result.Success(AvatarUploadOutcome(slot.getUrl))
    }

    /**
     * Any error from the IQ service becomes null, so its cause never reaches the caller.
     */
    private suspend fun requestSlot(roomJid: String, size: Long, extension: String): AvatarUploadSlot? {
        val result = iqService.requestSlot(roomJid, size, extension)
        return if (result is Result.Success) result.data else null
    }

    /**
     * PUTs the bytes, but if the presigned slot has a known expiry that is already inside the
     * [SLOT_EXPIRY_MARGIN_SECONDS] window, skip the PUT and return [PresignedUrlExpiredException]
     * immediately so that a fresh slot can be requested instead.
     */
    private suspend fun doUpload(
        slot: AvatarUploadSlot,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
    ): Result<Unit> {
        val expiresAt = slot.expiresEpochSeconds
        // A slot with no expiry skips this check and relies on the server rejecting a stale URL.
        if (expiresAt != null) {
            // Milliseconds are truncated to whole seconds. For example, expiresAt 1000 with now at
            // 975 gives 25, which is within the 30 s margin, so the PUT is skipped.
            val secondsRemaining = expiresAt - System.currentTimeMillis() / 1_000L
            if (secondsRemaining <= SLOT_EXPIRY_MARGIN_SECONDS) {
                Log.w(TAG, "Slot expires in ${secondsRemaining}s (margin ${SLOT_EXPIRY_MARGIN_SECONDS}s); skipping PUT")
                return Result.Error(PresignedUrlExpiredException())
            }
        }
        return uploadDataSource.upload(
            slot.putUrl,
            bytes,
            mimeType,
            onProgress,
            slot.headers,
        )
    }

    private fun failure(kind: AvatarUploadErrorKind): Result<AvatarUploadOutcome> {
        Log.w(TAG, "avatar upload failed: $kind")
        return Result.Error(AvatarUploadException(kind))
    }

    private companion object {
        const val TAG = "AvatarUploadRepository"
        const val SLOT_EXPIRY_MARGIN_SECONDS = 30L
    }
}
