package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.omemo.RoomOmemoStore
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.model.ForwardPreview
import cu.android.chatapp.domain.model.OmemoFingerprints
import cu.android.chatapp.domain.repository.ChatRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jxmpp.jid.impl.JidCreate

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val messageDao: MessageDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val roomOmemoStore: RoomOmemoStore
) : ChatRepository {

    internal var omemoReadyTimeoutMs: Long

    internal var forwardPairDelayMs: Long

    private val seenInviteLinks = ConcurrentHashMap<String, String>()

    private val seenInviteApprovers = ConcurrentHashMap<String, List<String>>()

    /**
     * Resolves the given stored messages on the IO dispatcher and summarises
     * them in a [ForwardPreview] for the chat UI.
     */
    override suspend fun forwardPreview(messageIds: List<String>): ForwardPreview =
        withContext(Dispatchers.IO) {
            // Unknown IDs are dropped, so resolvedCount can be below totalMessages: three IDs with
            // one missing give total 3 and resolved 2.
            val resolved = messageIds.mapNotNull { messageDao.getMessageById(it) }
            ForwardPreview(
                totalMessages = messageIds.size,
                resolvedCount = resolved.size,
                containsMedia = resolved.any { it.mediaUrl != null },
                containsBody = resolved.any { !it.text.isNullOrBlank() || !it.bodyExtension.isNullOrBlank() }
            )
        }

    override fun getChats(): Flow<List<Chat>> =
        messageDao.observeChatPreviews()
            .transform { previews ->
                emit(previews.toChats())
            }

    override fun getChat(chatId: String): Flow<Chat?> =
        chatDao.observeChatById(chatId).map { it?.toChat() }

    override suspend fun getInviterApprovers(roomJid: String): List<String> {
        val cached = seenInviteApprovers[roomJid]
        // An empty cached list falls through to the stored value.
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        // Stored as a comma-separated list of JIDs.
        val stored = chatDao.getInviterApprovers(roomJid) ?: return emptyList()
        // For example, " a@x, ,b@y" gives ["a@x", "b@y"].
        return stored.split(',')
            .map { it.trim() }
            .filter { it.isNotBlank() }
    }

    override suspend fun getInviterJid(roomJid: String): String? =
        seenInviteLinks[roomJid] ?: chatDao.getInviter(roomJid)

    override fun getMessages(chatId: String): Flow<List<cu.android.chatapp.domain.model.Message>> =
        messageDao.observeMessagesByChatId(chatId)
            .map { entities -> entities.toMessages() }

    override suspend fun getOmemoFingerprints(contactJid: String): OmemoFingerprints {
        val ownJid = xmppConnectionManager.getUserJid()
            ?: return OmemoFingerprints()
        // The resource is stripped, so "alice@x/phone" becomes "alice@x" for store lookups.
        val bareOwnJid = ownJid.substringBefore('/')
        val ownFps = roomOmemoStore.ownFingerprints(bareOwnJid)
        val contactFps = roomOmemoStore.contactFingerprints(bareOwnJid, contactJid)
        return OmemoFingerprints(ownFingerprints = ownFps, contactFingerprints = contactFps)
    }

    /**
     * The unread count is reset locally before the connection check, so an offline or
     * unauthenticated call still clears it and returns Success. Any exception, including one from
     * the reset, becomes Result.Error.
     */
    override suspend fun markAsRead(chatId: String): Result<Unit> = try {
        chatDao.resetUnreadCount(chatId)
        val connection = xmppConnectionManager.getConnection()
        if (connection == null || !connection.isAuthenticated) {
            Result.Success(Unit)
        } else {
            val ownJid = connection.user.asBareJid().toString()
            val lastIncoming =
                messageDao.markAllIncomingAsRead(chatId, ownJid, "READ")
            // XEP-0333: send a `<displayed/>` marker for the most recent inbound
            // message. Group chats are skipped.
            val isMuc = chatDao.getChatById(chatId)?.isGroup() == true
            // Only one-to-one chats get a marker, and only when a message was marked read.
            if (!isMuc && lastIncoming != null) {
                val senderJid = messageDao.getMessageById(lastIncoming.id)?.senderJid
                if (!senderJid.isNullOrBlank()) {
                    // The marker goes to the sender's bare JID, so it is not tied to one resource.
                    val receipt = Message(JidCreate.bareFrom(senderJid)).apply {
                        type = Message.Type.chat
                        addExtension(
                            StandardExtensionElement
                                .builder("displayed", "urn:xmpp:chat-markers:0")
                                .addAttribute("id", lastIncoming.id)
                                .build()
                        )
                    }
                    xmppConnectionManager.sendStanza(receipt)
                }
            }
            Result.Success(Unit)
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

}
