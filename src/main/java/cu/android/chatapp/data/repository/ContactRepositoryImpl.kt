package cu.android.chatapp.data.repository

import android.util.Log

import cu.android.chatapp.data.local.dao.JID_LOOKUP_CHUNK
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.dao.UserNicknameRow
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.entity.UserEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.remote.xmpp.RosterLoad
import cu.android.chatapp.data.remote.xmpp.RosterSnapshot
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppRosterManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.User
import cu.android.chatapp.domain.model.UserProfile
import cu.android.chatapp.domain.model.UserStatus
import cu.android.chatapp.domain.repository.ContactRepository

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.random.Random

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.roster.RosterEntry
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jxmpp.jid.impl.JidCreate

/**
 * La fuente de verdad es el roster XMPP. Cache local: Room.
 *
 * [observePresence] deriva el estado en vivo del roster manager; [syncRoster]
 * solo MIRRORIZA la lista del roster a Room.
 */
@Singleton
class ContactRepositoryImpl @Inject constructor(
    internal val userDao: UserDao,
    internal val xmppRosterManager: XmppRosterManager,
    private val xmppConnectionManager: XmppConnectionManager,
    private val userPreferencesDataStore: UserPreferencesDataStore
) : ContactRepository {

    private var mirrorJob: Job? = null

    /**
     * Mantiene la mirror Room ← roster XMPP viva mientras el scope dado siga activo.
     */
    fun startObservingRoster(scope: CoroutineScope): Job {
        // Idempotente mientras el Job esté VIVO, no solo mientras exista la referencia.
        mirrorJob?.let { existing ->
            if (!existing.isActive) {
                // A completed or cancelled job is dropped so the next call launches a new mirror
                // instead of returning a dead Job.
                mirrorJob = null
            }
        }
        if (mirrorJob != null) return mirrorJob!!
        // The mirror lives in the caller's scope. Cancelling that scope stops it, and a later call
        // starts a new one.
        mirrorJob = xmppRosterManager.observeRosterChanges()
            .onEach { snapshot -> mirrorRoster(snapshot) }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
        return mirrorJob!!
    }

    private suspend fun mirrorRoster(snapshot: RosterSnapshot) {
        withContext(Dispatchers.IO) {
            mirrorRosterSnapshot(snapshot)
        }
    }

    private val syncMutex = Mutex()
    private var inFlightSync: CompletableDeferred<Result<Unit>>? = null

    /**
     * Resultado atómico de [acquireSyncSlot]: dice si el caller dispara el sync
     * real o se asocia al `CompletableDeferred` de uno en vuelo.
     */
    data class SyncSlotDecision(
        val isLeader: Boolean,
        val slot: CompletableDeferred<Result<Unit>>
    )

    /**
     * Adquiere atómicamente el slot de sync y dice si quien lo pide es el LÍDER
     * (crea el deferred) o un seguidor (recibe el existente para esperarlo
     * fuera del mutex).
     */
    private suspend fun acquireSyncSlot(): SyncSlotDecision = syncMutex.withLock {
        val existing = inFlightSync
        /**
         * A deferred that is present but no longer active belongs to a sync that has finished but
         * has not yet cleared the slot. The caller starts a fresh sync instead of reusing that
         * stale result.
         */
        if (existing != null && existing.isActive) {
            SyncSlotDecision(isLeader = false, slot = existing)
        } else {
            val created = CompletableDeferred<Result<Unit>>()
            inFlightSync = created
            SyncSlotDecision(isLeader = true, slot = created)
        }
    }

    override suspend fun addContact(jid: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val roster = xmppRosterManager.getRoster()
                ?: return@withContext Result.Error(Exception("No connection"))

            // La clave primaria de Room se guarda canónica: normalizamos antes de persistir.
            val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
            // A malformed jid throws here and ends up as Result.Error. Nothing is created on the
            // server or stored locally.
            val bare = JidCreate.bareFrom(canonical)
            // Create bidirectional subscription
            roster.createItem(bare, null, null)

            // Also send presence subscription
            val subscribe = StanzaBuilder.buildPresence().ofType(Presence.Type.subscribe).build()
            subscribe.to = bare
            xmppConnectionManager.sendStanza(subscribe)

            // Persist the known contact immediately.
            val existing = userDao.getUserByJid(canonical)
            // An existing row keeps its other columns, but name and status are reset and isStub is
            // cleared. This turns a stub into a saved contact.
            userDao.upsertUser(
                (existing ?: UserEntity(
                    jid = canonical,
                    name = canonical.substringBefore("@"),
                    status = 1
                )).copy(
                    jid = canonical,
                    name = canonical.substringBefore("@"),
                    status = 1,
                    isStub = false
                )
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun deleteContact(jid: String): Result<Unit> = withContext(Dispatchers.IO) {
        deleteContactResult(jid)
    }

    override fun getContact(jid: String): Flow<User?> =
        userDao.observeUserByJid(JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid)
            .map { it?.toDomain() }

    override fun getContacts(): Flow<List<User>> =
        userDao.observeRealUsers().map { list -> list.map { it.toDomain() } }

    override suspend fun isSavedContact(jid: String): Boolean {
        val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        val entity = userDao.getUserByJid(canonical)
        // Stub rows, such as those created just to hold an alias or profile, do not count as saved
        // contacts.
        return entity != null && !entity.isStub
    }

    override fun observeAllUsers(): Flow<List<User>> =
        userDao.observeAllUsers().map { list -> list.map { it.toDomain() } }

    override suspend fun ensurePresenceSubscription(jid: String): Boolean = withContext(Dispatchers.IO) {
        ensurePresenceSubscriptionResult(jid)
    }

    override suspend fun aliasFreshness(): Map<String, UserNicknameRow> {
        return userDao.getNicknames().associateBy { it.jid }
    }

    override suspend fun updateNickname(jid: String, nickname: String?): Int {
        // El alias se guarda sobre la fila canónica: la misma que toggleFavorite
        // actualiza y que el roster mirror reconcilia.
        val canonicalJid = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        // If no row matched, the alias is kept by creating a stub row. An existing row found by
        // the second lookup keeps its isStub flag.
        val updated = userDao.updateNickname(canonicalJid, nickname)
        if (updated > 0) {
            return updated
        }
        val cachedUser = userDao.getUserByJid(canonicalJid)
        val upsert = cachedUser?.copy(nickname = nickname)
            ?: UserEntity(
                jid = canonicalJid,
                name = canonicalJid.substringAfter("@"),
                nickname = nickname,
                status = 1,
                isStub = true
            )
        userDao.upsertUser(upsert)
        return 1
    }

    override suspend fun updateUserProfile(jid: String, profile: UserProfile): Int {
        val canonicalJid = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        // Blank strings become null, so they never overwrite stored values in the insert path
        // below.
        val alias = profile.alias?.takeUnless { it.isBlank() }
        val description = profile.description?.takeUnless { it.isBlank() }
        val now = System.currentTimeMillis()
        val updated = userDao.updateProfile(
            canonicalJid,
            alias,
            profile.official,
            profile.active,
            description,
            profile.pictureUrl?.takeUnless { it.isBlank() },
            profile.pictureThumbUrl?.takeUnless { it.isBlank() },
            profile.userId,
            profile.createdAt,
            now
        )
        if (updated > 0) {
            return updated
        }
        // Sin fila previa: se crea una; los campos vacíos del perfil conservan lo guardado.
        val cachedUser = userDao.getUserByJid(canonicalJid)
        // A newly created row is a stub. A cached row keeps its stub flag. Profile fields that are
        // null or blank fall back to the cached values.
        val base = cachedUser ?: UserEntity(
            jid = canonicalJid,
            name = canonicalJid.substringAfter("@"),
            status = 1
        )
        userDao.upsertUser(
            base.copy(
                nickname = alias ?: cachedUser?.nickname,
                avatarUrl = profile.pictureUrl?.takeUnless { it.isBlank() } ?: cachedUser?.avatarUrl,
                official = profile.official,
                active = profile.active,
                description = description ?: cachedUser?.description,
                userId = profile.userId ?: cachedUser?.userId,
                createdAt = profile.createdAt ?: cachedUser?.createdAt,
                avatarThumbUrl = profile.pictureThumbUrl?.takeUnless { it.isBlank() } ?: cachedUser?.avatarThumbUrl,
                isStub = cachedUser?.isStub ?: true,
                aliasResolvedAt = now
            )
        )
        // The upsert path always reports one row affected.
        return 1
    }

    override suspend fun toggleFavorite(jid: String, isFavorite: Boolean) {
        val canonicalJid = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        userDao.updateFavorite(canonicalJid, isFavorite)
    }

    override fun observePresence(jid: String): Flow<UserStatus> {
        val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        // An unparseable jid produces no status updates at all, not OFFLINE.
        val bareJid = try { JidCreate.bareFrom(canonical) } catch (_: Exception) { return emptyFlow() }
        // Each AUTHENTICATED emission restarts presence observation, and flatMapLatest cancels the
        // previous one, so a reconnect resubscribes.
        return xmppConnectionManager.connectionState
            .filter { state -> state is ConnectionState.Authenticated }
            .flatMapLatest { state ->
                flow { observePresenceFlatMap(bareJid, this, state) }
            }
    }

    override fun observeSubscriptionPending(jid: String): Flow<Boolean> {
        val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        val bareJid = try { JidCreate.bareFrom(canonical) } catch (_: Exception) {
            // An unparseable jid is reported as pending.
            return flowOf(true)
        }
        return xmppRosterManager.observeRosterChanges()
            .map { _ ->
                val item = xmppRosterManager.getRoster()?.getEntry(bareJid)
                // Pending means there is no roster entry, or the entry's type means we do not
                // receive this contact's presence (none or from).
                item == null || item.type == RosterPacket.ItemType.none ||
                    item.type == RosterPacket.ItemType.from
            }
            .distinctUntilChanged()
    }

    override suspend fun syncRoster(): Result<Unit> {
        // Líder: ejecuta el sync real en Dispatchers.IO, resuelve el deferred y
        // libera el slot. Seguidor: espera el resultado del sync en vuelo.
        val decision = acquireSyncSlot()
        val leader = decision.slot
        if (!decision.isLeader) {
            // Followers share the leader's outcome. If the leader failed with an exception or was
            // cancelled, await() rethrows it here.
            return leader.await()
        }
        return try {
            val result = withContext(Dispatchers.IO) { runRosterSync() }
            leader.complete(result)
            result
        } catch (t: Throwable) {
            // Completing exceptionally makes sure followers waiting in await() are released even
            // when the leader throws or is cancelled.
            leader.completeExceptionally(t)
            throw t
        } finally {
            // Liberamos el slot solo si sigue siendo el nuestro.
            syncMutex.withLock {
                // Clear the slot only if it still holds our deferred. Once ours completes it is no
                // longer active, so another caller may already have become leader and installed
                // its own deferred, which must not be cleared here.
                if (inFlightSync === leader) {
                    inFlightSync = null
                }
            }
        }
    }

    private suspend fun runRosterSync(): Result<Unit> {
        return try {
            // `RosterLoad.Failed` no persiste nada: el mirror previo queda intacto.
            when (val load: RosterLoad = xmppRosterManager.loadRoster()) {
                is RosterLoad.Failed -> {
                    Log.w(TAG, "syncRoster: no se pudo leer el roster: ${load.reason}")
                    Result.Error(load.cause ?: IllegalStateException(load.reason))
                }
                is RosterLoad.Loaded -> {
                    persistRosterMirror(load.entries, source = "syncRoster")
                    Result.Success(Unit)
                }
            }
        } catch (e: CancellationException) {
            // On the JVM, coroutine cancellation is this exception type, so it is rethrown instead
            // of being turned into Result.Error.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Error syncing roster", e)
            Result.Error(e)
        }
    }

    /**
     * The domain may be null. Every caller then falls back to the raw jid when canonicalize
     * returns null.
     */
    internal fun sessionDomain(): String? = xmppConnectionManager.getUserDomain()

    private fun canonicalJidOf(entry: RosterEntry, domain: String?): String =
        JidCanonicalizer.canonicalize(entry.jid.toString(), domain) ?: entry.jid.toString()

    internal fun mapPresenceToUserStatus(presence: Presence?): UserStatus {
        // Null or unavailable presence maps to OFFLINE. An available presence with a null or
        // unlisted mode maps to ONLINE.
        if (presence == null || presence.type == Presence.Type.unavailable) {
            return UserStatus.OFFLINE
        }
        return when (presence.mode) {
            Presence.Mode.available, Presence.Mode.chat -> UserStatus.ONLINE
            Presence.Mode.away, Presence.Mode.xa, Presence.Mode.dnd -> UserStatus.AWAY
            else -> UserStatus.ONLINE
        }
    }

    /**
     * Carga las filas existentes por jid, en lotes; los jids que no están en su
     * forma canónica se buscan además por la forma cruda y se guardan bajo la canónica.
     */
    private suspend fun loadExistingRows(canonicalJids: List<String>, domain: String?): Map<String, UserEntity> {
        val rows = HashMap<String, UserEntity>(canonicalJids.size)
        // Batches of JID_LOOKUP_CHUNK keep each IN query below SQLite's limit on bound parameters.
        for (chunk in canonicalJids.distinct().chunked(JID_LOOKUP_CHUNK)) {
            for (entity in userDao.getUsersByJids(chunk)) {
                rows[entity.jid] = entity
            }
        }
        // Jids that change when canonicalized are also looked up in their raw form, and any match
        // is stored under the canonical key. A row already found under the canonical key wins.
        for (raw in canonicalJids.asSequence().filter { JidCanonicalizer.canonicalize(it, domain) != it }) {
            val canonical = JidCanonicalizer.canonicalize(raw, domain) ?: raw
            if (!rows.containsKey(canonical)) {
                val entity = userDao.getUserByJid(raw)
                if (entity != null) {
                    rows[canonical] = entity
                }
            }
        }
        return rows
    }

    /**
     * Avisa cuando el upsert va a escribir NULL sobre un nickname que sigue guardado en la BD.
     */
    private suspend fun logPotentialNicknameLoss(
        blankNicknameJids: List<String>,
        preservedKeys: Int,
        source: String
    ) {
        if (blankNicknameJids.isEmpty()) {
            return
        }
        val existing = loadExistingRows(blankNicknameJids.distinct(), sessionDomain())
        for (jid in blankNicknameJids) {
            val nickname = existing[jid]?.nickname
            if (!nickname.isNullOrBlank()) {
                Log.w(
                    TAG,
                    "detect[$source]: '$jid' tiene nickname '$nickname' en BD pero el upsert lo escribirá NULL " +
                        "(preserved keys=$preservedKeys)"
                )
            }
        }
    }

    /**
     * Reemplaza el mirror Room por las [entries] del servidor; una sola función
     * para `syncRoster` y para el roster push en vivo.
     *
     * [source] solo identifica el flujo en los logs ("syncRoster" /
     * "startObservingRoster").
     */
    internal suspend fun persistRosterMirror(
        entries: List<RosterEntry>,
        source: String
    ) {
        // Si el servidor reporta roster vacío omitimos el prune para no
        // borrar todos los contactos por accidente.
        if (entries.isEmpty()) {
            // This return also skips reconcilePresenceSubscriptions, so an empty roster sends no
            // subscribes and leaves the requested set untouched.
            Log.w(TAG, "$source: roster vacío; se omite el prune (fail-closed) para no borrar contactos")
            return
        }
        val domain = sessionDomain()

        // Nicknames are keyed by each stored row's jid exactly as it is stored.
        val nicknames: Map<String, String?> = userDao.getNicknames().associate { row -> row.jid to row.nickname }
        val existingRows = loadExistingRows(entries.map { canonicalJidOf(it, domain) }, domain)

        // Cada fila lleva su jid CANÓNICO.
        val validEntities = entries.map { entry ->
            val canonical = canonicalJidOf(entry, domain)
            // Whatever jid toEntity produces, the stored row always uses the canonical key.
            entry.toEntity(
                xmppRosterManager.getPresence(entry.jid),
                nicknames[canonical],
                domain,
                existingRows[canonical]
            ).copy(jid = canonical)
        }
        // Duplicate roster entries that share a canonical jid collapse to one key here.
        val writtenJids = HashSet<String>(validEntities.size)
        for (entity in validEntities) {
            writtenJids.add(entity.jid)
        }

        // Filas reales que se conservan: las que vamos a escribir, comparando
        // también por su forma canónica.
        val retainedJids = userDao.getRealUserJids().filter { jid ->
            jid in writtenJids || JidCanonicalizer.canonicalize(jid, domain) in writtenJids
        }

        // These jids are logged only. The upsert still writes their blank nickname.
        val blankNicknameJids = validEntities.filter { it.nickname.isNullOrBlank() }.map { it.jid }
        logPotentialNicknameLoss(blankNicknameJids, nicknames.size, source)

        userDao.mirrorRoster(validEntities, retainedJids)

        // Subscriptions are reconciled only after the mirror has been written.
        reconcilePresenceSubscriptions(entries, domain)
    }

    /**
     * Para cada contacto `none`/`from` todavía no pedido envía `subscribe` y lo
     * marca como pedido; los que ya no lo necesitan salen del set persistido.
     */
    private suspend fun reconcilePresenceSubscriptions(
        entries: List<RosterEntry>,
        domain: String?
    ) {
        val requested: Set<String> = userPreferencesDataStore.getPresenceSubscribeRequested()
        val toSend = ArrayList<String>()
        val noLongerNeeded = HashSet<String>()
        for (entry in entries) {
            val canonical = canonicalJidOf(entry, domain)
            val needsSubscribe = entry.type == RosterPacket.ItemType.none ||
                entry.type == RosterPacket.ItemType.from
            // The `!in toSend` check keeps duplicate entries with the same canonical jid from
            // getting two subscribes.
            if (needsSubscribe && canonical !in requested && canonical !in toSend) {
                toSend.add(canonical)
            } else if (!needsSubscribe && canonical in requested) {
                noLongerNeeded.add(canonical)
            }
        }
        // Only jids whose subscribe was sent are marked as requested, so a failed send is retried
        // on a later pass.
        userPreferencesDataStore.updatePresenceSubscribeRequested(emptySet(), noLongerNeeded)
        if (toSend.isEmpty()) {
            return
        }
        userPreferencesDataStore.updatePresenceSubscribeRequested(sendPresenceSubscribes(toSend), emptySet())
    }

    /**
     * Envía los `subscribe` en lotes acotados, con una pausa con jitter entre lotes, y devuelve
     * los jids cuyo `subscribe` salió.
     */
    private suspend fun sendPresenceSubscribes(jids: List<String>): Set<String> {
        val sent = HashSet<String>()
        jids.chunked(PRESENCE_SUBSCRIBE_BATCH).forEachIndexed { index, batch ->
            if (index > 0) {
                // Pauses fall between 750 and 1249 ms. For example, 60 jids form batches of 25, 25
                // and 10, with two pauses totalling about 1.5 to 2.5 s.
                delay(Random.nextLong(PRESENCE_SUBSCRIBE_JITTER_MS) + PRESENCE_SUBSCRIBE_DELAY_MS)
            }
            for (jid in batch) {
                val subscribe = StanzaBuilder.buildPresence().ofType(Presence.Type.subscribe).build()
                // A jid that fails to parse is skipped and stays unmarked.
                subscribe.to = runCatching { JidCreate.bareFrom(jid) }.getOrNull() ?: continue
                if (xmppConnectionManager.sendStanza(subscribe)) sent.add(jid)
            }
        }
        return sent
    }

    private companion object {
        const val PRESENCE_SUBSCRIBE_BATCH = 25
        const val PRESENCE_SUBSCRIBE_DELAY_MS = 750L
        const val PRESENCE_SUBSCRIBE_JITTER_MS = 500L
        const val TAG = "ContactRepositoryImpl"
    }
}
