package cu.android.chatapp.data.remote.xmpp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each collected MUC event to the manager in the order the flow emits it.
 */
class MucEventCollector(
    private val manager: XmppConnectionManager
) : FlowCollector<XmppMucListener.MucEvent> {
    override suspend fun emit(value: XmppMucListener.MucEvent) {
        manager.handleMucEvent(value)
    }
}
