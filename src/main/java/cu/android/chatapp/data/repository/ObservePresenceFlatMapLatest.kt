/*
 * Streams one contact's presence as UserStatus values into the given collector, and returns only
 * when that stream ends. The callbackFlow adds a roster listener, sends the contact's current
 * presence first and then each later change for that contact. When collection is cancelled, the
 * flow removes the listener.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.UserStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterListener
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.Jid

// Inner flatMapLatest lambda of observePresence: streams the presence of one contact from the roster.
internal suspend fun ContactRepositoryImpl.observePresenceFlatMap(
    bareJid: BareJid,
    collector: FlowCollector<UserStatus>,
    state: ConnectionState
) {
    val flow = callbackFlow {
        val roster = xmppRosterManager.getRoster()

        // Without a roster the flow completes with no values, so emitAll returns at once.
        if (roster == null) {
            close()
            return@callbackFlow
        }

        val listener = object : RosterListener {
            override fun entriesAdded(addresses: Collection<Jid>) = Unit
            override fun entriesUpdated(addresses: Collection<Jid>) = Unit
            override fun entriesDeleted(addresses: Collection<Jid>) = Unit

            override fun presenceChanged(presence: Presence?) {
                presence ?: return
                // Comparing bare JIDs lets a presence from any of the contact's resources count.
                if (presence.from.asBareJid() == bareJid) {
                    // trySend does not suspend, so it can be called from the listener callback.
                    trySend(mapPresenceToUserStatus(presence))
                }
            }
        }

        // The listener is added before the current presence is read, so a change that arrives in
        // between still reaches the flow.
        roster.addRosterListener(listener)

        // Emit the current presence state immediately.
        val current = roster.getPresence(bareJid)
        trySend(mapPresenceToUserStatus(current))

        // Keeps the flow open until it is cancelled, then removes the listener so the roster no
        // longer refers to it.
        awaitClose { roster.removeRosterListener(listener) }
    }

    collector.emitAll(flow)
}
