/*
 * Passes each collected group message to the repository's group message handling, and logs any
 * failure so that the flow keeps delivering later messages.
 */
package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import kotlinx.coroutines.flow.FlowCollector

internal class GroupMessageCollector(
    private val repository: ChatRepositoryImpl,
) : FlowCollector<XmppMucListener.GroupMessageData> {
    override suspend fun emit(data: XmppMucListener.GroupMessageData) {
        try {
            repository.handleGroupMessage(data)
        } catch (e: Exception) {
            Log.e("ChatRepositoryImpl", "Error handling group message", e)
        }
    }
}
