/*
 * For each roster snapshot, asks the roster manager whether bareJid awaits subscription approval
 * and emits that Boolean.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.RosterSnapshot
import kotlinx.coroutines.flow.FlowCollector
import org.jxmpp.jid.BareJid

internal class SubscriptionPendingMapCollector(
    private val downstream: FlowCollector<Boolean>,
    private val impl: ContactRepositoryImpl,
    private val bareJid: BareJid
) : FlowCollector<RosterSnapshot> {
    override suspend fun emit(value: RosterSnapshot) {
        downstream.emit(
            runCatching { 
                impl.xmppRosterManager.isAwaitingSubscription(bareJid) 
            }.getOrDefault(true)
        )
    }
}
