/*
 * Passes each group-chat event from the MUC listener to the repository's handleMucEvent.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import kotlinx.coroutines.flow.FlowCollector

internal class MucEventCollector(private val repository: ChatRepositoryImpl) : FlowCollector<XmppMucListener.MucEvent> {
    override suspend fun emit(event: XmppMucListener.MucEvent) {
        // Exceptions are logged, not rethrown, so one failing event leaves later events flowing.
        try {
            repository.handleMucEvent(event)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling MUC event", e)
        }
    }
}
