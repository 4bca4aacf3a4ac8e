package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Mapea una fila de conversación (o null si ya no existe) al modelo de dominio. */
internal class GetChatMappedFlow(
    private val source: Flow<ChatEntity?>,
    private val repo: ChatRepositoryImpl,
) : Flow<Chat?> {
    /**
     * Every collect starts a new collection of source with its own collector.
     */
    override suspend fun collect(collector: FlowCollector<Chat?>) =
        source.collect(GetChatMappedCollector(collector, repo))
}
