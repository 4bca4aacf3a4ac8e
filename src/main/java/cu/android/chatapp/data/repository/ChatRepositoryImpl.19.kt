package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.remote.xmpp.StanzaClassifier
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.usecase.SendMediaMessageUseCase
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex

/**
 * As a singleton, every caller shares the same retry lock.
 */
@Singleton
class ChatRepositoryImpl @Inject constructor(
    private val chatDao: ChatDao,
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucManager: XmppMucManager,
    private val sendMediaMessageUseCase: SendMediaMessageUseCase,
    private val stanzaClassifier: StanzaClassifier,
) : ChatRepository {

    companion object {
        private const val ATTACH_LIFECYCLE_TAG = "ATTACH_LIFECYCLE"
    }

    /**
     * One lock for all chats, so a run for one chat causes a concurrent request for any other chat
     * to be dropped, not queued.
     */
    private val retryMutex = Mutex()

    override suspend fun retractMessage(chatId: String, messageId: String): Result<Unit> {
        val chatEntity = chatDao.getChatByIdIncludingDeleted(chatId)
        // Falls back to the JID shape when no chat row exists, including deleted chats, so
        // retraction still picks the group path.
        val isGroup = chatEntity?.isGroup == true ||
            stanzaClassifier.isMucJid(chatId)
        return if (isGroup) {
            // The local row is changed only after the server accepts the retraction; on error the
            // message stays as it was.
            when (val result = xmppMucManager.retractMessage(chatId, messageId)) {
                is Result.Success -> {
                    // Apply the retraction to the local DB.
                    applyRetraction(chatId, messageId, retractedBy = null, isGroup = true)
                    Result.Success(Unit)
                }
                is Result.Error -> Result.Error(result.exception)
                Result.Loading -> Result.Loading
            }
        } else {
            // The 1:1 send throws rather than returning a Result, so failures are converted here;
            // if it throws, the local retraction is skipped.
            try {
                xmppConnectionManager.sendRetraction1on1(chatId, messageId)
                applyRetraction(chatId, messageId, retractedBy = null, isGroup = false)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    /**
     * Retries the upload of a single attachment. On success the upload is
     * confirmed with the message id and remote URL returned by the retry.
     */
    override suspend fun retryAttachment(attachmentId: String): Result<Unit> {
        return when (val send = sendMediaMessageUseCase.retrySingleAttachment(attachmentId)) {
            is Result.Success -> {
                val file = send.data
                // Without a remote URL the upload was only enqueued, so
                // there is nothing to confirm yet.
                if (file.remoteUrl.isBlank()) {
                    Log.w(
                        ATTACH_LIFECYCLE_TAG,
                        "attId=$attachmentId event=RETRY_ENQUEUED_NO_URL skipped_confirm",
                    )
                    return Result.Success(Unit)
                }
                confirmMediaUpload(file.messageId, file.remoteUrl)
            }
            is Result.Error -> send
            Result.Loading -> send
        }
    }

    override suspend fun retryPendingMessages(includeFailed: Boolean, chatId: String) {
        // Skip when another retry run already holds the lock.
        if (!retryMutex.tryLock()) {
            return
        }
        // The finally releases the lock even when the run throws or the coroutine is cancelled; a
        // lock left held would make every later call return at once.
        try {
            retryPendingMessagesLocked(includeFailed, chatId)
        } finally {
            retryMutex.unlock()
        }
    }

    override suspend fun saveDraft(chatId: String, draft: String) {
        // Only UPDATE when the stored value differs from the new one.
        val existingDraft = chatDao.getChatById(chatId)?.draft
        if (existingDraft == draft) {
            return
        }
        chatDao.updateDraft(chatId, draft)
    }

    override suspend fun sendMediaAttachment(
        toJid: String,
        draft: AttachmentDraft,
        source: File,
        isGroup: Boolean,
    ): Result<Unit> {
        return sendMediaMessageUseCase.send(
            toJid = toJid,
            draft = draft,
            source = source,
            isGroup = isGroup,
        ).let { r ->
            when (r) {
                is Result.Success -> {
                    val file = r.data
                    val publishedMessageId = file.messageId
                    val fileUrl = file.remoteUrl
                    // No remote URL available: there is nothing to confirm.
                    if (fileUrl.isBlank()) {
                        // let is inline, so this returns from sendMediaAttachment itself, skipping
                        // confirmation.
                        return Result.Success(Unit)
                    }
                    // Confirm the upload with the remote URL.
                    confirmMediaUpload(publishedMessageId, fileUrl)
                }
                is Result.Error -> r
                Result.Loading -> r
            }
        }
    }

}
