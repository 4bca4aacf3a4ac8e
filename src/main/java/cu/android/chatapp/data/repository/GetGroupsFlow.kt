/*
 * A cold flow of group chats that reads chat rows from a source flow.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.domain.model.GroupChat

internal class GetGroupsFlow(
    private val source: kotlinx.coroutines.flow.Flow<List<ChatEntity>>,
    private val repository: GroupChatRepositoryImpl,
) : kotlinx.coroutines.flow.Flow<List<GroupChat>> {

    /**
     * Each collect call starts its own collection of the source through a new GetGroupsCollector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<GroupChat>>) {
        source.collect(GetGroupsCollector<List<ChatEntity>>(collector, repository))
    }
}
