package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.MessageRevisionDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.MamMucSenderResolver
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.domain.repository.ChatRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate

@Singleton
class ChatRepositoryImpl @Inject constructor(

    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMessageManager: XmppMessageManager,
    private val xmppMucManager: XmppMucManager,
    private val xmppPubSubManager: XmppPubSubManager,
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val chatDao: ChatDao,
    private val attachmentDao: AttachmentDao,
    private val messageRevisionDao: MessageRevisionDao,
    private val localUserProvider: cu.android.chatapp.data.local.LocalUserProvider,
    private val fileRepository: FileRepository,
    private val scope: kotlinx.coroutines.CoroutineScope,

    private val connectivityHelper: cu.android.chatapp.data.remote.xmpp.XmppConnectivityHelper,
    private val messageStateManager: MessageStateManager,
    private val chatRosterValidator: ChatRosterValidator,
    private val pendingRetryScheduler: PendingRetryScheduler,
    private val prefsDataStore: cu.android.chatapp.data.preferences.PrefsDataStore,
    private val dispatchAdapter: ChatSendDispatchAdapter,
    private val pendingSendCoordinator: PendingSendCoordinator,
    private val mediaRollbackCoordinator: MediaRollbackCoordinator,
    private val sendEventBus: ChatSendEventBus
) : ChatRepository {

    private val forwardPreflight = ForwardPreflight()

    /** MUC occupant JID -> real JID of the sender. */
    private val mucSenderCache = ConcurrentHashMap<String, String>()

    /** Pause between consecutive forwarded media sends. */
    private var forwardPairDelayMs: Long = 0L

    private val log get() = cu.android.chatapp.domain.logging.LoggerFactory.get("ConnDiag")
    /** Forma texto del JID del propio usuario. */
    private fun selfBareJid(): String? = localUserProvider.getCurrentUserJid()?.toString()

    /**
     * Resolves the sender of a MAM message. Outside group chats this is the bare JID of `from`;
     * in a MUC the real JID is looked up from the message, the occupant list and the sender cache.
     */
    private fun resolveMamSender(message: Message): Jid? {
        val from = message.from ?: return null
        if (message.type != Message.Type.groupchat) return from.asBareJid()
        // Lookup order is the message itself, the live occupant list, then the cache; an
        // unparsable cached JID yields null.
        return MamMucSenderResolver.resolveJidFromMessage(message)
            ?: xmppMucManager.resolveOccupantRealJid(from.toString())
            ?: mucSenderCache[from.toString()]?.let { realJid ->
                runCatching { JidCreate.from(realJid) }.getOrNull()
            }
    }
    private suspend fun resolveReplyTarget(referenceId: String, selfMessageId: String): MessageEntity? {
        return messageDao.findByReferencedId(referenceId, selfMessageId)
    }
    private suspend fun resolveRetractedByModerator(
        chatId: String,
        entity: MessageEntity?,
        retractedBy: String?,
        isGroup: Boolean,
        localUserJid: String
    ): Boolean {
        // A retraction counts as a moderator's only in a group, and only when the actor is neither
        // the local user nor the message's author.
        if (retractedBy.isNullOrBlank()) return false
        if (!isGroup) return false
        val actorBare = retractedBy.substringBefore('/')
        val actorNick = retractedBy.substringAfter('/', "").takeIf { it.isNotEmpty() }
        // The actor is self if its bare JID matches ours or its nick matches the nickname stored
        // for this room.
        val actorIsSelf = actorBare.equals(localUserJid.substringBefore('/'), ignoreCase = true) ||
                (actorNick != null &&
                    xmppMucManager.getStoredNickname(chatId)?.equals(actorNick, ignoreCase = true) == true)
        if (actorIsSelf) return false
        val authorNick = localUserJid.substringAfter('/', "").takeIf { it.isNotEmpty() }
        if (authorNick != null && actorNick != null && actorNick.equals(authorNick, ignoreCase = true)) return false
        // With "room@muc/alice" as both actor and sender resource, this returns false, so an
        // author retracting their own message is never flagged.
        if (entity != null) {
            val authorResource = entity.senderJid.substringAfter('/', "").takeIf { it.isNotEmpty() }
            if (actorNick != null && authorResource != null && actorNick.equals(authorResource, ignoreCase = true)) return false
            if (entity.senderJid.substringBefore('/').equals(actorBare, ignoreCase = true)) return false
        }
        return true
    }
    private suspend fun retryForwardedMedia(entity: MessageEntity): Boolean {
        // Attachments without a remote URL are skipped, and createdAt ordering keeps the original
        // send order.
        val attachments = attachmentDao.getByMessageId(entity.id)
            .filter { !it.remoteUrl.isNullOrBlank() }
            .sortedBy { it.createdAt }
        // Nothing to resend counts as failure, not success.
        if (attachments.isEmpty()) return false

        // The chat row is the fallback when the message entity itself is not marked as a group.
        val isGroup = entity.isGroup || (chatDao.getChatById(entity.chatId)?.isGroup == true)
        var allSent = true

        attachments.forEachIndexed { index, original ->
            val sent = sendForwardedMedia(
                target = entity.chatId,
                isGroup = isGroup,
                id = entity.id,
                media = original,
                preflight = forwardPreflight
            )
            // A failed item does not stop the loop; the remaining media are still attempted.
            if (!sent) allSent = false

            // The pause runs only between sends, never after the last one; it defaults to 0.
            if (index < attachments.lastIndex) {
                delay(forwardPairDelayMs)
            }
        }

        return allSent
    }
    private suspend fun retryPendingMessagesLocked(includeFailed: Boolean = false, chatId: String? = null) {
        // The retry body always runs on the IO dispatcher, whatever the caller's context.
        withContext(Dispatchers.IO) {
            retryPendingMessagesBody(includeFailed, chatId)
        }
    }
    private suspend fun rollbackCorrection(original: MessageEntity, correctionStanzaId: String, editedAt: Long) {
        // The restored editedAt comes from the first other revision, or is null when only the
        // failed correction exists.
        val revision = messageRevisionDao.getRevisions(original.id).firstOrNull { rev -> rev.id != correctionStanzaId }
        val previousEditedAt = revision?.editedAt
        // Body restore and revision delete share one transaction, so the row never shows the old
        // body while the failed revision remains.
        db.withTransaction {
            messageDao.restoreBody(original.id, original.body, previousEditedAt)
            messageRevisionDao.deleteRevision(correctionStanzaId)
        }
        Log.w("ChatRepositoryImpl", "Edición revertida (no salió el <replace>) para ${original.id}; editedAt previo=$previousEditedAt nuevo=$editedAt")
    }
    private fun schedulePendingRetry() {
        pendingRetryScheduler.schedule()
    }

}
