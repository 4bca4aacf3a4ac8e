package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.transfer.protocol.UrlLiveness
import cu.android.chatapp.domain.model.ForwardProgress
import cu.android.chatapp.domain.model.ForwardSummary
import cu.android.chatapp.domain.repository.ChatRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val userPreferencesDataStore: UserPreferencesDataStore,
    private val forwardPreflight: ForwardPreflight?,
    private val scope: CoroutineScope
) : ChatRepository {

    /**
     * Forward each of [messageIds] (in the order given) to every chat in
     * [targetChatIds]. Blank ids and the source chat are dropped from the
     * targets, duplicates removed.
     *
     * Messages are processed item by item: a message is sent to every target
     * before the next one starts. Messages that are missing, not forwardable,
     * or whose checked URLs are dead with no local copy are reported as skipped;
     * targets for which a send failed are reported as failed. [onProgress]
     * receives the number of finished sends out of the total, and consecutive
     * sends are spaced by [forwardPairDelayMs].
     */
    override suspend fun forwardMessages(
        sourceChatId: String,
        targetChatIds: List<String>,
        messageIds: List<String>,
        onProgress: (suspend (ForwardProgress) -> Unit)?
    ): ForwardSummary = withContext(Dispatchers.IO) {
        val connection = xmppConnectionManager.getConnection()
        // Connection state is read once here and reused for every send; it is not re-checked
        // during the loop.
        val isConnected = connection?.isAuthenticated == true && connection.isConnected
        val connectionBareJid = connection?.user?.asBareJid()?.toString()
        // During a (re)connection window user.asBareJid() can be null; the stored
        // credentials serve as fallback.
        val credentialJid = userPreferencesDataStore.userCredentials.first()?.jid
        // With no JID from either source, nothing is sent or skipped and an empty summary is
        // returned.
        val localUserJid = resolveLocalUserJid(connectionBareJid, credentialJid)
            ?: return@withContext ForwardSummary(0, emptyList(), emptyList())

        // Distinct, non-blank, never the source chat, preserving selection order.
        val targets = targetChatIds
            .filter { it.isNotBlank() && it != sourceChatId }
            .distinct()
        // This returns before any message is loaded, so messages that would have been skipped are
        // not reported.
        if (targets.isEmpty()) return@withContext ForwardSummary(0, emptyList(), emptyList())

        // A target that fails for several messages is listed once, in the order of its first
        // failure.
        val failedIds = LinkedHashSet<String>()
        val skipped = ArrayList<String>()
        // Pass 1 — validate + resolve the selection in ORDER into (source,media) pairs.
        // Skipped/unsendable items never enter the processing loop.
        // Dead-URL preflight: a selected message with at least one sendable URL
        // confirmed DEAD and no local copy for any of them is excluded.
        val pairs = ArrayList<Pair<MessageEntity, List<AttachmentEntity>>>()
        // Whether the preflight runs is resolved ONCE per forward, never per URL.
        val preflightEnabled = forwardPreflight?.isEnabled() ?: false
        val ghostIds = LinkedHashSet<String>()
        for (id in messageIds) {
            val entity = messageDao.getMessageById(id)
            // Only attachments with a remote URL can be forwarded.
            val media = attachmentDao.getByMessageId(id)
                .filter { it.remoteUrl?.isNotBlank() == true }.sortedBy { it.remoteUrl }
            // A null or unforwardable message is skipped. Repeated ids are not deduplicated, so
            // they are resolved again.
            if (entity == null || !isForwardableEntity(entity, media.isNotEmpty())) {
                skipped.add(id)
                continue
            }
            if (preflightEnabled) {
                // Each remote URL is checked once per message. Only a DEAD result counts, so any
                // other liveness result keeps the item.
                val deadMedia = media.filter { att ->
                    forwardPreflight?.check(att.remoteUrl!!) == UrlLiveness.DEAD
                }
                // Exclude ONLY a ghost: at least one dead URL AND no local copy.
                if (deadMedia.isNotEmpty() &&
                    deadMedia.none { forwardPreflight?.hasLocalCopy(it.localPath) == true }
                ) {
                    ghostIds.add(id)
                    skipped.add(id)
                    continue
                }
            }
            pairs.add(entity to media)
        }

        var forwarded = 0
        // Pass 1 skips don't inflate the count.
        val total = pairs.size * targets.size
        // Counts finished sends, both successful and failed, so progress always ends at total. For
        // example, 3 messages and 2 targets give 6.
        var m = 0
        // The 0/total report is sent even when total is 0.
        onProgress?.invoke(ForwardProgress(0, total))

        // Pass 2 — strict ITEM-BY-ITEM: item K goes to all targets before item K+1.
        for ((entity, media) in pairs) {
            for (t in targets) {
                // Cancellation between sends throws here, so no summary is returned for a partial
                // forward.
                ensureActive()
                if (forwardOne(entity, media, t, localUserJid, isConnected)) {
                    forwarded++
                } else {
                    failedIds.add(t)
                }
                m++
                onProgress?.invoke(ForwardProgress(m, total))
                // The delay only spaces sends and is not added after the last one. For example, 6
                // sends get 5 delays.
                if (m < total) delay(forwardPairDelayMs)
            }
        }
        ForwardSummary(forwarded, failedIds.toList(), skipped)
    }
}
