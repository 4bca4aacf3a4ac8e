package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.upload.ProgressRequestBody
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.data.remote.upload.UploadHttpException
import cu.android.chatapp.data.remote.upload.UploadNetworkException
import cu.android.chatapp.data.remote.upload.UploadSlotUnavailableException
import cu.android.chatapp.data.transfer.execute.TransferOutcome
import cu.android.chatapp.data.transfer.protocol.HttpErrorClassifier
import cu.android.chatapp.domain.Result
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smackx.httpfileupload.HttpFileUploadManager
import java.io.IOException

/**
 * Provides XEP-0363 HTTP File Upload:
 *
 * - [getServerMaxFileSize] reports the server limit as discovered from the
 *   XMPP upload service (null when discovery fails).
 * - [requestSlot] pre-flight-validates the file size against the discovered
 *   server max (or fallback) BEFORE asking the server for a slot.
 * - [upload] streams the file via OkHttp with progress reporting.
 */
open class XmppFileUploadDataSource(
    private val client: OkHttpClient,
    private val connectionProvider: () -> XMPPConnection?
) {
    /**
     * Shared log tag; the ATTACH_LIFECYCLE lines in upload use a separate tag.
     */
    private val TAG = "XmppFileUpload"

    /** Fallback limit when the upload service announces no limit. */
    private val fallbackMaxFileSize = 10L * 1024L * 1024L // 10 MB

    /** Returns the server's discovered upload size limit, or null if unknown. */
    open fun getServerMaxFileSize(): Long? {
        val connection = connectionProvider() ?: return null
        return try {
            val manager = HttpFileUploadManager.getInstanceFor(connection)
            // Discovery is a network round-trip, so it runs only until the manager reports a
            // discovered service.
            if (!manager.isUploadServiceDiscovered) {
                manager.discoverUploadService()
            }
            // Null when no default upload service is known after discovery.
            manager.defaultUploadService?.maxFileSize
        } catch (e: Exception) {
            // Any failure, discovery included, yields null, so callers fall back to their own
            // limit instead of failing.
            Log.w(TAG, "Failed to discover upload service max size", e)
            null
        }
    }

    /**
     * Request an upload slot from the XMPP HTTP upload service.
     * Returns the slot holding the PUT URL and GET URL on success.
     *
     * Pre-flight: rejects immediately when size > server max (or fallback),
     * so callers can show a friendly "file too large" without ever uploading.
     */
    open fun requestSlot(fileName: String, size: Long, contentType: String): Result<Any> {
        val connection = connectionProvider()
        if (connection == null) {
            Log.w(TAG, "event=upload_slot_requested status=NO_CONNECTION fileName=$fileName size=$size")
            return Result.Error(UploadSlotUnavailableException())
        }

        return try {
            val uploadManager = HttpFileUploadManager.getInstanceFor(connection)
            // This path never triggers discovery: if no default service is known yet, the 10 MB
            // fallback applies.
            val uploadService = uploadManager.defaultUploadService
            val serviceMax = uploadService?.maxFileSize
            val maxAllowed = serviceMax ?: fallbackMaxFileSize
            // Strictly greater: a file of exactly the limit passes. Example: 12 MB is 12582912
            // bytes, over the fallback of 10485760, so it is rejected with source=fallback.
            if (size > maxAllowed) {
                // Only a limit the service itself announces counts as "server"; for the fallback,
                // serverMaxFileSize stays null so callers do not show the fallback as the server's
                // cap.
                val cause = if (uploadService != null && uploadService.hasMaxFileSizeLimit()) "server" else "fallback"
                Log.w(TAG, "event=upload_slot_rejected fileName=$fileName size=$size serverMax=$maxAllowed source=$cause")
                return Result.Error(
                    UploadFileTooLargeException(
                        "File size $size exceeds limit $maxAllowed bytes (source=$cause)",
                        fileSizeBytes = size,
                        serverLimitBytes = if (cause == "server") maxAllowed else null
                    )
                )
            }
            // The slot is requested only after the size check passes.
            val slot = uploadManager.requestSlot(fileName, size, contentType)
            Result.Success(slot)
        } catch (e: Exception) {
            // Code is null in both payloads because no HTTP status exists in the slot phase.
            Log.w(TAG, "event=upload_slot_failed fileName=$fileName error=${e.javaClass.simpleName}: ${e.message} {\"event\":\"upload_failed\",\"phase\":\"slot\",\"code\":null,\"reason\":\"${e.javaClass.simpleName}\"}")
            Log.w(TAG, "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"slot\",\"code\":null,\"reason\":\"${e.javaClass.simpleName}\"}")
            mapSlotFailure(e)
        }
    }

    /**
     * Checked in order: XMPP error reply means the service is unavailable,
     * IllegalArgumentException means the file is too large, and anything else is returned
     * unchanged.
     */
    fun mapSlotFailure(exception: Throwable): Result<Any> {
        // The server answered the slot request with an error: the upload
        // service is treated as unavailable.
        if (exception is SmackException.SmackMessageException || exception is XMPPException.XMPPErrorException) {
            return Result.Error(UploadSlotUnavailableException())
        }
        // IllegalArgumentException is raised when the requested size exceeds
        // the service's announced maxFileSize. Surface that as a typed
        // too-large error with the live server cap.
        if (exception is IllegalArgumentException) {
            // May run service discovery over the network, and yields null when discovery fails.
            val serverMax = getServerMaxFileSize()
            // The effective max only feeds the message; serverMaxFileSize gets the discovered
            // value, which may be null.
            val effectiveMax = serverMax ?: fallbackMaxFileSize
            Log.w(TAG, "Slot rejected by server: ${exception.message} serverMax=$effectiveMax")
            return Result.Error(
                UploadFileTooLargeException(
                    message = "File size exceeds server limit of $effectiveMax bytes",
                    serverLimitBytes = getServerMaxFileSize()
                )
            )
        }
        return Result.Error(exception)
    }

    /**
     * Upload file data to the given PUT URL via OkHttp.
     */
    open fun upload(
        putUrl: String,
        fileBody: RequestBody,
        onProgress: (Float) -> Unit,
        headers: Map<String, String> = emptyMap()
    ): Result<Unit> {
        // Progress is reported while OkHttp writes the body.
        val progressBody = ProgressRequestBody(fileBody, { progress -> onProgress(progress) })
        val request = Request.Builder()
            .url(putUrl)
            .headers(headers.toHeaders())
            .put(progressBody)
            .build()
        return try {
            // Blocking call; use closes the response on both success and error.
            client.newCall(request).execute().use { response ->
                if (response.code in 200..299) {
                    Result.Success(Unit)
                } else {
                    // The logged body is cut to 512 characters; a body that cannot be read is
                    // logged as a placeholder instead of replacing the HTTP error.
                    val body = try { response.body?.string()?.take(512) } catch (_: Exception) { "<unreadable>" }
                    Log.w(TAG, "event=upload_put_failed putUrl=$putUrl httpCode=${response.code} body=$body {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":${response.code},\"reason\":\"$body\"}")
                    // This payload carries http_<code> as its reason, not the response body.
                    Log.w(TAG, "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":${response.code},\"reason\":\"http_${response.code}\"}")
                    Log.w("ATTACH_LIFECYCLE",
                        "event=UPLOAD_HTTP_RESPONSE status=ERROR extra=code=${response.code} body=$body")
                    Result.Error(UploadHttpException(response.code))
                }
            }
        } catch (e: IOException) {
            // Only IOException becomes a network error; other exceptions propagate to the caller.
            Log.w(TAG, "event=upload_put_network_error putUrl=$putUrl error=${e.message} {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":null,\"reason\":\"${e.message}\"}")
            Log.w(TAG, "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":null,\"reason\":\"network\"}")
            Result.Error(UploadNetworkException())
        }
    }

    /**
     * Same PUT as upload, but a non-2xx reply is classified from its status and headers into a
     * TransferOutcome.
     */
    open suspend fun uploadWithClassification(
        putUrl: String,
        fileBody: RequestBody,
        onProgress: (Float) -> Unit
    ): TransferOutcome {
        val progressBody = ProgressRequestBody(fileBody, { progress -> onProgress(progress) })
        val request = Request.Builder().url(putUrl).put(progressBody).build()
        return try {
            client.newCall(request).execute().use { response ->
                val httpCode = response.code
                if (httpCode in 200..299) {
                    TransferOutcome.Success()
                } else {
                    val outcome = HttpErrorClassifier.classify(httpCode, response.headers)
                    Log.w(TAG, "event=upload_put_failed putUrl=$putUrl httpCode=$httpCode outcome=$outcome {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":$httpCode}")
                    outcome
                }
            }
        } catch (e: IOException) {
            Log.w(TAG, "event=upload_put_network_error putUrl=$putUrl error=${e.message} {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":null,\"reason\":\"${e.message}\"}")
            // Every IOException is reported as retryable.
            TransferOutcome.Retryable(e)
        }
    }
}
