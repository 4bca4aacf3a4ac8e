/*
 * Exposes a message-list flow as a flow of the newest incoming message id, mapping each upstream
 * list through LatestIncomingIdCollector.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.local.entity.MessageEntity
import kotlinx.coroutines.flow.Flow

internal class LatestIncomingIdFlow(
    private val source: Flow<List<MessageEntity>>,
) : Flow<String?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        source.collect(LatestIncomingIdCollector(collector))
    }
}
