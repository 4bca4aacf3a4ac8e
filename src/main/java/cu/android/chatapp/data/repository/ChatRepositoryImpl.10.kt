package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.GroupMemberDao
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.remote.xmpp.XmppMucListener
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.domain.model.GroupSystemMessages
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.util.toLocalPart
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val groupMemberDao: GroupMemberDao,
    private val xmppMucListener: XmppMucListener,
    private val xmppMucManager: XmppMucManager,
) : ChatRepository {

    /**
     * SupervisorJob keeps one failed member refresh from cancelling the others launched here. The
     * scope is never cancelled, so it lives as long as this singleton.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Member refreshes are launched rather than awaited. They may finish before or after the
     * system message for the same event is stored.
     */
    private suspend fun handleMucEvent(event: XmppMucListener.MucEvent) = when (event) {
        is XmppMucListener.MucEvent.UserJoined -> {
            if (event.isMe) {
                // Only our own nickname is recorded. Other occupants' joins never touch it.
                storeRoomNickname(event.roomJid, event.nickname)
            }
            // Refresh the member list for own joins and for joins after the initial sync.
            if (event.isMe || !event.isInitial) {
                // Joins replayed during the initial sync do not each trigger a refresh. Our own
                // join triggers one that covers them.
                scope.launch { updateGroupMembers(event.roomJid) }
            }

            // System join message: only for remote users joining after the initial sync
            if (!event.isMe && !event.isInitial) {
                persistSystemMessage(
                    roomJid = event.roomJid,
                    type = MessageType.SYSTEM_JOIN,
                    text = GroupSystemMessages.joined(event.nickname)
                )
            }
        }

        is XmppMucListener.MucEvent.UserLeft -> {
            // Re-fetch the member list
            scope.launch { updateGroupMembers(event.roomJid) }
            // Persist the departure as a system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_LEAVE,
                text = GroupSystemMessages.left(event.nickname, event.isMe)
            )
        }

        is XmppMucListener.MucEvent.UserKicked -> {
            // Remove from local member list if not us (we already handle ourselves in SelfRemoved).
            if (!event.isMe) {
                // Drop the member right away so the list reflects the kick before the launched
                // re-fetch completes.
                groupMemberDao.deleteMemberByNickname(event.roomJid, event.nickname)
            }
            // Re-fetch to pick up any remaining server-side membership changes.
            scope.launch { updateGroupMembers(event.roomJid) }
            // Show who removed who (or self-removal) in group conversation
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_KICK,
                text = GroupSystemMessages.kicked(event.nickname, event.isMe, event.actorNickname)
            )
        }

        is XmppMucListener.MucEvent.UserBanned -> {
            // Remove from local member list if not us
            if (!event.isMe) {
                // Same immediate removal as for a kick. The ban itself is left to the server
                // re-fetch below.
                groupMemberDao.deleteMemberByNickname(event.roomJid, event.nickname)
            }
            // A banned user's affiliation changes server-side, so the list is re-synced rather
            // than trusted locally.
            scope.launch { updateGroupMembers(event.roomJid) }
            // Show ban and its actor as system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_BAN,
                text = GroupSystemMessages.banned(event.nickname, event.isMe, event.actorNickname)
            )
        }

        is XmppMucListener.MucEvent.SubjectChanged -> {
            // Update ChatEntity
            val chat =
                chatDao.getChatByIdIncludingDeleted(event.roomJid)
            // The lookup includes soft-deleted chats, so an existing row is updated in place
            // instead of a second one being created. Its display name is left unchanged.
            if (chat != null) {
                // Forces isGroup and bareJid even if the row was stored otherwise.
                chatDao.upsertChat(
                    chat.copy(
                        isGroup = true,
                        bareJid = event.roomJid,
                        mucSubject = event.subject
                    )
                )
            } else {
                // Create placeholder chat if it doesn't exist yet
                chatDao.upsertChat(
                    ChatEntity(
                        jid = event.roomJid,
                        null,
                        displayName = event.subject,
                        isGroup = true,
                        bareJid = event.roomJid,
                        lastMessageTimestamp = System.currentTimeMillis(),
                        mucSubject = event.subject
                    )
                )
            }
            // Display subject change as system message
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_SUBJECT_CHANGED,
                text = GroupSystemMessages.subjectChanged(event.subject)
            )
        }

        is XmppMucListener.MucEvent.MessageRetracted -> {
            // Apply the retraction
            applyRetraction(event.roomJid, event.messageId, event.retractedBy, isGroup = true)
        }

        is XmppMucListener.MucEvent.RoleChanged -> {
            // Update local member list — re-sync from server for role/affiliation
            scope.launch { updateGroupMembers(event.roomJid) }
            // Announce promotions and demotions in group chat
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_ROLE_CHANGED,
                text = GroupSystemMessages.roleChanged(
                    actorNickname = event.nickname,
                    oldRole = event.oldRole,
                    newRole = event.newRole,
                    oldAffiliation = event.oldAffiliation,
                    newAffiliation = event.newAffiliation,
                    isMe = event.isMe
                )
            )
        }

        is XmppMucListener.MucEvent.NicknameChanged -> {
            // Keeps the stored room nickname in step when our own nick changes.
            if (event.isMe) {
                storeRoomNickname(event.roomJid, event.newNickname)
            }
            // Record nick change in chat history
            persistSystemMessage(
                roomJid = event.roomJid,
                type = MessageType.SYSTEM_NICK_CHANGED,
                text = GroupSystemMessages.nickChanged(
                    oldNickname = event.oldNickname,
                    newNickname = event.newNickname,
                    isMe = event.isMe
                )
            )
        }

        is XmppMucListener.MucEvent.SelfRemoved -> {
            // Soft-delete locally and drop the room from the MUC manager and listener
            chatDao.markAsDeleted(event.roomJid)
            // The local row is marked first, so the chat is hidden even if removing the room from
            // the manager or listener fails.
            xmppMucManager.removeRoom(event.roomJid)
            xmppMucListener.removeRoom(event.roomJid)
        }

        is XmppMucListener.MucEvent.OccupantPresenceUpdate -> {
            // No-op.
        }

        is XmppMucListener.MucEvent.NewInvitation -> {
            // Includes soft-deleted chats so a re-invite after leaving reuses the existing row.
            val existingChat = chatDao.getChatByIdIncludingDeleted(event.roomJid)
            // A blank inviter is stored as null, never as an empty string.
            val invitationKey = event.inviterJid.trim().ifBlank { null }

            val invitationPreview = buildString {
                append("Invitation from ${event.inviterJid.toLocalPart()}")
                // Only flags that a password exists. The password itself is not put into the
                // preview.
                if (!event.password.isNullOrBlank()) append(" (password required)")
            }

            if (existingChat == null) {
                // A new placeholder uses the invitation text as its display name.
                chatDao.upsertChat(
                    ChatEntity(
                        jid = event.roomJid,
                        null,
                        displayName = invitationPreview,
                        isGroup = true,
                        bareJid = event.roomJid,
                        lastMessageTimestamp = System.currentTimeMillis(),
                        lastMessageSnippet = "Tap to join this group",
                        invitedByJid = invitationKey
                    )
                )
            } else {
                // The first recorded inviter wins. A later invitation only refreshes the snippet
                // and timestamp, and the display name stays as it was.
                chatDao.upsertChat(
                    existingChat.copy(
                        isGroup = true,
                        bareJid = event.roomJid,
                        lastMessageSnippet = "Tap to join this group",
                        lastMessageTimestamp = System.currentTimeMillis(),
                        invitedByJid = existingChat.invitedByJid ?: invitationKey
                    )
                )
            }
        }
    }

}
