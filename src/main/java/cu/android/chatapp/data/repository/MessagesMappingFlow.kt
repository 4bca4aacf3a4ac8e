/*
 * Cold flow that, on each collect call, collects the upstream entity flow and maps every emitted
 * list to domain messages through MessageMappingCollector.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.domain.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessagesMappingFlow(
    private val upstream: Flow<List<MessageEntity>>,
) : Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        upstream.collect(MessageMappingCollector(collector))
    }
}
