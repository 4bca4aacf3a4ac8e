package cu.android.chatapp.data.repository

import android.util.Log
import androidx.room.withTransaction
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.messageTypeFromWire
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.repository.ChatRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Lazy
import cu.android.chatapp.util.generateId

@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val db: AppDatabase,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val chatDao: ChatDao,
    private val stanzaClassifier: StanzaClassifier,
    private val forwardPreflight: ForwardPreflight,
    pendingRetryDelegate: Lazy<PendingRetryScheduler>
) : ChatRepository {

    /**
     * This is resolved only on first use.
     */
    private val pendingRetryScheduler: PendingRetryScheduler by pendingRetryDelegate

    private var forwardPairDelayMs: Long = 250L

    // Saves a copy of the message and its attachments in the target chat, then sends it,
    // or schedules a retry when offline. Returns false when saving or sending failed.
    private suspend fun forwardOne(
        source: MessageEntity,
        media: List<AttachmentEntity>,
        target: String,
        localUserJid: String,
        isConnected: Boolean
    ): Boolean {
        val targetChat = chatDao.getChatById(target)
        // && binds before ||: the target counts as a group if its stored chat is a group, or if
        // the JID is classified as MUC even when no chat row exists.
        val targetIsGroup = targetChat != null && targetChat.isGroup || stanzaClassifier.isMucJid(target)
        val isMedia = media.isNotEmpty()
        val id = generateId()
        val timestamp = System.currentTimeMillis()
        val status = if (isConnected) MessageStatus.SENDING else MessageStatus.PENDING
        // A media message carries the first attachment's remote URL as its body
        val body = if (isMedia) media.first().remoteUrl ?: "" else source.body
        val messageEntity = MessageEntity(
            id, target, localUserJid, target, body, timestamp, status.name, true,
            isGroupMessage = targetIsGroup,
            isRead = true,
            type = source.type,
            isForwarded = true
        )
        try {
            // The chat row, message and attachments are saved together or not at all. On failure
            // nothing is sent.
            db.withTransaction {
                // Unread, pinned, muted and encrypted values are kept from an existing chat. A new
                // chat defaults to encrypted.
                chatDao.upsertChat(
                    ChatEntity(
                        id = target,
                        peerJid = if (targetIsGroup) null else target,
                        name = targetChat?.name ?: target.substringBefore("@"),
                        isGroup = targetIsGroup,
                        groupJid = if (targetIsGroup) target else null,
                        lastMessage = if (isMedia) {
                            AttachmentXmpp.previewText(messageTypeFromWire(media.first().mediaType), media.first().fileName)
                        } else source.body,
                        lastMessageTimestamp = timestamp,
                        unreadCount = targetChat?.unreadCount ?: 0,
                        isPinned = targetChat?.isPinned ?: false,
                        isMuted = targetChat?.isMuted ?: false,
                        null,
                        lastMessageStatus = status.ordinal,
                        lastMessageIsFromMe = true,
                        isEncrypted = targetChat?.isEncrypted ?: true
                    )
                )
                messageDao.upsertMessage(messageEntity)
                // Each copy gets an ID built from the new message ID and its position, for example
                // "att-<id>-0". It is stored as already uploaded.
                media.forEach { attachment ->
                    attachmentDao.insert(
                        attachment.copy(
                            id = "att-${id}-${attachment.position}",
                            messageId = id,
                            downloadProgress = 100,
                            uploadStatus = "UPLOADED"
                        )
                    )
                }
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of the forward being counted
            // as a failed save.
            if (error is CancellationException) throw error
            Log.e("ChatRepositoryImpl", "Forward persist failed to $target", error)
            return false
        }
        if (!isConnected) {
            // A scheduling failure is ignored. The message is already saved as PENDING, so the
            // forward still returns true.
            runCatching { schedulePendingRetry() }
            return true
        }
        return try {
            val sent = if (!isMedia) {
                if (targetIsGroup) sendForwardedGroupText(target, messageEntity) else sendForwardedPrivateText(target, messageEntity)
            } else {
                var allSent = true
                media.forEachIndexed { index, attachment ->
                    val mediaSent = sendForwardedMedia(target, targetIsGroup, id, attachment, forwardPreflight)
                    // A failed attachment does not stop the rest. The result is false if any one
                    // of them failed.
                    if (!mediaSent) allSent = false
                    // The delay runs only between attachments. For example, three attachments give
                    // two 250 ms pauses.
                    if (index < media.lastIndex) delay(forwardPairDelayMs)
                }
                allSent
            }
            if (!sent) markForwardError(id, target)
            sent
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            Log.e("ChatRepositoryImpl", "Forward send failed to $target", error)
            markForwardError(id, target)
            false
        }
    }
}
