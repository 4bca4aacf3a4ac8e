/*
 * Sends privacy IQs through the gateway on the IO dispatcher: block, unblock, list blocked users,
 * and read or update settings. Every outcome becomes a Result. Each public method calls
 * sendWithRetry, which throws a mapped PrivacyException. The public method catches it, logs it and
 * returns Result.Error. A response of the wrong type becomes an UNEXPECTED error.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.IqGateway
import cu.android.chatapp.data.remote.xmpp.extension.privacy.BlockIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetBlockedIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetBlockedResult
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetPrivacySettingsIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.GetPrivacySettingsResult
import cu.android.chatapp.data.remote.xmpp.extension.privacy.PrivacyErrorMapper
import cu.android.chatapp.data.remote.xmpp.extension.privacy.UnblockIq
import cu.android.chatapp.data.remote.xmpp.extension.privacy.UpdatePrivacySettingsIq
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.privacy.PrivacyErrorKind
import cu.android.chatapp.domain.model.privacy.PrivacyException
import cu.android.chatapp.domain.model.privacy.PrivacyLevel
import cu.android.chatapp.domain.model.privacy.PrivacySettings
import cu.android.chatapp.domain.repository.PrivacyRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import org.jivesoftware.smack.packet.IQ

/**
 * Implementacion de [PrivacyRepository] que envia los IQs de privacidad
 * a traves de [IqGateway].
 *
 * - Cada operacion tolera un reintento corto ante timeout.
 * - El mapeo de errores a [PrivacyException] vive en [PrivacyErrorMapper].
 */
@Singleton
class PrivacyRepositoryImpl @Inject constructor(
    private val iqGateway: IqGateway
) : PrivacyRepository {

    companion object {
        private const val TAG = "PrivacyRepository"

        /**
         * With 2 attempts, an operation is sent once and retried at most once. Between the two
         * sends it pauses RETRY_DELAY_MS, which is 1 second.
         */
        private const val MAX_ATTEMPTS = 2
        private const val RETRY_DELAY_MS = 1000L
    }

    // ── Reintento + envio ────────────────────────────────────────────

    private suspend fun sendWithRetry(
        operation: String,
        buildIq: () -> IQ
    ): IQ? {
        var lastError: PrivacyException? = null
        for (attempt in 0 until MAX_ATTEMPTS) {
            try {
                // buildIq runs again on every attempt, so a retry sends a newly built IQ rather
                // than the one that timed out.
                return iqGateway.sendIqOrThrow(buildIq())
            } catch (e: Exception) {
                val mapped = PrivacyErrorMapper.from(operation, e)
                // Any error that is not a timeout is thrown at once. A timeout on attempt index 1
                // (MAX_ATTEMPTS - 1) is also thrown. So only a timeout on the first attempt leads
                // to the delay and a second send.
                if (mapped.kind != PrivacyErrorKind.TIMEOUT || attempt == MAX_ATTEMPTS - 1) {
                    throw mapped
                }
                lastError = mapped
                Log.w(TAG, "$operation timed out (attempt ${attempt + 1}/$MAX_ATTEMPTS), retrying in ${RETRY_DELAY_MS}ms")
                delay(RETRY_DELAY_MS.milliseconds)
            }
        }
        // Each pass of the loop either returns or throws. This line runs only if the loop makes no
        // pass, which needs MAX_ATTEMPTS to be zero or less.
        throw lastError ?: PrivacyException(PrivacyErrorKind.UNEXPECTED, "$operation failed")
    }

    /**
     * Names the IQ type of the reply in the message, or "null" when there was no reply. It is not
     * passed through logAndError, so it is not logged.
     */
    private fun unexpectedResponse(operation: String, response: IQ?): Result.Error {
        val err = PrivacyException(
            PrivacyErrorKind.UNEXPECTED,
            "$operation: respuesta inesperada del servidor (${response?.type ?: "null"})"
        )
        return Result.Error(err)
    }

    private fun logAndError(operation: String, e: PrivacyException): Result.Error {
        Log.e(TAG, "$operation failed [${e.kind}]", e)
        return Result.Error(e)
    }

    // ── Operaciones publicas ─────────────────────────────────────────

    override suspend fun blockUser(contact: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Success is reported whenever the send does not throw. The content of the reply is
            // not checked.
            sendWithRetry("blockUser", { BlockIq(contact) })
            Result.Success(Unit)
        } catch (e: PrivacyException) {
            logAndError("blockUser", e)
        }
    }

    override suspend fun unblockUser(contact: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            sendWithRetry("unblockUser", { UnblockIq(contact) })
            Result.Success(Unit)
        } catch (e: PrivacyException) {
            logAndError("unblockUser", e)
        }
    }

    override suspend fun getBlockedUsers(limit: Int, offset: Int): Result<List<String>> =
        withContext(Dispatchers.IO) {
            try {
                val response = sendWithRetry("getBlockedUsers", { GetBlockedIq(limit, offset) })
                (response as? GetBlockedResult)?.let {
                    // For example, " a@x , ,b@y" gives ["a@x", "b@y"].
                    Result.Success(it.blockedJids.toBlockedJidList())
                } ?: unexpectedResponse("getBlockedUsers", response)
            } catch (e: PrivacyException) {
                logAndError("getBlockedUsers", e)
            }
        }

    override suspend fun getPrivacySettings(): Result<PrivacySettings> = withContext(Dispatchers.IO) {
        try {
            val response = sendWithRetry("getPrivacySettings", { GetPrivacySettingsIq() })
            (response as? GetPrivacySettingsResult)?.let {
                // The three levels are built in this order: last, profilePhoto, info. Each comes
                // from PrivacyLevel.fromString on the matching field of the reply.
                Result.Success(
                    PrivacySettings(
                        PrivacyLevel.fromString(it.last),
                        PrivacyLevel.fromString(it.profilePhoto),
                        PrivacyLevel.fromString(it.info)
                    )
                )
            } ?: unexpectedResponse("getPrivacySettings", response)
        } catch (e: PrivacyException) {
            logAndError("getPrivacySettings", e)
        }
    }

    override suspend fun updatePrivacySettings(
        lastSeen: String?,
        profilePhoto: String?,
        info: String?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // The three values, nulls included, are passed to the IQ unchanged. As with blockUser,
            // any reply that does not throw counts as success.
            sendWithRetry("updatePrivacySettings", {
                UpdatePrivacySettingsIq(lastSeen, profilePhoto, info)
            })
            Result.Success(Unit)
        } catch (e: PrivacyException) {
            logAndError("updatePrivacySettings", e)
        }
    }
}

/**
 * Splits on commas, trims each piece and drops blank pieces. A null, empty or blank input gives an
 * empty list.
 */
internal fun String?.toBlockedJidList(): List<String> =
    if (isNullOrBlank()) emptyList()
    else split(",").map { it.trim() }.filter { it.isNotBlank() }
