/*
 * Maps each ChatEntity emitted upstream to a domain Chat, resolving the contact name through the
 * repository, and forwards it to the wrapped collector.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.Chat
import kotlinx.coroutines.flow.FlowCollector

internal class GetChatMappedCollector(
    private val downstream: FlowCollector<Chat?>,
    private val repo: ChatRepositoryImpl,
) : FlowCollector<ChatEntity?> {
    override suspend fun emit(value: ChatEntity?) {
        // A null row is forwarded as null, skipping the name lookup.
        downstream.emit(value?.let { it.toDomain(repo.resolveContactName(it)) })
    }
}
