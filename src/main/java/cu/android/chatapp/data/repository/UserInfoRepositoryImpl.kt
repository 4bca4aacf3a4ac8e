package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.auth.endpoint.AuthEndpointConfig
import cu.android.chatapp.data.remote.xmpp.UserInfoIqException
import cu.android.chatapp.data.remote.xmpp.UserInfoIqGateway
import cu.android.chatapp.data.remote.xmpp.extension.userinfo.UserInfoErrorKey
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.UserInfoRepository
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementación de [UserInfoRepository].
 *
 * Cachea perfiles en memoria por clave (username, JID o clave de mi perfil) con TTL y
 * tope de entradas. Todo acceso al caché va protegido por [cacheLock].
 */
@Singleton
class UserInfoRepositoryImpl @Inject constructor(
    private val userInfoIqService: UserInfoIqGateway,
    private val config: AuthEndpointConfig
) : UserInfoRepository {

    /** Sustituible en tests. */
    internal var clock: () -> Long = { System.currentTimeMillis() }

    inner class CacheEntry(val profile: UserProfile, val timestamp: Long) {
        /**
         * The check uses a strict comparison, so an entry exactly 600000 ms old is still fresh. If
         * the clock goes backwards, the difference is negative and the entry stays fresh.
         */
        val isExpired: Boolean get() = clock() - timestamp > CACHE_TTL_MS
    }

    /** key → entrada con timestamp: todos los métodos comparten TTL y expulsión por tamaño. */
    private val cache = object : LinkedHashMap<String, CacheEntry>(16, 0.75f, true) {
        // The map uses access order, so every read moves an entry to the young end and eviction
        // drops the least recently used one. Reads of expired entries count too. Once a put takes
        // the size past MAX_CACHE_SIZE, one entry is removed, so the map never holds more than
        // 200.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CacheEntry>?): Boolean =
            size > MAX_CACHE_SIZE
    }

    /** Monitor que protege los accesos a [cache], compartido por todos los métodos. */
    private val cacheLock = Any()

    /** Lectura de una entrada SOLO si está vigente. */
    private fun cacheFresh(key: String): UserProfile? = synchronized(cacheLock) {
        cache[key]?.takeIf { !it.isExpired }?.profile
    }

    /** Lectura de una entrada aunque haya expirado: sostiene el fallback sin conexión
     *  en getMyProfile/getUser/getUserInfo, donde una respuesta vieja es mejor que un
     *  error; las demás ramas de error propagan el fallo. */
    private fun cacheStale(key: String): UserProfile? = synchronized(cacheLock) {
        cache[key]?.profile
    }

    /**
     * Ejecuta una llamada al gateway convirtiendo cualquier excepción en `Result.Error`,
     * salvo la cancelación, que se relanza.
     */
    private suspend fun <T> callGateway(op: String, block: suspend () -> Result<T>): Result<T> =
        try {
            // This catch must come before the generic Exception catch. Otherwise a coroutine
            // cancellation would turn into a Result.Error.
            block()
        } catch (e: CancellationException) {
            // No tragarse la cancelación de la coroutine: se relanza.
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "$op: el gateway lanzó ${e::class.java.simpleName}: ${e.message}")
            Result.Error(e)
        }

    /**
     * `true` si el `Result.Error` es por FALTA DE CONEXIÓN: una [UserInfoIqException] con
     * clave `INTERNAL` o una `IOException`. Los demás errores son reales del servidor y
     * NO deben enmascararse con una respuesta cacheada.
     */
    private fun isConnectionFailure(e: Result.Error): Boolean {
        val cause = e.exception
        if (cause is UserInfoIqException) {
            // An INTERNAL key from the server counts as a connection failure, so it can be
            // answered from a stale entry.
            return cause.error.toErrorKey() == UserInfoErrorKey.INTERNAL
        }
        return cause is IOException
    }

    /** Localiza en la pila al llamador (UseCase, ViewModel o Settings) de la operación. */
    private fun logCaller(op: String, arg: Any?) {
        val caller = Thread.currentThread().stackTrace.firstOrNull {
            it.className.contains("UseCase") ||
                it.className.endsWith("ViewModel") ||
                it.className.contains("Settings")
        }
        caller?.className
        caller?.methodName
        arg.toString()
    }

    /** Un JID (`user@host/resource`) se normaliza a `user` para la clave. */
    private fun myProfileKey(from: String): String = MY_PROFILE_CACHE_PREFIX + from.substringBefore('@')

    // URLs de perfil relativas → absolutas
    private fun resolvePictureUrls(profile: UserProfile): UserProfile {
        val baseUrl = config.imageUrlBase.trimEnd('/')
        if (baseUrl.isEmpty()) return profile
        fun resolve(path: String?): String? = when {
            path.isNullOrBlank() -> null
            // Absolute URLs pass through, so resolving an already resolved profile changes
            // nothing.
            path.startsWith("http://") || path.startsWith("https://") -> path
            else -> "$baseUrl/${path.trimStart('/')}"
        }
        return profile.copy(
            pictureUrl = resolve(profile.pictureUrl),
            pictureThumbUrl = resolve(profile.pictureThumbUrl)
        )
    }

    /** Resuelve las URLs del perfil fuera del lock; sólo la escritura en el caché va
     *  protegida. */
    private fun storeResolved(key: String, profile: UserProfile): UserProfile {
        val resolved = resolvePictureUrls(profile)
        synchronized(cacheLock) {
            cache[key] = CacheEntry(resolved, clock())
        }
        return resolved
    }

    // Perfiles en bloque (key = username).
    override suspend fun getInfoMinimal(from: String, users: List<String>): Result<List<UserProfile>> {
        logCaller("getInfoMinimal", users.joinToString(","))
        return when (val result = callGateway("getInfoMinimal") { userInfoIqService.getInfoMinimal(from, users) }) {
            is Result.Success -> {
                // Cachea cada perfil por su key (`username`) para siembra del caché individual.
                result.data.forEach { p -> p.username?.let { storeResolved(it, p) } }
                // Profiles without a username are not cached but are still returned, resolved
                // separately from what was stored.
                Result.Success(result.data.map { resolvePictureUrls(it) })
            }
            is Result.Error -> {
                // getInfoMinimal NO sirve caché ante un error.
                result
            }
            is Result.Loading -> result
        }
    }

    override fun invalidateCache(jid: String?) {
        synchronized(cacheLock) {
            // Null clears every entry, own profiles included. Otherwise only the exact key given
            // is removed, with no normalization.
            if (jid == null) cache.clear() else cache.remove(jid)
        }
    }

    // Invalida SOLO mi perfil, preservando el caché de contactos.
    override fun invalidateMyProfile(from: String) {
        synchronized(cacheLock) {
            cache.remove(myProfileKey(from))
        }
    }

    override suspend fun getMyProfile(from: String): Result<UserProfile> {
        val myKey = myProfileKey(from)
        // Devuelve desde el caché si está vigente.
        cacheFresh(myKey)?.let { return Result.Success(it) }
        // Si el servidor responde OK, se refresca el caché; un Error se propaga tal cual,
        // salvo ante fallo de conexión (ver isConnectionFailure): sin conexión, el último
        // perfil conocido es mejor que un error.
        return when (val result = callGateway("getMyProfile") { userInfoIqService.getMyProfile(from) }) {
            is Result.Success -> {
                val resolved = storeResolved(myKey, result.data)
                Result.Success(resolved)
            }
            is Result.Error -> {
                // The stale copy is served only if one exists. Otherwise the original error is
                // returned.
                if (isConnectionFailure(result)) cacheStale(myKey)?.let { Result.Success(it) } ?: result
                else result
            }
            is Result.Loading -> result
        }
    }

    override suspend fun getUser(from: String, user: String): Result<UserProfile?> {
        logCaller("getUser", user)
        // Si hay entrada vigente, se sirve directo sin ir al servidor.
        cacheFresh(user)?.let { return Result.Success(it) }
        return when (val result = callGateway("getUser") { userInfoIqService.getUser(from, user) }) {
            is Result.Success -> {
                val profile = result.data
                if (profile != null) {
                    // key = username del servidor; fallback a `user` si viene null.
                    val resolved = storeResolved(profile.username ?: user, profile)
                    Result.Success(resolved)
                } else {
                    // A null profile is neither cached nor replaced by a stale copy.
                    result
                }
            }
            // Sólo el fallo de conexión cae en el fallback a caché stale.
            is Result.Error -> {
                if (isConnectionFailure(result)) cacheStale(user)?.let { Result.Success(it) } ?: result
                else result
            }
            is Result.Loading -> result
        }
    }

    override suspend fun getUserId(from: String, user: String): Result<String> {
        // Sirve el user_id del perfil cacheado si la entrada está vigente.
        cacheFresh(user)?.userId?.let { return Result.Success(it) }
        return callGateway("getUserId") { userInfoIqService.getUserId(from, user) }
    }

    override suspend fun updateMyProfile(from: String, fields: Map<String, String>): Result<UserProfile> =
        when (val result = callGateway("updateMyProfile") { userInfoIqService.updateMyProfile(from, fields) }) {
            is Result.Success -> {
                // The entry is removed first so that getMyProfile misses the cache and goes to the
                // server. If that refetch then fails for lack of connection, no stale copy is
                // left, and the error is returned even though the update succeeded.
                invalidateMyProfile(from)
                getMyProfile(from)      // vuelve a pedir el perfil, con la lógica de getMyProfile
            }
            is Result.Error, is Result.Loading -> result   // sin caché
        }

    override suspend fun getUserInfo(from: String, toJid: String): Result<UserProfile> {
        // Si hay entrada vigente, se sirve directo sin ir al servidor.
        cacheFresh(toJid)?.let { return Result.Success(it) }
        return when (val result = callGateway("getUserInfo") { userInfoIqService.getUserInfo(from, toJid) }) {
            is Result.Success -> {
                // This entry is keyed by toJid whatever the profile's username is.
                Result.Success(storeResolved(toJid, result.data))
            }
            is Result.Error -> {
                // Fallback a la última entrada conocida SOLO ante fallo de conexión.
                if (isConnectionFailure(result)) cacheStale(toJid)?.let { Result.Success(it) } ?: result
                else result
            }
            is Result.Loading -> result
        }
    }

    override suspend fun getUsersInfo(from: String, users: List<String>): Result<List<UserProfile>> =
        when (val result = callGateway("getUsersInfo") { userInfoIqService.getUsersInfo(from, users) }) {
            is Result.Success -> {
                result.data.forEach { p -> p.username?.let { storeResolved(it, p) } }
                Result.Success(result.data.map { resolvePictureUrls(it) })
            }
            is Result.Error -> result
            is Result.Loading -> result
        }

    companion object {
        private const val TAG = "UserInfoRepository"

        /** TTL del caché de perfiles (10 min). */
        private const val CACHE_TTL_MS = 10 * 60 * 1_000L

        /** Tope de entradas en el caché de perfiles. */
        private const val MAX_CACHE_SIZE = 200

        /** Prefijo de las claves de mi perfil propio, por usuario. */
        private const val MY_PROFILE_CACHE_PREFIX = "myprofile:"
    }
}
