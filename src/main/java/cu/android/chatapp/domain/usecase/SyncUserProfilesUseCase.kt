package cu.android.chatapp.domain.usecase

import android.util.Log

import cu.android.chatapp.data.local.dao.UserNicknameRow
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.repository.ContactRepository
import cu.android.chatapp.domain.repository.UserInfoRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Rellena los alias de los contactos a partir de sus perfiles de usuario.
 * Los perfiles se identifican por username (la parte local del JID).
 *
 * Sólo se vuelven a resolver los alias vencidos según [ALIAS_TTL_MS],
 * salvo que se fuerce. Los usernames se piden en lotes de [CHUNK_SIZE],
 * con a lo sumo [MAX_PARALLEL] lotes a la vez, y cada invocación corre
 * bajo [mutex].
 */
class SyncUserProfilesUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val contactRepository: ContactRepository,
    private val xmppConnectionManager: XmppConnectionManager,
) {

    /** Serializa las invocaciones concurrentes a [invoke]. */
    private val mutex = Mutex()

    /** Frescura del último alias resuelto, indexada por username. */
    private suspend fun aliasFreshness(): Map<String, UserNicknameRow> = try {
        // Keys are cut down to the username, so jids that share a local part collapse into one
        // entry, and the last one wins. A read failure yields an empty map, which makes every
        // alias look stale.
        contactRepository.aliasFreshness()
            .mapKeys { (jid, _) -> jid.substringBefore("@") }
    } catch (e: Exception) {
        Log.w(TAG, "No se pudieron leer los alias resueltos", e)
        emptyMap()
    }

    private fun String.asBareJidString(): String = substringBefore("/")

    private fun canonicalize(raw: String): String =
        JidCanonicalizer.canonicalize(raw, xmppConnectionManager.getUserDomain()) ?: raw

    /** Frescura vencida según [ALIAS_TTL_MS]. */
    private fun needsRefresh(row: UserNicknameRow?): Boolean {
        // Sin alias operativo: primera resolución siempre.
        if (row == null || row.nickname.isBlank()) return true
        // The check is strictly greater. An alias resolved 700_000 ms ago is refreshed, but one
        // resolved exactly 600_000 ms ago is not.
        return (System.currentTimeMillis() - row.aliasResolvedAt) > ALIAS_TTL_MS
    }

    /** username → jid de los contactos del roster, esperando a que el roster no esté vacío. */
    private suspend fun rosterByUsername(): Map<String, String> = try {
        // This waits for the first non-empty roster emission. After ROSTER_WAIT_MS it gives null,
        // and the sync is skipped.
        val contacts = withTimeoutOrNull(ROSTER_WAIT_MS) {
            contactRepository.getContacts().first { it.isNotEmpty() }
        }
        if (contacts == null) {
            Log.w(TAG, "Roster vacío tras ${ROSTER_WAIT_MS} ms; sync de perfiles omitido")
            emptyMap()
        } else {
            contacts.take(1000).associate { it.jid.substringBefore("@") to it.jid }
        }
    } catch (e: Exception) {
        Log.w(TAG, "No se pudieron leer los contactos", e)
        emptyMap()
    }

    suspend operator fun invoke(targets: Collection<String>? = null, force: Boolean = false) {
        // Without a user jid nothing is requested.
        val userJid = xmppConnectionManager.getUserJid() ?: return
        val from = userJid.asBareJidString()

        // username → jid
        val jidByUsername: Map<String, String>
        if (targets != null) {
            // Targets are canonicalized, deduplicated and capped at MAX_TARGETS. When two jids
            // share a local part, for example ana@x and ana@y, associateBy keeps only the later
            // one under the key ana.
            val requested = targets
                .map { canonicalize(it) }
                .toSet()
                .toList()
                .take(MAX_TARGETS)
                .associateBy { it.substringBefore("@") }
            if (requested.isEmpty()) return
            jidByUsername = requested
            Log.i(TAG, "Sync: ventana requested=${requested.size}")
        } else {
            jidByUsername = rosterByUsername()
            if (jidByUsername.isEmpty()) return
        }

        // The lock is held across the remote calls, so a second invocation waits for the first to
        // finish. It then re-reads freshness and skips the aliases that were just written.
        mutex.withLock {
            // Frescura leída bajo el lock.
            val freshness = aliasFreshness()
            val stale = if (force) {
                jidByUsername
            } else {
                jidByUsername.filterKeys { needsRefresh(freshness[it]) }
            }

            if (stale.isNotEmpty()) {
                coroutineScope {
                    val semaphore = Semaphore(MAX_PARALLEL)
                    // For example, 120 stale usernames become chunks of 50, 50 and 20. The
                    // semaphore lets at most two of them query at once.
                    val jobs = stale.keys.chunked(CHUNK_SIZE).map { chunk ->
                        launch(Dispatchers.Default) {
                            semaphore.withPermit { resolveChunk(from, chunk, stale) }
                        }
                    }
                    jobs.forEach { it.join() }
                }
            }
        }
    }

    /**
     * Una consulta por chunk y persistencia inmediata de cada perfil
     * recibido; un fallo se registra y sólo afecta a ese chunk.
     */
    private suspend fun resolveChunk(
        from: String,
        chunk: List<String>,
        jidByUsername: Map<String, String>,
    ) {
        // chunked never yields an empty list, so first() and last() always have an element.
        val context = "${chunk.first()}..${chunk.last()} (${chunk.size})"
        try {
            when (val result = userInfoRepository.getInfoMinimal(from, chunk)) {
                is Result.Success -> result.data.forEach { persist(it, jidByUsername) }
                is Result.Error -> Log.w(TAG, "Chunk fallido: $context -> ${result.message}")
                is Result.Loading -> Unit
            }
        } catch (e: Exception) {
            Log.w(TAG, "Chunk fallido: $context", e)
        }
    }

    private suspend fun persist(profile: UserProfile, jidByUsername: Map<String, String>) {
        val username = profile.username?.takeIf { it.isNotBlank() }
        if (username == null) {
            Log.w(TAG, "perfil sin username: saltado (alias=${profile.alias})")
            return
        }
        val alias = profile.alias?.takeIf { it.isNotBlank() }
        if (alias == null) {
            Log.w(TAG, "perfil sin alias para usuario=$username: saltado")
            return
        }
        // Sólo perfiles cuyo username corresponde a un jid pedido.
        val jid = jidByUsername[username] ?: run {
            Log.w(TAG, "username '$username' no mapea a jid local (keys=${jidByUsername.keys})")
            return
        }
        // Devuelve el número de filas actualizadas.
        val rows = try {
            contactRepository.updateUserProfile(jid, profile)
        } catch (e: Exception) {
            Log.w(TAG, "No se pudo persistir el perfil de $username", e)
            return
        }
        // Zero rows means no stored contact matches the jid. The alias is lost and only logged.
        if (rows <= 0) {
            Log.w(TAG, "Alias de $username ('$alias') no persistido: ninguna fila coincide con $jid")
        }
    }

    companion object {
        private const val TAG = "SyncUserProfilesUseCase"
        private const val CHUNK_SIZE = 50
        /** Techo de targets explícitos por invocación. */
        private const val MAX_TARGETS = 1_000
        /**
         * TTL de frescura del ALIAS: mientras no supere este lapso desde
         * la última resolución, el alias no se vuelve a pedir.
         */
        const val ALIAS_TTL_MS = 600_000L

        /** Espera máxima a que el roster tenga contactos. */
        private const val ROSTER_WAIT_MS = 30_000L

        /** Límite de resoluciones concurrentes bajo [mutex]. */
        private const val MAX_PARALLEL = 2
    }
}
