package cu.android.chatapp.data.repository

import cu.android.chatapp.data.remote.xmpp.RosterSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.jxmpp.jid.BareJid

/**
 * Maps roster snapshots to pending-subscription Booleans for one contact. Each collect wraps the
 * caller's collector in a SubscriptionPendingMapCollector bound to this repository and JID.
 */
internal class SubscriptionPendingMapFlow(
    private val source: Flow<RosterSnapshot>,
    private val impl: ContactRepositoryImpl,
    private val bareJid: BareJid
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubscriptionPendingMapCollector(collector, impl, bareJid))
    }
}
