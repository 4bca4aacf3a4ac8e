/*
 * Turns each emitted message list into the id of its newest incoming message.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.local.entity.MessageEntity

internal class LatestIncomingIdCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<String?>,
) : kotlinx.coroutines.flow.FlowCollector<List<MessageEntity>> {
    override suspend fun emit(value: List<MessageEntity>) {
        // With no incoming message this emits null; timestamp ties keep the first in list order.
        collector.emit(value.filterNot { it.isOutgoing }.maxByOrNull { it.timestamp }?.id)
    }
}
