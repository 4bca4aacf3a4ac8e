/*
 * Turns each list of chat rows from an upstream flow into group chats for a downstream collector.
 * It looks up the members of each group through the repository's member DAO.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.GroupChat

// Keeps only group chats and loads each group's members before emitting.
internal class GetGroupsCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<List<GroupChat>>,
    private val repository: GroupChatRepositoryImpl,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked, so each upstream value must be a List of ChatEntity.
        val entities = (value as List<ChatEntity>).filter { it.isGroup }
        val groups = entities.map { entity ->
            val members = repository.groupMemberDao.getMembersByRoom(entity.id).map { it.toDomain() }
            // The display name uses the subject and falls back to the name. Role and affiliation
            // are fixed, and the count is the loaded member list's size.
            GroupChat(
                entity.id,
                entity.subject ?: entity.name,
                entity.subject,
                members,
                cu.android.chatapp.domain.model.MucRole.PARTICIPANT,
                cu.android.chatapp.domain.model.MucAffiliation.MEMBER,
                members.size,
                entity.lastMessageText,
                entity.lastMessageAt,
                entity.unreadCount,
            )
        }
        // Sends one list per upstream value, which is empty when no rows are groups.
        collector.emit(groups)
    }
}
