/*
 * Sends a media attachment into a chat and retries attachments that did not finish. A new send is
 * checked against the validator and free storage, prepared into the chat's media folder, and saved
 * as chat, message, attachment and transfer rows in one transaction. It then goes one of four
 * ways: handed to the worker scheduler, sent again using the remote URL of an earlier upload with
 * the same hash and size, left queued while offline, or uploaded inline and confirmed with a
 * stanza. Rows are linked only through derived ids, "att-<messageId>" and "transfer-<messageId>",
 * so the upload, retry and failure paths all find the same rows from a message id. Results come
 * back as Result; an error tagged MSG_OFFLINE_QUEUED means the attachment is queued, not lost.
 */
package cu.android.chatapp.domain.usecase

import android.util.Log
import androidx.core.net.toUri
import androidx.room.withTransaction
import cu.android.chatapp.data.audio.AudioWaveformExtractor
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.ChatDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.data.remote.upload.UploadInsufficientStorageException
import cu.android.chatapp.data.remote.upload.UploadOutcome
import cu.android.chatapp.data.remote.xmpp.AttachmentXmpp
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy
import cu.android.chatapp.data.transfer.enqueue.TransferRequest
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway
import cu.android.chatapp.data.transfer.protocol.UploadSource
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.data.transfer.storage.MediaPreparation
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.data.transfer.storage.StorageSpaceGuard
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageStatus
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.util.toLocalPart
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Holds no per-send state apart from scope. The last three collaborators may be null: with no
 * storageSpaceGuard the free-space check is skipped, with no transferScheduler the enqueue calls
 * do nothing but still report the queued result, and with no featureFlagsFacade the worker flag
 * reads as false.
 */
@Singleton
class SendMediaMessageUseCase @Inject constructor(
    private val db: AppDatabase,
    internal val attachmentDao: AttachmentDao,
    internal val messageDao: MessageDao,
    private val chatDao: ChatDao,
    internal val transferDao: TransferDao,
    internal val uploadGateway: AttachmentGateway,
    internal val stanzaGateway: MediaStanzaGateway,
    private val preparer: MediaPreparation,
    private val storage: MediaStorage,
    internal val audioExtractor: AudioWaveformExtractor,
    private val uploadValidator: TransferRequestValidator,
    private val inlineUploadPolicy: InlineUploadPolicy,
    private val storageSpaceGuard: StorageSpaceGuard? = null,
    private val transferScheduler: WorkScheduler? = null,
    private val featureFlagsFacade: MediaFeatureFlagsFacade? = null
) {
    /**
     * Progress writes from upload callbacks are launched here, so they can outlive the
     * uploadAndSend call that started them. The SupervisorJob keeps one failing write from
     * cancelling the others.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Error tag that callers can use to tell "stored and waiting for worker or connection"
        // apart from a real failure.
        const val MSG_OFFLINE_QUEUED = "OFFLINE_QUEUED"
    }

    
    /**
     * The message always becomes ERROR. The attachment becomes FAILED when UploadOutcome classes
     * the exception as terminal, and ERROR in every other case. The attachment row is read only to
     * enrich the log; if it is missing, size 0 and name "unknown" are logged.
     */
    internal suspend fun classifyUploadFailure(
        messageId: String,
        attachmentId: String,
        error: Throwable
    ) {
        messageDao.updateMessageStatus(messageId, "ERROR")

        val attachment = attachmentDao.getById(attachmentId)
        val fileSize = attachment?.fileSize ?: 0L
        val fileName = attachment?.fileName ?: "unknown"

        val outcome = UploadOutcome.fromException(error)
        if (outcome is UploadOutcome.TerminalError) {
            attachmentDao.updateStatus(attachmentId, "FAILED")
            Log.w(
                "ATTACH_LIFECYCLE",
                "msgId=$messageId attId=$attachmentId " +
                    "event=UPLOAD_TERMINAL_ERROR status=FAILED " +
                    "extra=code=${outcome.code} reason=${outcome.message} " +
                    "fileSize=$fileSize fileName=$fileName"
            )

            // The chat id is passed empty because only the message and attachment ids are known
            // here.
            logTransferEvent(
                event = "transfer_failed",
                messageId = messageId,
                chatId = "",
                extras = mapOf(
                    "direction" to "UPLOAD",
                    "reason" to outcome.message,
                    "httpCode" to (outcome.code?.toString() ?: "null"),
                    "fileSize" to fileSize.toString(),
                    "fileName" to fileName
                )
            )
        } else {
            attachmentDao.updateStatus(attachmentId, "ERROR")
            Log.w(
                "ATTACH_LIFECYCLE",
                "msgId=$messageId attId=$attachmentId " +
                    "event=UPLOAD_RETRYABLE_ERROR status=ERROR " +
                    "extra=retryable error=${error::class.java.simpleName}"
            )
        }
    }

    
    /**
     * Re-sends the stanza for an attachment whose file is already on the server. It returns
     * without sending and without error when the message row, the local path or the remote URL is
     * missing. The draft is rebuilt from the stored columns so the stanza carries the same
     * metadata as the first send.
     */
    private suspend fun confirmAndSendStanza(attachment: AttachmentEntity) {
        val message = messageDao.getMessageById(attachment.messageId) ?: return
        val localPath = attachment.localPath ?: return
        val file = File(localPath)

        val draft = AttachmentDraft(
            localPath     = file.absolutePath,
            fileName      = storage.sanitizeFileName(attachment.fileName ?: file.name),
            mimeType      = attachment.mimeType,
            type          = wireTypeToEnum(attachment.mediaType),
            fileSize      = attachment.fileSize,
            width         = attachment.width,
            height        = attachment.height,
            durationMs    = attachment.durationMs,
            waveform      = parseWaveformJson(attachment.waveform)
        )

        val remoteUrl = attachment.remoteUrl ?: return
        val isGroup = message.isGroup
        // The chat id is canonicalized against the domain of the user's own JID; if canonicalize
        // returns null, the stored chat id is used unchanged.
        val confirmTo = JidCanonicalizer.canonicalize(
            message.chatId,
            stanzaGateway.getUserJid()?.let { JidCanonicalizer.domainOf(it) }
        ) ?: message.chatId
        // sendAttachment reports success as a Boolean, so false is turned into an exception for
        // retryAttachment to return.
        val alreadyConfirmed = stanzaGateway.sendAttachment(
            confirmTo,
            message.id,
            remoteUrl,
            isGroup,
            draft
        )
        // A failed confirmation is passed to the caller and left for the next retry
        if (!alreadyConfirmed) throw IllegalStateException("Stanza de confirmación no enviado")
        Log.w(
            "ATTACH_LIFECYCLE",
            "msgId=${message.id} attId=${attachment.id} " +
            "event=RETRY_CONFIRM_SENT status=SENDING " +
            "extra=confirm_already_uploaded"
        )
    }

    
    internal fun logTransferEvent(
        event: String,
        messageId: String,
        chatId: String,
        extras: Map<String, String> = emptyMap()
    ) {
        // Formats the extras as "key=value" pairs; the result is not used
        extras.entries.joinToString(", ") { "${it.key}=${it.value}" }
    }

    
    /**
     * Turns the stored JSON array back into amplitudes, for example "[3,7,12]" becomes [3, 7, 12].
     * A null, blank or malformed string, or any element that is not an int, gives null for the
     * whole list instead of a partial one.
     */
    private fun parseWaveformJson(wire: String?): List<Int>? {
        if (wire.isNullOrBlank()) return null
        return try {
            val arr = JSONArray(wire)
            List(arr.length()) { arr.getInt(it) }
        } catch (e: Exception) {
            null
        }
    }

    
    /**
     * Picks between re-confirming and re-uploading one pending attachment. Message id, transfer id
     * and attachment id all follow the same derived scheme used by sendInternal.
     */
    private suspend fun retryAttachment(
        attachment: AttachmentEntity
    ): Result<ConfirmUploadData> {
        // An attachment that already has a remote URL is only re-confirmed. Success is returned
        // even when confirmAndSendStanza returned early, because that case is not reported back.
        // A send that fails is returned as an error.
        if (!attachment.remoteUrl.isNullOrBlank()) {
            try {
                confirmAndSendStanza(attachment)
            } catch (e: Exception) {
                return Result.Error(e)
            }
            // After confirming, a transfer left in CANCELLED is moved to DONE. Failures here are
            // ignored, so they never turn a sent confirmation into an error.
            try {
                transferDao.casStatus(
                    "transfer-${attachment.messageId}",
                    "CANCELLED",
                    "DONE"
                )
            } catch (e: Exception) {
            }
            return Result.Success(ConfirmUploadData(attachment.messageId, attachment.remoteUrl))
        }

        // Re-upload needs the message row, a stored local path and a file that still exists; each
        // missing piece ends the retry with its own error and no status change.
        val message = messageDao.getMessageById(attachment.messageId)
            ?: return Result.Error(IllegalStateException("Mensaje no encontrado"))
        val localPath = attachment.localPath
            ?: return Result.Error(IllegalStateException("Sin archivo local"))
        val file = File(localPath)
        if (!file.exists()) {
            return Result.Error(IllegalStateException("Archivo local inexistente"))
        }

        val fileSize = attachment.fileSize
        // The size quota is checked again before uploading. Only QuotaExceeded is acted on here;
        // any other problem, or none, goes on to the upload.
        val quotaProblem = uploadValidator.validateUploadQuota(fileSize)
        if (quotaProblem is TransferRequestValidator.TransferValidationProblem.QuotaExceeded) {
            Log.w("ATTACH_LIFECYCLE","msgId=${attachment.messageId} attId=${attachment.id} " +
                "event=RETRY_REJECTED_BY_SIZE " +
                "extra=fileSize=$fileSize maxAllowed=${quotaProblem.serverLimitBytes}")

            logTransferEvent(
                event = "transfer_rejected",
                messageId = attachment.messageId,
                chatId = message.chatId,
                extras = mapOf(
                    "direction" to "UPLOAD",
                    "reason" to "FILE_TOO_LARGE",
                    "fileSize" to fileSize.toString(),
                    "maxAllowed" to (quotaProblem.serverLimitBytes?.toString() ?: "null")
                )
            )

            // Too-large files are marked FAILED rather than ERROR, the same split
            // classifyUploadFailure uses for terminal errors.
            attachmentDao.updateStatus(attachment.id, "FAILED")
            messageDao.updateMessageStatus(attachment.messageId, "ERROR")
            return Result.Error(
                UploadFileTooLargeException(
                    "File size $fileSize exceeds server limit ${quotaProblem.serverLimitBytes}",
                    fileSize,
                    quotaProblem.serverLimitBytes
                )
            )
        }

        val draft = AttachmentDraft(
            localPath  = file.absolutePath,
            fileName   = storage.sanitizeFileName(attachment.fileName ?: file.name),
            mimeType   = attachment.mimeType,
            type       = wireTypeToEnum(attachment.mediaType),
            fileSize   = fileSize,
            width      = attachment.width,
            height     = attachment.height,
            durationMs = attachment.durationMs,
            waveform   = parseWaveformJson(attachment.waveform)
        )

        // A missing flags facade counts as disabled, so the inline branch is taken.
        val useWorker =
            featureFlagsFacade?.isUploadWorkerEnabled() == true

        // With the worker flag on, nothing is uploaded here. The transfer is reopened from FAILED
        // or CANCELLED to PENDING, the attachment goes back to PENDING, and the job is enqueued.
        // Each database step ignores its own failure so the enqueue still happens.
        return if (useWorker) {
            val transferId = "transfer-${attachment.messageId}"
            // Reopen the transfer from either terminal state; failures are ignored
            try {
                transferDao.casStatus(transferId, "FAILED", "PENDING")
                transferDao.casStatus(transferId, "CANCELLED", "PENDING")
            } catch (e: Exception) {
            }

            try {
                attachmentDao.updateStatus(attachment.id, "PENDING")
            } catch (e: Exception) {
            }

            transferScheduler?.enqueueUpload(transferId, attachment.id, false)

            // Reported as an error tagged MSG_OFFLINE_QUEUED, so retryPendingAttachments does not
            // count it among its successes.
            Result.Error(
                IllegalStateException("Retry encolado vía Worker — confirmación pendiente"),
                MSG_OFFLINE_QUEUED
            )
        } else {
            // Inline retry reuses the stored file and the message's stored chat id and group flag.
            uploadAndSend(
                messageId = attachment.messageId,
                transferId = "transfer-${attachment.messageId}",
                rawChatId = message.chatId,
                draft = draft,
                prepared = file,
                isGroup = message.isGroup
            )
        }
    }

    
    /**
     * Public entry point; moves the whole send onto the IO dispatcher.
     */
    suspend fun send(
        chatId: String,
        draft: AttachmentDraft,
        source: File,
        isGroup: Boolean = false
    ): Result<ConfirmUploadData> = withContext(Dispatchers.IO) {
        sendInternal(chatId, draft, source, isGroup)
    }

    /**
     * Steps run in this order: canonicalize the chat, validate, check storage, prepare the file,
     * persist atomically, then route. Every rejection before the transaction persists nothing,
     * which is why those logs use a throwaway "pre-" id instead of a message id.
     */
    private suspend fun sendInternal(
        rawChatId: String,
        draft: AttachmentDraft,
        source: File,
        isGroup: Boolean
    ): Result<ConfirmUploadData> {
        val chatId = JidCanonicalizer.canonicalize(
            rawChatId,
            stanzaGateway.getUserJid()?.let { JidCanonicalizer.domainOf(it) }
        ) ?: rawChatId

        // The draft's size wins; the source file's length is used only when the draft has none.
        val fileSizeBytes = draft.fileSize ?: source.length()
        val flagEnabled = featureFlagsFacade?.isUploadWorkerEnabled() == true
        val transferRequest = transferRequestFor(chatId, draft, fileSizeBytes)
        val validationProblem = uploadValidator.validateRequest(
            transferRequest,
            true
        )

        if (validationProblem != null) {
            // Each typed problem gets its own exception: too large gives
            // UploadFileTooLargeException with both sizes, a disallowed type gives
            // IllegalArgumentException.
            return when (validationProblem) {
                is TransferRequestValidator.TransferValidationProblem.QuotaExceeded -> {
                    val tempId = "pre-${UUID.randomUUID()}"
                    logTransferEvent(
                        event = "transfer_rejected",
                        messageId = tempId,
                        chatId = chatId,
                        extras = mapOf(
                            "direction" to "UPLOAD",
                            "reason" to "FILE_TOO_LARGE",
                            "fileSize" to fileSizeBytes.toString(),
                            "maxAllowed" to (validationProblem.serverLimitBytes?.toString() ?: "null"),
                            "fileName" to draft.fileName
                        )
                    )
                    Log.w("ATTACH_LIFECYCLE",
                        "event=UPLOAD_REJECTED_BY_SIZE " +
                        "extra=fileSize=$fileSizeBytes maxAllowed=${validationProblem.serverLimitBytes} " +
                        "fileName=${draft.fileName}"
                    )
                    Result.Error(
                        UploadFileTooLargeException(
                            "File size $fileSizeBytes exceeds server limit ${validationProblem.serverLimitBytes}",
                            fileSizeBytes,
                            validationProblem.serverLimitBytes
                        )
                    )
                }
                is TransferRequestValidator.TransferValidationProblem.UnsupportedType -> {
                    val tempId = "pre-${UUID.randomUUID()}"
                    logTransferEvent(
                        event = "transfer_rejected",
                        messageId = tempId,
                        chatId = chatId,
                        extras = mapOf(
                            "direction" to "UPLOAD",
                            "reason" to "MIME_NOT_ALLOWED",
                            "mimeType" to draft.mimeType,
                            "type" to draft.type.name
                        )
                    )
                    Log.w("ATTACH_LIFECYCLE","event=UPLOAD_REJECTED_BY_MIME " +
                        "extra=mimeType=${draft.mimeType} type=${draft.type.name}")
                    Result.Error(
                        IllegalArgumentException("Tipo MIME no permitido: ${draft.mimeType}")
                    )
                }
                else -> {
                    // Any other non-null problem is still a rejection, reported with a generic
                    // error.
                    Result.Error(IllegalStateException("Validación fallida sin problema tipado: $validationProblem"))
                }
            }
        }

        // The sanitized name is used for the stored rows, the preview and the stanza; the raw
        // draft name only appears in the rejection logs above.
        val sanitizedFileName = storage.sanitizeFileName(draft.fileName)
        val safeDraft = draft.copy(fileName = sanitizedFileName)

        val guard = storageSpaceGuard
        // guard.check is called once for the event and again for the log line, so the two
        // free-space figures come from separate reads.
        if (guard != null && !guard.hasSpaceFor(fileSizeBytes)) {
            val tempId = "pre-${UUID.randomUUID()}"
            logTransferEvent(
                event = "transfer_rejected",
                messageId = tempId,
                chatId = chatId,
                extras = mapOf(
                    "direction" to "UPLOAD",
                    "reason" to "STORAGE_FULL",
                    "fileSize" to fileSizeBytes.toString(),
                    "freeSpace" to guard.check(fileSizeBytes).freeSpaceBytes.toString(),
                    "fileName" to sanitizedFileName
                )
            )
            Log.w("ATTACH_LIFECYCLE","event=UPLOAD_REJECTED_BY_STORAGE " +
                    "extra=fileSize=$fileSizeBytes freeSpace=${guard.check(fileSizeBytes).freeSpaceBytes} " +
                    "fileName=$sanitizedFileName")
            return Result.Error(
                UploadInsufficientStorageException("Not enough free storage for $fileSizeBytes bytes")
            )
        }

        val messageId = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        // If the user's JID is unknown, the chat id is stored as the sender.
        val myJidString = stanzaGateway.getUserJid() ?: chatId

        // Preparation runs before any row is written, so on failure there is nothing to roll back.
        // Throwable is caught, so errors as well as exceptions end the send here.
        val prepared = try {
            preparer.prepare(source, safeDraft, storage.mediaDir(chatId))
        } catch (e: Throwable) {
            Log.w("ATTACH_LIFECYCLE","msgId=$messageId attId=null " +
                "event=PREPARE_FAILED status=ERROR " +
                "extra=nothing_persisted")
            return Result.Error(e)
        }

        val messageEntity = MessageEntity(
            messageId,
            chatId,
            myJidString,
            chatId,
            safeDraft.fileName,
            timestamp,
            MessageStatus.PENDING.name,
            isGroup     = isGroup,
            isOutgoing  = true,
            type        = safeDraft.type.name
        )

        val attachmentId    = "att-$messageId"
        val fileHash        = prepared.hash
        // A waveform supplied with the draft takes priority over one produced by preparation.
        val mergedWaveform  = safeDraft.waveform ?: prepared.waveform
        // Serialized as a plain JSON array, for example [3, 7, 12] becomes "[3,7,12]", the form
        // parseWaveformJson reads back.
        val waveformJson    = mergedWaveform?.joinToString(prefix = "[", postfix = "]", separator = ",")

        // The remote URL column starts null and is filled by markUploaded only after an upload or
        // a dedupe match; the path points at the prepared copy, not the source.
        val attachmentEntity = AttachmentEntity(
            attachmentId,
            messageId,
            0,
            safeDraft.type.name,
            prepared.file.absolutePath,
            null,
            safeDraft.mimeType,
            fileSizeBytes,
            safeDraft.fileName,
            fileHash,
            safeDraft.width,
            safeDraft.height,
            safeDraft.durationMs,
            waveformJson,
            uploadStatus = "PENDING"
        )

        val transferId = "transfer-$messageId"
        // The transfer starts PENDING with an empty URL; its totalBytes is the same size that was
        // validated.
        val transferEntity = TransferEntity(
            transferId,
            attachmentId,
            chatId,
            "UPLOAD",
            "PENDING",
            url           = "",
            localPath     = prepared.file.absolutePath,
            totalBytes    = fileSizeBytes,
            updatedAt     = timestamp
        )

        // If any of the four writes throws, all of them are rolled back and the send ends with no
        // message left behind.
        try {
            db.withTransaction {
                // The chat row goes first: a message must belong to an existing chat.
                if (!isGroup) {
                    upsertChatPreview(chatId, safeDraft, timestamp)
                } else {
                    val existingChat = chatDao.getChatById(chatId)
                    upsertGroupChatPreview(chatId, safeDraft, timestamp, existingChat)
                }

                messageDao.upsertMessage(messageEntity)
                attachmentDao.insert(attachmentEntity)
                transferDao.insertIfAbsent(transferEntity)
            }
        } catch (e: Exception) {
            Log.w("ATTACH_LIFECYCLE","msgId=$messageId event=ATOMIC_INSERT_FAILED " +
                    "extra=rolled_back")
            return Result.Error(e)
        }

        // Files not eligible for inline upload are left to the worker: the rows stay PENDING and
        // the caller gets the queued tag.
        if (!inlineUploadPolicy.isInlineEligible(fileSizeBytes, flagEnabled)) {
            transferScheduler?.enqueueUpload(transferEntity.id, attachmentId, false)
            return Result.Error(
                IllegalStateException("Adjunto encolado vía Worker — confirmación pendiente"),
                MSG_OFFLINE_QUEUED
            )
        }

        // Deduplication is only tried when preparation produced a hash; the match must be in the
        // same chat with the same hash and byte size.
        val existingDedupe = if (fileHash != null) {
            attachmentDao.findUploadedByHashAndSize(chatId, fileHash, fileSizeBytes)
        } else null

        // A match reuses the earlier remote URL, so this attachment is marked uploaded and its
        // transfer finished without uploading anything.
        if (existingDedupe?.remoteUrl != null) {
            attachmentDao.markUploaded(attachmentId, existingDedupe.remoteUrl)
            try {
                transferDao.casStatus("transfer-$messageId", "PENDING", "DONE")
            } catch (_: Exception) {
            }

            // The message is marked SENDING before the stanza goes out; both failure outcomes
            // below move it to ERROR.
            messageDao.updateMessageStatus(messageId, "SENDING")

            val confirmResult = try {
                stanzaGateway.sendAttachment(
                    chatId,
                    messageId,
                    existingDedupe.remoteUrl,
                    isGroup,
                    safeDraft
                )
            } catch (e: Exception) {
                messageDao.updateMessageStatus(messageId, "ERROR")
                return Result.Error(e)
            }

            if (!confirmResult) {
                messageDao.updateMessageStatus(messageId, "ERROR")
                return Result.Error(IllegalStateException("Sin conexión al enviar el stanza"))
            }

            return Result.Success(
                ConfirmUploadData(messageId = messageId, remoteUrl = existingDedupe.remoteUrl)
            )
        }

        // Offline sends keep their PENDING rows and return the queued tag, leaving the work to a
        // later retry.
        if (!stanzaGateway.isConnected()) {
            return Result.Error(
                Exception("Sin conexión. Adjunto guardado para envío posterior."),
                MSG_OFFLINE_QUEUED
            )
        }

        return uploadAndSend(
            messageId  = messageId,
            transferId = "transfer-$messageId",
            rawChatId  = chatId,
            draft      = safeDraft,
            prepared   = prepared.file,
            isGroup    = isGroup
        )
    }

    /**
     * Builds the validator's view of the send. It uses the draft's original local path, since
     * nothing has been prepared yet, and the size chosen in sendInternal.
     */
    private fun transferRequestFor(
        chatId: String,
        draft: AttachmentDraft,
        sizeBytes: Long
    ) = TransferRequest(
        TransferRequest.Direction.UPLOAD,
        TransferRequest.Kind.fromMessageType(draft.type),
        draft.localPath,
        chatId,
        draft,
        draft.fileName,
        draft.mimeType,
        sizeBytes
    )

    /**
     * Runs slot request, upload, marking the attachment uploaded, closing the transfer and sending
     * the stanza, stopping at the first failure. The attachment id is rebuilt as "att-$messageId",
     * so this only works for rows created under that scheme.
     */
    private suspend fun uploadAndSend(
        messageId: String,
        transferId: String,
        rawChatId: String,
        draft: AttachmentDraft,
        prepared: File,
        isGroup: Boolean
    ): Result<ConfirmUploadData> = withContext(Dispatchers.IO) {
        // The slot size is the prepared file's actual length, which can differ from the size
        // stored on the rows.
        val slot = when (val slotResult = uploadGateway.requestSlot(
            fileName = draft.fileName,
            size = prepared.length(),
            contentType = draft.mimeType
        )) {
            is Result.Success -> slotResult.data
            is Result.Error -> {
                classifyUploadFailure(messageId, "att-$messageId", slotResult.exception)
                // Slot failures are classified like upload failures and returned with the "UPLOAD"
                // tag, the original exception wrapped as the cause.
                return@withContext Result.Error(Exception(slotResult.exception), "UPLOAD")
            }
            // A Loading result ends the call as an error without changing any status.
            Result.Loading -> return@withContext Result.Error(IllegalStateException("slot"), "UPLOAD")
        }

        val uploadResult = uploadGateway.upload(
            handle = slot,
            source = UploadSource(file = prepared, contentType = draft.mimeType),
            onProgress = { fraction ->
                scope.launch {
                    try {
                        transferDao.updateProgress(
                            id    = transferId,
                            bytes = (fraction * prepared.length()).toLong(),
                            total = prepared.length()
                        )
                        // The first progress write moves the transfer from PENDING to RUNNING;
                        // later calls leave a RUNNING transfer as it is.
                        transferDao.casStatus(transferId, "PENDING", "RUNNING")
                    } catch (_: Exception) {
                    }
                }
            }
        )
        if (uploadResult is Result.Error) {
            classifyUploadFailure(messageId, "att-$messageId", uploadResult.exception)
            return@withContext Result.Error(Exception(uploadResult.exception), "UPLOAD")
        }

        // The GET URL from the slot becomes the attachment's remote URL before the stanza is sent,
        // so a failed stanza leaves an attachment that retryAttachment will only re-confirm.
        attachmentDao.markUploaded("att-$messageId", slot.getUrl)

        try {
            // A PENDING, RUNNING, FAILED or CANCELLED transfer moves to DONE. PENDING is tried
            // before RUNNING, so a progress write landing between the two is still caught.
            transferDao.casStatus(transferId, "PENDING", "DONE")
            transferDao.casStatus(transferId, "RUNNING", "DONE")
            transferDao.casStatus(transferId, "FAILED", "DONE")
            transferDao.casStatus(transferId, "CANCELLED", "DONE")
        } catch (_: Exception) {
        }

        // The stanza goes to rawChatId as given: the canonical id on a new send, the stored chat
        // id on a retry.
        val confirmResult = try {
            stanzaGateway.sendAttachment(
                rawChatId,
                messageId,
                slot.getUrl,
                isGroup,
                draft
            )
        } catch (e: Exception) {
            messageDao.updateMessageStatus(messageId, "ERROR")
            return@withContext Result.Error(e)
        }

        if (!confirmResult) {
            messageDao.updateMessageStatus(messageId, "ERROR")
            return@withContext Result.Error(IllegalStateException("Sin conexión al enviar el stanza"))
        }

        Result.Success(ConfirmUploadData(messageId = messageId, remoteUrl = slot.getUrl))
    }

    /**
     * Refreshes a one-to-one chat row with the attachment preview and send time. Name, unread
     * count, pinned and muted are kept from the existing row; a new chat is named after the local
     * part of its id and starts with zero unread.
     */
    private suspend fun upsertChatPreview(chatId: String, draft: AttachmentDraft, timestamp: Long) {
        val existingChat = chatDao.getChatById(chatId)
        val chatName     = existingChat?.name ?: chatId.toLocalPart()
        val preview      = AttachmentXmpp.previewText(draft.type, draft.fileName)
        val unread       = existingChat?.unreadCount ?: 0
        val pinned       = existingChat?.isPinned ?: false
        val muted        = existingChat?.isMuted ?: false
        chatDao.upsertChat(
            ChatEntity(
                chatId,
                chatId,
                chatName,
                false,
                null,
                preview,
                timestamp,
                unread,
                pinned,
                muted,
                null,
                MessageStatus.PENDING.ordinal,
                true
            )
        )
    }

    /**
     * Same refresh for a group chat, using the row the caller already read inside the transaction.
     * Compared with the one-to-one version, the second argument is null, the fourth is true and
     * the fifth is the chat id.
     */
    private suspend fun upsertGroupChatPreview(
        chatId: String,
        draft: AttachmentDraft,
        timestamp: Long,
        existingChat: ChatEntity?      
    ) {
        val chatName = existingChat?.name ?: chatId.toLocalPart()
        val preview  = AttachmentXmpp.previewText(draft.type, draft.fileName)
        val unread   = existingChat?.unreadCount ?: 0
        val pinned   = existingChat?.isPinned ?: false
        val muted    = existingChat?.isMuted ?: false
        chatDao.upsertChat(
            ChatEntity(
                chatId,
                null,
                chatName,
                true,
                chatId,
                preview,
                timestamp,
                unread,
                pinned,
                muted,
                null,
                MessageStatus.PENDING.ordinal,
                true
            )
        )
    }

    /**
     * Maps a stored type name back to the enum; null or an unknown name falls back to FILE.
     */
    private fun wireTypeToEnum(wire: String?): MessageType =
        MessageType.entries.find { it.name == wire } ?: MessageType.FILE

    /**
     * Every attachment still marked UPLOADING is moved to ERROR and logged; nothing is re-uploaded
     * here.
     */
    suspend fun reconcileOrphanedUploads() {
        val orphaned = attachmentDao.getStuckInStatus("UPLOADING")
        for (attachment in orphaned) {
            Log.w(
                "ATTACH_LIFECYCLE","msgId=${attachment.messageId} attId=${attachment.id} " +
                        "event=ORPHANED_UPLOAD_RECOVERED status=UPLOADING→ERROR " +
                        "extra=orphan_recovered"
            )
            attachmentDao.updateStatus(attachment.id, "ERROR")
        }
    }

    /**
     * Does nothing while offline. Otherwise it clears stuck uploads first, then retries each
     * pending attachment one after another. Only successes are returned; errors, including queued
     * ones, are dropped without a trace in the result.
     */
    suspend fun retryPendingAttachments(): List<ConfirmUploadData> = withContext(Dispatchers.IO) {
        if (!stanzaGateway.isConnected()) return@withContext emptyList()

        reconcileOrphanedUploads()

        val pending = attachmentDao.getLocalPendingAttachments()
        if (pending.isEmpty()) return@withContext emptyList()

        val results = mutableListOf<ConfirmUploadData>()

        for (attachment in pending) {
            val result = retryAttachment(attachment)
            when (result) {
                is Result.Success -> {
                    results.add(result.data)
                }
                is Result.Error -> {
                }
                is Result.Loading -> {
                }
            }
        }

        results
    }

    /**
     * Logs the manual retry before checking the connection, so the event is recorded even when the
     * retry cannot run.
     */
    suspend fun retrySingleAttachment(attachmentId: String): Result<ConfirmUploadData> = withContext(Dispatchers.IO) {
        val attachment = attachmentDao.getById(attachmentId)
            ?: return@withContext Result.Error(IllegalStateException("Adjunto no encontrado"))

        // The chat id is passed empty because only the attachment row has been read.
        logTransferEvent(
            event = "transfer_retried",
            messageId = attachment.messageId,
            chatId = "",
            extras = mapOf(
                "direction" to "UPLOAD",
                "attachmentId" to attachmentId,
                "previousStatus" to (attachment.uploadStatus ?: "unknown"),
                "trigger" to "manual"
            )
        )
        Log.w("ATTACH_LIFECYCLE","msgId=${attachment.messageId} attId=$attachmentId " +
                "event=MANUAL_RETRY_TRIGGERED status=${attachment.uploadStatus} " +
                "extra=manual_single")

        // Unlike the offline case in sendInternal, this error carries no MSG_OFFLINE_QUEUED tag.
        if (!stanzaGateway.isConnected()) {
            return@withContext Result.Error(
                Exception("Sin conexión. Adjunto guardado para envío posterior.")
            )
        }

        retryAttachment(attachment)
    }

    /**
     * Result of a completed send: the message id and the remote URL carried in its stanza.
     */
    data class ConfirmUploadData(val messageId: String, val remoteUrl: String)
}
