/*
 * Fetches the app's version update info over XMPP: getUpdateInfo resolves the authenticated user's
 * domain, then withRetry runs fetchUpdateInfo, which sends a request IQ to that domain and maps
 * the reply. Exceptions thrown while sending are retried, up to three attempts with growing
 * delays, while bad or missing replies fail at once; each outcome reaches the caller as a Result.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log

import cu.android.chatapp.data.remote.xmpp.extension.version.VersionGetUpdateInfoIq
import cu.android.chatapp.data.remote.xmpp.extension.version.VersionGetUpdateInfoResult
import cu.android.chatapp.data.remote.xmpp.extension.version.VersionUpdateInfoResult
import cu.android.chatapp.domain.Result

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.packet.IQ

/**
 * Service para consultar actualización por versión de app.
 */
@Singleton
class VersionUpdateInfoService @Inject constructor(
    private val iqGateway: IqGateway,
    private val userDomainResolver: IqUserDomainResolver
) : VersionUpdateInfoGateway {

    companion object {
        private const val TAG = "VersionUpdateInfoService"
        /**
         * Counts total attempts, not extra retries: the third failure ends the loop.
         */
        private const val MAX_RETRIES = 3
        private const val IQ_TIMEOUT_MS = 15_000L
        private const val BASE_RETRY_DELAY_MS = 1_000L
    }

    /**
     * Runs block until it returns; a VersionUpdateInfoException passes straight through, any other
     * exception waits and retries, and the third such failure is rethrown as
     * VersionUpdateInfoException carrying the original message.
     */
    private suspend fun <T> withRetry(operation: String, block: () -> T): T {
        var retries = 0
        while (true) {
            try {
                return block()
            } catch (e: VersionUpdateInfoException) {
                throw e
            } catch (e: Exception) {
                retries++
                if (retries >= MAX_RETRIES) {
                    throw VersionUpdateInfoException("Fallo de conexión: ${e.message}")
                }
                // Backoff exponencial: 1s, 2s, ...
                val delayMs = BASE_RETRY_DELAY_MS * (1L shl (retries - 1))
                Log.w(TAG, "Retry $retries/$MAX_RETRIES for $operation (delay=${delayMs}ms)")
                delay(delayMs)
            }
        }
    }

    override suspend fun getUpdateInfo(): Result<VersionUpdateInfoResult> = withContext(Dispatchers.IO) {
        // A null domain returns an Error before any IQ is sent or retried.
        val domain = userDomainResolver.resolve()
            ?: return@withContext Result.Error(
                VersionUpdateInfoException("No hay dominio del usuario autenticado")
            )

        try {
            val result = withRetry("getUpdateInfo") { fetchUpdateInfo(domain) }
            Result.Success(result)
        } catch (e: VersionUpdateInfoException) {
            Result.Error(e)
        } catch (e: Exception) {
            Log.e(TAG, "getUpdateInfo failed", e)
            Result.Error(e)
        }
    }

    /**
     * Blocking call; every bad outcome below throws the typed exception, so withRetry retries only
     * exceptions raised by sendIqAndWait itself.
     */
    fun fetchUpdateInfo(domain: String): VersionUpdateInfoResult {
        val request = VersionGetUpdateInfoIq(domain)
        val response = iqGateway.sendIqAndWait(request)
        return when {
            response == null -> throw VersionUpdateInfoException("Sin respuesta del servidor")
            response.type == IQ.Type.error -> throw VersionUpdateInfoException("Error del servidor")
            response is VersionGetUpdateInfoResult -> response.toData()
            else -> throw VersionUpdateInfoException("Respuesta inesperada del servidor")
        }
    }
}
