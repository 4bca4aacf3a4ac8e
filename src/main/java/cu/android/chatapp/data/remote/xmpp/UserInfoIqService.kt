/*
 * Wraps a blocking IQ gateway in suspending calls that fetch and update user profiles, each
 * running on the IO dispatcher. Every public method runs a blocking fetch helper through
 * withRetry, which retries retryable typed errors and generic exceptions with exponential backoff,
 * then folds the outcome into a Result. Server errors become UserInfoIqException through
 * errorFrom, which reads a custom error IQ, a todus:error extension or a plain XMPP condition.
 * getUserInfo, getUser and getMyProfile share in-flight requests through concurrent maps of
 * CompletableDeferred, and getUser also reuses settled outcomes for a fixed time.
 */
package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetInfoMinimalIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetInfoMinimalResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetMyProfileIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetMyProfileResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserIdIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserIdResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserInfoIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserInfoResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUserResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUsersInfoIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.GetUsersInfoResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UpdateMyProfileIq
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UpdateMyProfileResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoErrorKey
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoErrorResponse
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoErrorResult
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoResultProfile
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.StandardExtensionElement
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Servicio IQ para obtener y actualizar información de usuarios.
 * Errores tipados vía [UserInfoErrorResponse].
 *
 * ### Retry:
 * Los errores marcados `retryable` y los fallos genéricos se reintentan con backoff
 * exponencial ([BASE_RETRY_DELAY_MS], hasta [MAX_RETRIES] intentos). Los demás se
 * propagan de inmediato.
 *
 * ### Thread-safety:
 * [pendingRequests] deduplica llamadas concurrentes por JID (putIfAbsent atómico).
 */
@Singleton
class UserInfoIqService @Inject constructor(
    private val iqGateway: IqGateway
) : UserInfoIqGateway {

    companion object {
        private const val TAG = "UserInfoIqService"
        private const val IQ_TIMEOUT_MS = 15_000L
        /**
         * Tiempo máximo que un resultado settled de [getUser] se considera "fresco".
         */
        private const val GET_USER_RESULT_TTL_MS = 15_000L
        /**
         * With MAX_RETRIES = 3 and BASE_RETRY_DELAY_MS = 1000, a failing block runs at most three
         * times, waiting 1000 ms and then 2000 ms between attempts.
         */
        private const val MAX_RETRIES = 3
        private const val BASE_RETRY_DELAY_MS = 1000L
    }

    /**
     * Resultado transaccional de [getUser], keyed por usuario.
     * `error` no nulo indica que la llamada falló.
     * Expira a los [GET_USER_RESULT_TTL_MS].
     */
    private class SettledGetUserResult(
        val profile: UserProfile?,
        val error: UserInfoIqException?,
        val settledAt: Long = System.currentTimeMillis()
    )

    // ── Deduplicación de requests ────────────────────────────────────

    private val pendingRequests = ConcurrentHashMap<String, CompletableDeferred<Result<UserProfile>>>()

    /**
     * Keyed by the target user, and holds nullable profiles because a user with no profile data is
     * a success carrying null, not an error.
     */
    private val pendingGetUserRequests =
        ConcurrentHashMap<String, CompletableDeferred<Result<UserProfile?>>>()

    /**
     * Keyed by the caller's `from`, because the own profile belongs to whoever is asking rather
     * than to a target JID.
     */
    private val pendingMyProfileRequests =
        ConcurrentHashMap<String, CompletableDeferred<Result<UserProfile>>>()

    /**
     * Written only by getUser, on success and on UserInfoIqException; generic exceptions are not
     * stored, so the next call goes to the server again.
     */
    private val settledGetUserResults = ConcurrentHashMap<String, SettledGetUserResult>()

    // ── Error handling ───────────────────────────────────────────────

    private fun errorFrom(response: IQ): UserInfoIqException {
        /**
         * Picks one of three cases in order: an error IQ without an error block, a todus:error
         * extension inside the error, and any other XMPP condition; only the first two can yield a
         * retryable exception, through reported.
         */
        val error = response.error
        if (error == null) {
            // IQ de error sin el bloque <error/> estándar de XMPP: el
            // contenido del error puede venir en el propio IQ.
            if (response is UserInfoErrorResult) {
                // The custom error IQ class carries the code and message itself, so these are read
                // from it rather than from the stanza's error element.
                return reported(response.errorCode, response.errorMessage)
            }
            Log.w(TAG, "Error IQ sin cuerpo todus: id=${response.stanzaId} from=${response.from} type=${response.type}")
            // No code is available here, so the error is internal and relies on
            // UserInfoIqException's default retryable flag instead of reported's key check.
            val typed = UserInfoErrorResponse.internal("Error de servidor")
            return UserInfoIqException(typed)
        }
        // Error envuelto como extension (todus:error -> cn/m).
        val todusError = error.getExtension("error", "todus:error") as? StandardExtensionElement
        /**
         * The attributes cn and m carry the server's error code and message, the same pair that
         * UserInfoErrorResult exposes.
         */
        if (todusError != null) {
            return reported(todusError.getAttributeValue("cn"), todusError.getAttributeValue("m"))
        }
        Log.w(TAG, "Error IQ con condición XMPP: id=${response.stanzaId} from=${response.from} ${error.condition}")
        /**
         * error.toString() keeps the whole XMPP condition text as the message, since there is no
         * typed code to parse.
         */
        val typed = UserInfoErrorResponse.internal(error.toString())
        return UserInfoIqException(typed)
    }

    private fun reported(code: String?, message: String?): UserInfoIqException {
        val typed = UserInfoErrorResponse.fromAttributes(code, message)
        // Only a reported error that parses to the INTERNAL key is retryable; every other reported
        // key makes withRetry rethrow on the first attempt.
        return UserInfoIqException(typed, retryable = typed.toErrorKey() == UserInfoErrorKey.INTERNAL)
    }

    /**
     * Respuesta válida a nivel XMPP pero con un `Result` que no pertenece al
     * flujo esperado. Se devuelve como error tipado interno.
     */
    private fun typedUnexpected(response: IQ): UserInfoIqException {
        // Used when the reply is not an error but belongs to another result class; the class name,
        // type and stanza id go into both the log and the typed message.
        val detail = "Respuesta inesperada del servidor: " +
            "clase=${response.javaClass.simpleName} type=${response.type} id=${response.stanzaId}"
        Log.w(TAG, detail)
        return UserInfoIqException(UserInfoErrorResponse.internal(detail))
    }

    /**
     * Ejecuta [block] con reintentos si el error es retriable.
     * Errores retriable=false se propagan inmediatamente; otros fallos se
     * envuelven en un error interno tras agotar los intentos.
     */
    private suspend fun <T> withRetry(
        operation: String,
        block: () -> T
    ): T {
        // Trace for an error that always retries: attempt 0 fails and waits 1000 ms, attempt 1
        // fails and waits 2000 ms, attempt 2 fails and the check `attempt + 1 >= MAX_RETRIES`
        // rethrows, so the block runs three times after about 3 s of waiting.
        var attempt = 0
        while (true) {
            try {
                // block is not a suspend function, so cancellation can only interrupt the delay
                // between attempts and never the blocking IQ wait inside it.
                return block()
            } catch (e: CancellationException) {
                // Cooperative cancellation must propagate immediately.
                throw e
            } catch (e: UserInfoIqException) {
                if (!e.retryable) throw e
                if (attempt + 1 >= MAX_RETRIES) throw e
            } catch (e: Exception) {
                // Generic exceptions from earlier attempts are dropped and only the last one's
                // message survives, wrapped in an internal typed error.
                if (attempt + 1 >= MAX_RETRIES) {
                    throw UserInfoIqException(UserInfoErrorResponse.internal("Fallo de conexión: ${e.message}"))
                }
            }
            // `1L shl attempt` doubles the wait for each attempt: 1000 ms, then 2000 ms.
            val delayMs = BASE_RETRY_DELAY_MS * (1L shl attempt)
            Log.w(TAG, "Retry ${attempt + 1}/$MAX_RETRIES for $operation (delay=${delayMs}ms)")
            delay(delayMs)
            attempt++
        }
    }

    // ── Public API ───────────────────────────────────────────────────

    override suspend fun getInfoMinimal(from: String, users: List<String>): Result<List<UserProfile>> =
        withContext(Dispatchers.IO) {
            // No deduplication here, so concurrent calls for the same list each send their own IQ;
            // typed errors are returned without logging, while other failures are logged first.
            try {
                val profiles = withRetry("getInfoMinimal($users)") { runGetInfoMinimal(users) }
                Result.Success(profiles)
            } catch (e: CancellationException) {
                throw e
            } catch (e: UserInfoIqException) {
                Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "getInfoMinimal failed", e)
                Result.Error(e)
            }
        }

    fun runGetInfoMinimal(users: List<String>): List<UserProfile> {
        // A null reply from the gateway becomes an internal error, which withRetry retries only if
        // that exception's default flag allows it.
        val response = iqGateway.sendIqAndWait(GetInfoMinimalIq(users))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        // The error type is checked before the class, because an error reply need not be a
        // GetInfoMinimalResult and would otherwise be reported as unexpected.
        if (response.type == IQ.Type.error) throw errorFrom(response)
        if (response !is GetInfoMinimalResult) throw typedUnexpected(response)
        val mapped = response.users.map { it.toDomain() }
        // The log counts only profiles whose alias is non-blank, next to how many users were
        // requested and how many profiles came back.
        Log.d(TAG, "getInfoMinimal: requested=${users.size} stanza=${response.stanzaId} results=${mapped.size} withAlias=${mapped.count { !it.alias.isNullOrBlank() }}")
        return mapped
    }

    override suspend fun getMyProfile(from: String): Result<UserProfile> =
        withContext(Dispatchers.IO) {
            // A cheap lookup first; putIfAbsent below is what actually picks a single owner when
            // two callers pass this check at once.
            pendingMyProfileRequests[from]?.let { return@withContext awaitMyProfile(from, it) }

            val deferred = CompletableDeferred<Result<UserProfile>>()
            val existing = pendingMyProfileRequests.putIfAbsent(from, deferred)
            if (existing != null) return@withContext awaitMyProfile(from, existing)

            // Only the owner gets here, and it completes the deferred on every path so that
            // waiters receive the same Result it returns.
            try {
                val profile = withRetry("getMyProfile($from)") { fetchMyProfile() }
                Log.d(TAG, "getMyProfile: ok alias=${profile.alias}")
                val result = Result.Success(profile)
                deferred.complete(result)
                result
            } catch (e: CancellationException) {
                // The entry is dropped and the shared deferred cancelled so that callers awaiting
                // it do not wait forever; those still active request the profile again.
                pendingMyProfileRequests.remove(from, deferred)
                deferred.cancel(e)
                throw e
            } catch (e: UserInfoIqException) {
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                errorResult
            } catch (e: Exception) {
                Log.e(TAG, "getMyProfile failed", e)
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                errorResult
            } catch (e: Throwable) {
                // Errors that are not Exceptions still complete the deferred so waiters wake up,
                // then propagate to the owner.
                deferred.complete(Result.Error(e))
                throw e
            } finally {
                // remove(key, value) drops only this owner's deferred, leaving alone a newer one
                // that a re-requesting waiter may already have put in place.
                pendingMyProfileRequests.remove(from, deferred)
            }
        }

    private suspend fun awaitMyProfile(
        from: String,
        pending: CompletableDeferred<Result<UserProfile>>
    ): Result<UserProfile> = try {
        // Cancellation here has two sources: this caller's own cancellation, which ensureActive
        // rethrows, or the owner's cancellation, after which the profile is requested again and
        // this caller may become the new owner.
        pending.await()
    } catch (e: CancellationException) {
        // Si este llamador sigue activo, la cancelación vino de quien lanzó la petición
        // compartida: se vuelve a pedir el perfil.
        currentCoroutineContext().ensureActive()
        getMyProfile(from)
    }

    fun fetchMyProfile(): UserProfile {
        // Nothing is cached for the own profile: once the pending entry is gone, the next call
        // sends a new GetMyProfileIq.
        val response = iqGateway.sendIqAndWait(GetMyProfileIq())
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        val result = response as? GetMyProfileResult ?: throw typedUnexpected(response)
        return result.profile.toDomain()
    }

    override suspend fun getUser(from: String, user: String): Result<UserProfile?> =
        withContext(Dispatchers.IO) {
            // Unlike awaitMyProfile, a waiter here gets no second request: if the owner is
            // cancelled, await throws that cancellation to the waiter.
            pendingGetUserRequests[user]?.let { return@withContext it.await() }

            val cached = settledGetUserResults[user]
            if (cached != null) {
                // Example: an outcome settled at time T is served until T + 14,999 ms; at T +
                // 15,000 ms it is removed and a fresh request is sent.
                val age = System.currentTimeMillis() - cached.settledAt
                if (age < GET_USER_RESULT_TTL_MS) {
                    // A cached error is returned as the same exception instance, and a cached
                    // success may be Success(null) for a user with an empty profile.
                    return@withContext cached.error?.let { Result.Error(it) }
                        ?: Result.Success(cached.profile)
                } else {
                    settledGetUserResults.remove(user)
                }
            }

            val deferred = CompletableDeferred<Result<UserProfile?>>()
            val existing = pendingGetUserRequests.putIfAbsent(user, deferred)
            // Losing the putIfAbsent race means another caller became the owner after the cache
            // check, so this caller only waits for it.
            if (existing != null) return@withContext existing.await()

            try {
                val profile = withRetry("getUser($user)") { fetchUser(user) }
                // The cache is filled before the deferred completes and before the pending entry
                // is removed, so a caller arriving right after removal finds the cached value.
                settledGetUserResults[user] = SettledGetUserResult(profile, null)
                val result = Result.Success(profile)
                deferred.complete(result)
                result
            } catch (e: CancellationException) {
                // Cancellation writes nothing to the settled cache, so the next caller sends a new
                // request.
                deferred.cancel(e)
                throw e
            } catch (e: UserInfoIqException) {
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                // Typed errors are cached for the full TTL, so repeated calls within 15 s return
                // the same error without contacting the server.
                settledGetUserResults[user] = SettledGetUserResult(null, e)
                errorResult
            } catch (e: Exception) {
                Log.e(TAG, "getUser failed", e)
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                errorResult
            } catch (e: Throwable) {
                deferred.complete(Result.Error(e))
                throw e
            } finally {
                pendingGetUserRequests.remove(user, deferred)
            }
        }

    fun fetchUser(user: String): UserProfile? {
        val response = iqGateway.sendIqAndWait(GetUserIq(user))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        val result = response as? GetUserResult ?: throw typedUnexpected(response)
        // Un perfil vacío se mapea a null para que "no existe" no se
        // convierta en un error.
        val profile = result.profile.takeUnless { it.isEmpty() }?.toDomain()
        Log.d(TAG, "getUser: ok stanza=${result.stanzaId} alias=${profile?.alias}")
        return profile
    }

    override suspend fun getUserId(from: String, user: String): Result<String> =
        withContext(Dispatchers.IO) {
            // getUserId has neither deduplication nor caching; each call sends its own IQ, with
            // retries.
            try {
                val userId = withRetry("getUserId($user)") { fetchUserId(user) }
                Result.Success(userId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: UserInfoIqException) {
                Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "getUserId failed", e)
                Result.Error(e)
            }
        }

    fun fetchUserId(user: String): String {
        val response = iqGateway.sendIqAndWait(GetUserIdIq(user))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        val result = response as? GetUserIdResult ?: throw typedUnexpected(response)
        return result.userId
    }

    override suspend fun getUserInfo(from: String, targetJid: String): Result<UserProfile> =
        withContext(Dispatchers.IO) {
            // The same owner and waiter scheme as getUser, keyed by targetJid, but with no settled
            // cache, so each call after the owner finishes goes to the server again.
            pendingRequests[targetJid]?.let { existing ->
                return@withContext existing.await()
            }

            val deferred = CompletableDeferred<Result<UserProfile>>()
            val existing = pendingRequests.putIfAbsent(targetJid, deferred)
            if (existing != null) return@withContext existing.await()

            try {
                val profile = withRetry("getUserInfo($targetJid)") { fetchUserInfo(targetJid) }
                val result = Result.Success(profile)
                deferred.complete(result)
                result
            } catch (e: CancellationException) {
                deferred.cancel(e)
                throw e
            } catch (e: UserInfoIqException) {
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                errorResult
            } catch (e: Exception) {
                Log.e(TAG, "getUserInfo failed", e)
                val errorResult = Result.Error(e)
                deferred.complete(errorResult)
                errorResult
            } catch (e: Throwable) {
                deferred.complete(Result.Error(e))
                throw e
            } finally {
                pendingRequests.remove(targetJid, deferred)
            }
        }

    fun fetchUserInfo(targetJid: String): UserProfile {
        val response = iqGateway.sendIqAndWait(GetUserInfoIq(targetJid))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        val result = response as? GetUserInfoResult ?: throw typedUnexpected(response)
        val resolved = result.profile.resolveUsernameFrom(targetJid)
        return resolved.toDomain()
    }

    override suspend fun getUsersInfo(from: String, users: List<String>): Result<List<UserProfile>> =
        withContext(Dispatchers.IO) {
            // No deduplication; the whole list goes in a single GetUsersInfoIq, and the result
            // keeps the server's order and count.
            try {
                val profiles = withRetry("getUsersInfo($users)") { fetchUsersInfo(users) }
                Result.Success(profiles)
            } catch (e: CancellationException) {
                throw e
            } catch (e: UserInfoIqException) {
                Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "getUsersInfo failed", e)
                Result.Error(e)
            }
        }

    fun fetchUsersInfo(users: List<String>): List<UserProfile> {
        val response = iqGateway.sendIqAndWait(GetUsersInfoIq(users))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        val result = response as? GetUsersInfoResult ?: throw typedUnexpected(response)
        return result.users.map { it.toDomain() }
    }

    // ── Escritura de perfil ──────────────────────────────────────────────

    override suspend fun updateMyProfile(from: String, fields: Map<String, String>): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Validación local del diff: si UpdateMyProfileIq rechaza los
            // campos no se envía nada al servidor.
            try {
                // The IQ is built only so its constructor can validate the fields and is then
                // discarded; a rejected diff returns badRequest at once, with no retry and no
                // traffic.
                UpdateMyProfileIq(fields)
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "updateMyProfile: diff rechazado localmente: ${e.message}")
                return@withContext Result.Error(
                    UserInfoIqException(
                        UserInfoErrorResponse.badRequest(e.message ?: "campo no editable")
                    )
                )
            }
            try {
                // sendProfileUpdate builds the IQ again on each attempt, so the fields pass
                // validation once more per retry.
                withRetry("updateMyProfile($from)") { sendProfileUpdate(fields) }
                Log.d(TAG, "updateMyProfile: ok fields=${fields.keys.toList()}")
                Result.Success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: UserInfoIqException) {
                Result.Error(e)
            } catch (e: Exception) {
                Log.e(TAG, "updateMyProfile failed", e)
                Result.Error(e)
            }
        }

    fun sendProfileUpdate(fields: Map<String, String>) {
        val response = iqGateway.sendIqAndWait(UpdateMyProfileIq(fields))
            ?: throw UserInfoIqException(
                UserInfoErrorResponse.internal("Sin respuesta del servidor")
            )
        if (response.type == IQ.Type.error) throw errorFrom(response)
        // Only the reply's class is checked; nothing in UpdateMyProfileResult is read or returned.
        response as? UpdateMyProfileResult ?: throw typedUnexpected(response)
    }
}

/** True si no trae username, alias, userId ni createdAt. */
internal fun UserInfoResultProfile.isEmpty(): Boolean =
    username == null && alias == null && userId == null && createdAt == null

/** Si el dominio no trae `<username>`, completa usando el JID del usuario en edición. */
internal fun UserInfoResultProfile.resolveUsernameFrom(targetJid: String): UserInfoResultProfile {
    // A blank username counts as missing, just like null, so it is replaced as well.
    if (!username.isNullOrBlank()) return this
    // El JID viene como username@dominio. Usamos solo la parte local
    // como fallback de username.
    val localPart = targetJid.substringBefore('@').ifBlank { null }
    return copy(username = localPart)
}

/** Convierte el resultado del protocolo (dominio) al modelo de dominio de perfil. */
internal fun UserInfoResultProfile.toDomain(): UserProfile = UserProfile(
    username = username,
    alias = alias,
    mobile = mobile,
    province = province,
    orgLink = orgLink,
    pictureUrl = pictureUrl,
    pictureThumbUrl = pictureThumbUrl,
    official = official ?: false,
    active = active ?: true,
    description = description,
    userId = userId,
    createdAt = createdAt,
    type = type,
    task = task,
    email = email,
    age = age,
    userLevel = userLevel,
    whitelistValidated = whitelistValidated ?: false,
    updatedAt = updatedAt
)
