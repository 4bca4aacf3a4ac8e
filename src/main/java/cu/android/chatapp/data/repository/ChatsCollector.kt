/*
 * Turns each emitted list of chat preview rows into domain chats and passes the result downstream.
 * Rows flagged deleted are dropped first. For each remaining row, ChatPreviewRules supplies the
 * preview text, whether there is a message, the status and ownership, and the repository supplies
 * the contact name.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.ChatPreviewRow
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.util.ChatPreviewRules
import kotlinx.coroutines.flow.FlowCollector

internal class ChatsCollector(
    private val collector: FlowCollector<List<Chat>>,
    private val repository: ChatRepositoryImpl,
) : FlowCollector<List<ChatPreviewRow>> {
    override suspend fun emit(value: List<ChatPreviewRow>) {
        collector.emit(
            value.filterNot { it.isDeleted }.map { pr ->
                val preview = ChatPreviewRules.previewText(pr)
                val hasMsg = ChatPreviewRules.hasMessage(pr)
                // Only the identifying fields are set; everything else keeps its default.
                val entity = ChatEntity(pr.chatId, pr.contactJid, pr.chatName, pr.isGroup, pr.roomJid)
                // The name is resolved once per row on every emission, so a list of n rows makes n
                // repository calls before the single emit.
                val contactName = repository.resolveContactName(entity)
                // lastMessageText is set only when the row has a message and the preview pair's
                // second element is false. A null contactJid becomes an empty string and a null
                // timestamp becomes 0.
                Chat(
                    id = pr.chatId,
                    contactJid = pr.contactJid ?: "",
                    contactName = contactName,
                    isGroup = pr.isGroup,
                    roomJid = pr.roomJid,
                    lastMessageText = if (hasMsg && !preview.second) preview.first else null,
                    lastMessageAt = pr.messageTimestamp ?: 0L,
                    unreadCount = pr.unreadCount,
                    isPinned = pr.isPinned,
                    isMuted = pr.isMuted,
                    draft = pr.draft,
                    lastMessageStatus = if (hasMsg) ChatPreviewRules.previewStatus(pr) else null,
                    isLastMessageMine = ChatPreviewRules.isLastMessageMine(pr),
                    isEncrypted = pr.isEncrypted,
                )
            },
        )
    }
}
