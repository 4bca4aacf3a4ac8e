package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.UserDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.util.findXmppInviteIn
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton

@Singleton
class ChatRepositoryImpl(
    internal val messageDao: MessageDao,
    internal val chatDao:    ChatDao,
    private val userDao:     UserDao,
    internal val db:         AppDatabase
) : ChatRepository {

    private val seenInviteLinks = ConcurrentHashMap<String, String>()
    private val seenInviteApprovers = ConcurrentHashMap<String, List<String>>()

    private suspend fun reconcileGroupMessage(
        roomJid: String,
        body: String,
        messageId: String,
        senderNick: String,
        senderJid: String,
        localUserJid: String,
        isMine: Boolean,
        originId: String? = null
    ): MessageEntity? {
        // A blank originId is skipped, and an existing row is returned as is, so a room's echo of
        // a stored message never creates a second copy.
        originId?.takeIf { it.isNotBlank() }?.let { messageDao.getMessageById(it)?.let { return it } }
        messageDao.getMessageById(messageId)?.let { return it }
        // Only our own messages can come back as echoes, so others that are not stored return
        // null.
        if (!isMine) return null
        // Match our own outgoing message echoed back by the room within the last five minutes
        val localNick = localUserJid.substringBefore("/")
        val since = System.currentTimeMillis() - 5 * 60 * 1000L
        // The trailing % lets the bare JID match any full JID with a resource after it.
        return messageDao.findRecentOutgoingGroupMessage(
            chatId = roomJid,
            body = body,
            localSenderJid = localNick,
            localFullJidPattern = "$localNick%",
            since = since
        )
    }

    private suspend fun recoverStaleSendingLocked() {
        // 60_000 ms means anything left in SENDING for over a minute counts as stuck.
        val stuck = messageDao.getStaleSendingMessages(olderThan = 60_000L)
        if (stuck.isEmpty()) return
        Log.w("ChatRepositoryImpl", "Recuperando ${stuck.size} mensaje(s) huérfano(s) en SENDING → PENDING")
        // The status reset and the preview refresh share one transaction, so the chat list never
        // shows SENDING for a recovered message.
        db.withTransaction {
            messageDao.recoverStaleSendingMessages(olderThan = 60_000L)
            stuck.forEach { msg ->
                chatDao.getChatById(msg.chatId)?.let { chat ->
                    val recovered = msg.copy(status = MessageStatus.PENDING)
                    chatDao.updateLastMessage(msg.chatId, if (chat.isGroup) "" else JidNormalizer.normalize(chat.contactJid ?: ""), chat.isGroup, msg.body, msg.timestamp, PreviewType.TEXT, recovered.status.name, false, msg.id)
                }
            }
        }
    }

    private suspend fun rememberInviterFromLink(roomJid: String?, body: String, senderJid: String) {
        val invite = findXmppInviteIn(body) ?: return
        val inviter = invite.inviterJid ?: return
        // putIfAbsent keeps the first inviter seen per room. Later links for that room reuse it,
        // and the first sighting yields senderJid.
        val canonicalInviter = seenInviteLinks.putIfAbsent(invite.roomJid, inviter) ?: senderJid
        val targetRoom = roomJid ?: invite.roomJid
        // A failure is only logged, so the approvers below are still stored.
        runCatching { chatDao.rememberInviter(targetRoom, canonicalInviter) }
            .onFailure { Log.w("ChatRepositoryImpl", "Could not remember inviter of ${invite.roomJid}", it) }
        if (invite.approverJids.isNotEmpty()) {
            seenInviteApprovers.putIfAbsent(invite.roomJid, invite.approverJids)
            runCatching { chatDao.rememberInviterApprovers(targetRoom, invite.approverJids.joinToString(",")) }
                .onFailure { Log.w("ChatRepositoryImpl", "Could not remember approvers of ${invite.roomJid}", it) }
        }
    }

    private suspend fun requeueFailedLocked(chatId: String?): List<MessageEntity> {
        // A null chatId requeues failed messages from every chat.
        val failed = messageDao.getFailedOutgoingMessages().filter { chatId == null || it.chatId == chatId }
        if (failed.isEmpty()) return emptyList()
        db.withTransaction { messageDao.requeueFailedMessages(failed.map { it.id }); failed.forEach { message -> chatDao.getChatById(message.chatId)?.let { chat -> chatDao.updateLastMessage(message.chatId, if (chat.isGroup) "" else JidNormalizer.normalize(chat.contactJid ?: ""), chat.isGroup, message.body, message.timestamp, PreviewType.TEXT, MessageStatus.PENDING.name, false, message.id) } } }
        return failed
    }

    private suspend fun resolveContactName(chat: ChatEntity): String {
        if (chat.isGroup) return chat.name
        val user = chat.contactJid?.let { userDao.getUserByJid(it) }
        // The fallback order is nickname, then name, then the JID's local part, then "Unknown".
        return user?.nickname?.takeIf { it.isNotBlank() }
            ?: user?.name?.takeIf { name -> name.isNotBlank() }
            ?: chat.contactJid?.substringBefore("@")
            ?: "Unknown"
    }

}
