package cu.android.chatapp.data.remote.upload

import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator
import cu.android.chatapp.domain.Result
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Uploads avatar bytes to a presigned PUT URL.
 *
 * [upload] runs [TransferRequestValidator] against [putUrl] on
 * `Dispatchers.IO` before anything touches the network; a blocked URL is
 * reported as [AvatarUploadBlockedException].
 */
@Singleton
class AvatarUploadDataSource @Inject constructor(
    private val client: OkHttpClient,
    private val urlSafetyValidator: TransferRequestValidator,
) {

    /**
     * Uploads [bytes] to [putUrl] via HTTP PUT with Content-Type [mimeType].
     *
     * Returns [Result.Success] on a 2xx response, [Result.Error] with
     * [PresignedUrlExpiredException] on 403, or
     * [AvatarUploadHttpException] for other non-2xx codes, or
     * [AvatarUploadNetworkException] on IO failure.
     */
    suspend fun upload(
        putUrl: String,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
        headers: Map<String, String> = emptyMap(),
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Validation runs first, so a blocked URL never gets a request built or a connection
        // opened.
        when (val validation = urlSafetyValidator.validate(putUrl)) {
            is TransferRequestValidator.ValidationResult.Blocked ->
                Result.Error(AvatarUploadBlockedException(validation.outcome))
            is TransferRequestValidator.ValidationResult.Safe -> proceed(
                putUrl = putUrl,
                bytes = bytes,
                mimeType = mimeType,
                onProgress = onProgress,
                headers = headers,
            )
        }
    }

    private suspend fun proceed(
        putUrl: String,
        bytes: ByteArray,
        mimeType: String,
        onProgress: (Float) -> Unit,
        headers: Map<String, String> = emptyMap(),
    ): Result<Unit> {
        return try {
            // An unparseable mimeType falls back to application/octet-stream instead of failing
            // the upload.
            val mediaType = mimeType.toMediaTypeOrNull() ?: DEFAULT_MEDIA_TYPE
            val requestBuilder = Request.Builder().url(putUrl)
            // header() replaces earlier values case-insensitively, so keys differing only by case
            // leave just the last one.
            for ((name, value) in headers) {
                // Every caller header is copied except Content-Length.
                if (!name.equals("Content-Length", ignoreCase = true)) {
                    requestBuilder.header(name, value)
                }
            }
            // No isAborted is passed, so the body's abort check never fires; cancellation goes
            // through Call.cancel instead.
            val request = requestBuilder
                .put(ProgressRequestBody(bytes.toRequestBody(mediaType), onProgress))
                .build()

            // use closes the response on every branch; the body is never read.
            client.newCall(request).awaitResponse().use { response ->
                when (response.code) {
                    in 200..299 -> Result.Success(Unit)

                    // 403 is treated as an expired presigned URL; this class
                    // does not retry, the caller has to request a new URL.
                    403 -> Result.Error(PresignedUrlExpiredException())

                    else -> Result.Error(AvatarUploadHttpException(response.code))
                }
            }
        } catch (io: IOException) {
            // This must stay before the generic catch, or network failures would lose the
            // AvatarUploadNetworkException wrapper.
            Result.Error(AvatarUploadNetworkException(io))
        } catch (e: Exception) {
            // Other failures, such as an IllegalArgumentException from url() on a malformed URL,
            // are returned unwrapped.
            Result.Error(e)
        }
    }

    /**
     * Bridges OkHttp's callback API to a suspension; onFailure and onResponse each resume the
     * continuation once.
     */
    private suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { cont ->
        enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    cont.resume(response)
                }
            },
        )
        // Cancelling the coroutine cancels the in-flight Call, which stops the upload mid-body.
        cont.invokeOnCancellation { cancel() }
    }

    private companion object {
        /** Used when [proceed] cannot parse the given MIME type. */
        private val DEFAULT_MEDIA_TYPE = "application/octet-stream".toMediaTypeOrNull()
    }
}
