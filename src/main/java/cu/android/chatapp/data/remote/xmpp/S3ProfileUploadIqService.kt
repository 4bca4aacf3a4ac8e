/*
 * Wraps the avatar upload handshake into two suspending calls that run on the IO dispatcher and
 * return Result values instead of throwing. Each call builds its IQ and sends it through
 * sendForResponse inside withRetry, then checks the reply's type and class before producing a
 * value. The two errorFrom overloads turn server rejections into S3ProfileUploadIqException, which
 * withRetry passes straight through; other failures are retried and finally wrapped in that same
 * exception type. requestSlot sends its key as the IQ clientId and stores it on the slot, and
 * confirm sends whatever clientId it is given in the same field.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.extension.s3.S3DoneIq
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3DoneResult
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3ErrorResult
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3SlotResult
import cu.android.chatapp.data.remote.xmpp.extension.s3.S3UploadSlotIq
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AvatarUploadSlot

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.StandardExtensionElement

/**
 * IQ plumbing over [IqGateway] for uploading the user's own profile avatar:
 * requests an S3 upload slot and confirms the finished upload.
 * Transport failures are retried with exponential backoff; server rejections are not.
 */
@Singleton
class S3ProfileUploadIqService @Inject constructor(
    private val iqGateway: IqGateway
) {

    companion object {
        private const val TAG = "S3ProfileUploadIqService"
        private const val IQ_TIMEOUT_MS = 15_000L
        /**
         * Counts total attempts, not extra retries, so the block runs at most three times.
         */
        private const val MAX_RETRIES = 3
        /**
         * Doubled for each failed attempt, so the waits before the second and third attempts are
         * 1000 ms and 2000 ms.
         */
        private const val BASE_RETRY_DELAY_MS = 1_000L
    }

    /**
     * Requests an upload slot for the avatar bytes. A fresh idempotency key is
     * generated per call and attached to the returned slot.
     */
    suspend fun requestSlot(
        room: String,
        fileSize: Long,
        fileExtension: String
    ): Result<AvatarUploadSlot> = withContext(Dispatchers.IO) {
        // The key is created once, outside withRetry, so every retry sends the same clientId for
        // this one request.
        val idempotencyKey = UUID.randomUUID().toString()
        try {
            val slot = withRetry("requestSlot($idempotencyKey)") {
                val response = sendForResponse(
                    S3UploadSlotIq(
                        urlType = 0,
                        fileSize = fileSize,
                        fileExtension = fileExtension,
                        room = room,
                        clientId = idempotencyKey
                    )
                )
                // An error-typed reply that came back without an exception is still turned into a
                // rejection, so it is not retried.
                if (response.type == IQ.Type.error) throw errorFrom(response)
                val result = response as? S3SlotResult
                    ?: throw S3ProfileUploadIqException(S3ProfileUploadIqError.internal("Respuesta inesperada del servidor"))
                // A blank URL counts as missing, and either missing URL fails the call as a
                // rejection without another attempt.
                val putUrl = result.putUrl?.takeIf(String::isNotBlank)
                    ?: throw S3ProfileUploadIqException(S3ProfileUploadIqError.internal("Slot sin put_url"))
                val getUrl = result.getUrl?.takeIf(String::isNotBlank)
                    ?: throw S3ProfileUploadIqException(S3ProfileUploadIqError.internal("Slot sin get_url"))
                AvatarUploadSlot(
                    putUrl,
                    getUrl,
                    null,
                    result.headers,
                    null,
                    null,
                    idempotencyKey
                ).withParsedBucketKeyFromPut()
            }
            Result.Success(slot)
        } catch (e: S3ProfileUploadIqException) {
            Result.Error(e)
        } catch (e: Exception) {
            // Only failures that are not the service's own exception reach this branch and get
            // logged, while rejections return without a log entry.
            Log.e(TAG, "requestSlot failed", e)
            Result.Error(e)
        }
    }

    /**
     * Confirms a finished upload to the given bucket/key. Succeeds only when the
     * server answers with an [S3DoneResult].
     */
    suspend fun confirm(
        clientId: String,
        bucket: String,
        key: String
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            val succeeded = withRetry("confirm($clientId)") {
                val response = sendForResponse(
                    S3DoneIq(
                        bucket = bucket,
                        key = key,
                        clientId = clientId
                    )
                )
                if (response.type == IQ.Type.error) throw errorFrom(response)
                // Any other reply class is refused, even when its type is not error.
                if (response !is S3DoneResult)
                    throw S3ProfileUploadIqException(S3ProfileUploadIqError.internal("Respuesta inesperada del servidor"))
                // The value is always true, so failures surface as Result.Error and never as
                // Success(false).
                true
            }
            Result.Success(succeeded)
        } catch (e: S3ProfileUploadIqException) {
            Result.Error(e)
        } catch (e: Exception) {
            Log.e(TAG, "confirm failed", e)
            Result.Error(e)
        }
    }

    /**
     * Example: attempt 0 fails with a transport exception, so nextAttempt is 1 and the loop waits
     * 1000 ms. Attempt 1 fails and the loop waits 2000 ms. Attempt 2 fails, nextAttempt 3 reaches
     * MAX_RETRIES, and the cause's message is wrapped in an internal error.
     */
    private suspend fun <T> withRetry(operation: String, block: () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: S3ProfileUploadIqException) {
                // Don't retry definitive server rejections.
                throw e
            } catch (e: Exception) {
                val nextAttempt = attempt + 1
                if (nextAttempt >= MAX_RETRIES) {
                    throw S3ProfileUploadIqException(S3ProfileUploadIqError.internal("Fallo de conexión: ${e.message}"))
                }
                // Attempt 0 gives 1000 ms and attempt 1 gives 2000 ms; attempt 2 never reaches
                // this line.
                val delayMs = BASE_RETRY_DELAY_MS * (1L shl attempt)
                Log.w(TAG, "Retry $nextAttempt/$MAX_RETRIES for $operation (delay=${delayMs}ms)")
                delay(delayMs)
                attempt = nextAttempt
            }
        }
    }

    /**
     * Sends [iq] through [IqGateway.sendIqOrThrow]; an XMPP error response is
     * converted into an [S3ProfileUploadIqException], any other failure propagates.
     */
    private fun sendForResponse(iq: IQ): IQ = try {
        // Only XMPPErrorException is converted here, so other exceptions, such as timeouts or
        // connection failures, escape to withRetry and are retried.
        iqGateway.sendIqOrThrow(iq)
    } catch (e: XMPPException.XMPPErrorException) {
        throw errorFrom(e)
    }

    private fun errorFrom(e: XMPPException.XMPPErrorException): S3ProfileUploadIqException {
        val stanzaError = e.stanzaError
        // The todus:error extension takes precedence, and its cn and m attributes supply the code
        // and message, each with its own fallback.
        val ext = stanzaError?.getExtension<StandardExtensionElement>("error", "todus:error")
        return if (ext != null) {
            S3ProfileUploadIqException(
                S3ProfileUploadIqError(
                    code = ext.getAttributeValue("cn") ?: "ERR_S3_INTERNAL",
                    message = ext.getAttributeValue("m") ?: "Error de servidor"
                )
            )
        } else {
            // Without the extension, the stanza's standard condition becomes the code, and the
            // descriptive text, or else the exception message, becomes the message.
            S3ProfileUploadIqException(
                S3ProfileUploadIqError(
                    code = stanzaError?.condition?.toString() ?: "ERR_S3_INTERNAL",
                    message = stanzaError?.descriptiveText ?: e.message ?: "Error del servidor"
                )
            )
        }
    }

    /**
     * Handles error-typed replies that were returned as IQ objects rather than thrown as
     * exceptions.
     */
    private fun errorFrom(response: IQ): S3ProfileUploadIqException = when (response) {
        is S3ErrorResult -> S3ProfileUploadIqException(
            S3ProfileUploadIqError(
                code = response.errorCode,
                message = response.errorMessage
            )
        )
        else -> {
            // The error may also be carried as a todus:error extension inside the stanza error.
            val ext = response.error?.getExtension<StandardExtensionElement>("error", "todus:error")
            if (ext != null) {
                S3ProfileUploadIqException(
                    S3ProfileUploadIqError(
                        code = ext.getAttributeValue("cn") ?: "ERR_S3_INTERNAL",
                        message = ext.getAttributeValue("m") ?: "Error de servidor"
                    )
                )
            } else {
                // The reply is neither a typed error result nor carries the extension, so only a
                // generic internal error remains.
                S3ProfileUploadIqException(
                    S3ProfileUploadIqError.internal("Error de servidor")
                )
            }
        }
    }
}
