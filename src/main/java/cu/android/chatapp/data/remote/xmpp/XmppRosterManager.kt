/*
 * Wraps the Smack roster of the current authenticated connection to read entries and presence, ask
 * for presence subscriptions and remove contacts. It persists roster items and the roster version
 * through RosterVersionStore. initializeRosterStore installs that store and auto-accept mode once
 * per connection object, tracked in initializedConn; loadRoster and observeRosterChanges call it
 * before use, and reset clears both the marker and the saved data. observeRosterChanges restarts a
 * roster listener on every Authenticated state, and observeSubscriptionGranted derives from those
 * snapshots the JIDs whose presence we can now see.
 */
package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.local.preferences.RosterVersionStore
import cu.android.chatapp.domain.model.ConnectionState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.roster.RosterListener
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jivesoftware.smack.roster.rosterstore.RosterStore
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

/**
 * As a singleton, initializedConn is shared by every caller, so one reset affects all of them.
 */
@Singleton
class XmppRosterManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val rosterVersionStore: RosterVersionStore
) {

    /**
     * Returns null both when there is no connection and when it is not yet authenticated, so
     * callers cannot tell those cases apart.
     */
    fun getRoster(): Roster? {
        val conn = xmppConnectionManager.getConnection()
        if (conn == null || !conn.isAuthenticated) return null
        return Roster.getInstanceFor(conn)
    }

    fun getPresence(jid: BareJid): Presence? = getRoster()?.getPresence(jid)

    /** Prefix of loadRoster's failure message when reloadAndWait throws. */
    private val RELOAD_ERROR_PREFIX = "reloadAndWait fall\u00f3: "

    /**
     * Answers true ("still waiting") whenever it cannot tell: no roster, no entry for the JID, or
     * an exception. With an entry, only none and from count as waiting, because in both cases we
     * do not receive the contact's presence; to and both return false.
     */
    fun isAwaitingSubscription(jid: BareJid): Boolean {
        val roster = getRoster() ?: return true
        return try {
            val entry = roster.getEntry(jid) ?: return true
            entry.type == RosterPacket.ItemType.none || entry.type == RosterPacket.ItemType.from
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Returns true only when the entry already has type to or both. Otherwise it may create the
     * item, sends a subscribe request and returns false, because the grant arrives later and
     * observeSubscriptionGranted reports it.
     */
    suspend fun ensurePresenceSubscription(jid: BareJid): Boolean {
        val conn = xmppConnectionManager.getConnection() ?: return false
        if (!conn.isAuthenticated) return false
        val roster = Roster.getInstanceFor(conn)
        // Reloading first keeps getEntry from answering against an unloaded roster, which would
        // recreate an item that already exists.
        if (!roster.isLoaded) {
            try {
                roster.reloadAndWait()
            } catch (e: Exception) {
                android.util.Log.w("XmppRosterManager", "Could not reload roster before ensure subscription", e)
                return false
            }
        }
        val entry = roster.getEntry(jid)
        if (entry != null && (entry.type == RosterPacket.ItemType.to || entry.type == RosterPacket.ItemType.both)) return true
        // Only a missing entry is created; an existing none or from entry is kept and just asked
        // again below.
        if (entry == null) {
            try {
                roster.createItem(jid, null, null)
            } catch (e: Exception) {
                android.util.Log.w("XmppRosterManager", "Could not create roster item for $jid", e)
                return false
            }
        }
        val presence = StanzaBuilder.buildPresence().ofType(Presence.Type.subscribe).build()
        presence.to = jid
        xmppConnectionManager.sendStanza(presence)
        return false
    }

    /**
     * Compared by identity (===), so a new connection object gets the store installed again even
     * if an earlier one was set up.
     */
    private var initializedConn: XMPPTCPConnection? = null

    fun initializeRosterStore() {
        val conn = xmppConnectionManager.getConnection()
        if (conn == null || !conn.isAuthenticated || initializedConn === conn) return
        val roster = Roster.getInstanceFor(conn)

        // Each callback reads the whole saved list, rewrites it and then saves the version, so the
        // stored version always matches the last stored list.
        roster.setRosterStore(object : RosterStore {
            override fun addEntry(
                item: RosterPacket.Item,
                version: String,
            ): Boolean {
                // Replaces an existing item by moving it to the end: saved [a, b] plus an updated
                // a gives [b, a'].
                val current = rosterVersionStore.getEntries().filter { it.jid != item.jid } + item
                rosterVersionStore.saveEntries(current)
                rosterVersionStore.saveVersion(version)
                return true
            }

            override fun removeEntry(
                bareJid: Jid,
                version: String,
            ): Boolean {
                val current = rosterVersionStore.getEntries().filter { it.jid != bareJid }
                rosterVersionStore.saveEntries(current)
                rosterVersionStore.saveVersion(version)
                return true
            }

            override fun resetEntries(
                items: Collection<RosterPacket.Item>,
                version: String,
            ): Boolean {
                rosterVersionStore.saveEntries(items.toList())
                rosterVersionStore.saveVersion(version)
                return true
            }

            override fun resetStore() {
                rosterVersionStore.clearVersion()
                rosterVersionStore.clearEntries()
            }

            override fun getEntry(bareJid: Jid): RosterPacket.Item? =
                rosterVersionStore.getEntries().find { it.jid == bareJid }

            override fun getEntries(): List<RosterPacket.Item> = rosterVersionStore.getEntries()

            // Falls back to an empty string when no version has been saved.
            override fun getRosterVersion(): String = rosterVersionStore.getVersion() ?: ""
        })

        // Incoming subscription requests are approved automatically from here on.
        roster.subscriptionMode = Roster.SubscriptionMode.accept_all
        // Set last, so a throw earlier in this method leaves the connection eligible for another
        // attempt.
        initializedConn = conn
    }

    /**
     * Runs on the IO dispatcher because reloadAndWait blocks. It fails without an authenticated
     * connection or when the reload throws; the reload message is prefixed with
     * RELOAD_ERROR_PREFIX.
     */
    suspend fun loadRoster(): RosterLoad =
        withContext(Dispatchers.IO) {
            val conn = xmppConnectionManager.getConnection()
            if (conn == null || !conn.isAuthenticated) {
                return@withContext RosterLoad.Failed("Sin conexión autenticada")
            }

            val roster = Roster.getInstanceFor(conn)

            // Installing the store before the reload lets the reload use the saved version and
            // entries.
            if (initializedConn !== conn) {
                initializeRosterStore()
            }

            if (!roster.isLoaded) {
                // Si reloadAndWait falla, informa el fallo en lugar de declarar éxito con lista vacía.
                try {
                    roster.reloadAndWait()
                } catch (e: Exception) {
                    android.util.Log.e("XmppRosterManager", "Error loading roster", e)
                    return@withContext RosterLoad.Failed(
                        RELOAD_ERROR_PREFIX + e.message,
                        e,
                    )
                }
            }

            // Copies the entries so later roster changes do not alter the returned list.
            RosterLoad.Loaded(roster.entries.toList())
        }

    /**
     * flatMapLatest cancels the previous inner flow on each new Authenticated state, and
     * awaitClose then removes the old listener. Non-authenticated states are filtered out and do
     * not stop the current listener.
     */
    fun observeRosterChanges(): Flow<RosterSnapshot> =
        xmppConnectionManager.connectionState
            .filter { it is ConnectionState.Authenticated }
            .flatMapLatest {
                callbackFlow<RosterSnapshot> {
                    val conn = xmppConnectionManager.getConnection()
                    val roster = if (conn != null && conn.isAuthenticated) Roster.getInstanceFor(conn) else null
                    // Ends only this inner flow; the outer flow keeps waiting for the next
                    // Authenticated state.
                    if (roster == null) {
                        close()
                        return@callbackFlow
                    }

                    initializeRosterStore()

                    val listener =
                        object : RosterListener {
                            override fun entriesAdded(addresses: Collection<Jid>) {
                                trySend(RosterSnapshot(roster.entries.toList(), structural = true))
                            }

                            override fun entriesUpdated(addresses: Collection<Jid>) {
                                trySend(RosterSnapshot(roster.entries.toList(), structural = true))
                            }

                            override fun entriesDeleted(addresses: Collection<Jid>) {
                                trySend(RosterSnapshot(roster.entries.toList(), structural = true))
                            }

                            // Presence snapshots carry an empty entry list, so consumers must not
                            // read them as roster contents.
                            override fun presenceChanged(presence: Presence?) {
                                val from = presence?.from?.asBareJid()
                                trySend(RosterSnapshot(emptyList(), structural = false, presence = presence, presenceFrom = from))
                            }
                        }

                    roster.addRosterListener(listener)
                    // The initial snapshot has structural = false and no presence, so
                    // observeSubscriptionGranted drops it.
                    trySend(RosterSnapshot(roster.entries.toList(), structural = false))
                    awaitClose { roster.removeRosterListener(listener) }
                }
            }

    /**
     * A structural snapshot re-emits every to or both entry, so the same JID repeats across
     * changes. Any available presence emits its sender whatever the entry type. flatMapLatest
     * cancels an unfinished emission loop when the next snapshot arrives.
     */
    fun observeSubscriptionGranted(): Flow<BareJid> =
        observeRosterChanges().filter { it.structural || it.presence != null }.flatMapLatest { snapshot ->
            flow {
                if (snapshot.structural) {
                    for (entry in snapshot.entries) {
                        if (entry.type == RosterPacket.ItemType.to || entry.type == RosterPacket.ItemType.both) {
                            emit(entry.jid)
                        }
                    }
                } else {
                    val presence = snapshot.presence
                    val from = snapshot.presenceFrom
                    if (presence != null && from != null && presence.isAvailable) {
                        emit(from)
                    }
                }
            }
        }

    /**
     * Returns true even when the JID has no entry. It returns false when not authenticated, or
     * when parsing or removal throws.
     */
    suspend fun removeContact(jid: String): Boolean =
        withContext(Dispatchers.IO) {
            val roster = getRoster() ?: return@withContext false
            try {
                val bareJid = JidCreate.bareFrom(jid)
                val entry = roster.getEntry(bareJid)
                if (entry != null) {
                    roster.removeEntry(entry)
                }
                true
            } catch (e: Exception) {
                android.util.Log.e("XmppRosterManager", "Error removing contact $jid", e)
                false
            }
        }

    /**
     * Clearing the marker makes the next initializeRosterStore reinstall the store, even on the
     * same connection.
     */
    fun reset() {
        initializedConn = null
        rosterVersionStore.clearVersion()
        rosterVersionStore.clearEntries()
    }
}
