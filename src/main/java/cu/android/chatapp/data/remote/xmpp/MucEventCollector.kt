package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.data.repository.ChatRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each collected MUC event to the repository's handler in the order the flow emits it.
 */
class MucEventCollector(
    private val manager: ChatRepositoryImpl
) : FlowCollector<XmppMucListener.MucEvent> {
    override suspend fun emit(value: XmppMucListener.MucEvent) {
        manager.handleMucEvent(value)
    }
}
