package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.Message
import kotlinx.coroutines.flow.FlowCollector

internal class MessageMappingCollector(
    private val collector: FlowCollector<List<Message>>,
) : FlowCollector<List<MessageEntity>> {
    /**
     * Converts entities one-to-one, keeping their order and count, before forwarding the list.
     */
    override suspend fun emit(value: List<MessageEntity>) {
        collector.emit(value.map { it.toDomain() })
    }
}
