/*
 * Uploads chat attachments and then announces them to the chat with a stanza. The lower-level
 * executeUpload checks the size against a server limit, requests an upload slot, consults the
 * host's circuit breaker and performs the PUT while holding a permit from a semaphore that caps
 * concurrent uploads; when strict slot recovery is on, it retries once with a fresh slot after an
 * expired-slot result. The attachment-level executeUpload loads the attachment row and starts
 * waveform extraction for audio in parallel. It then drives the lower-level upload, writing
 * throttled progress to the transfer record, stores the remote URL, and sends the stanza with a
 * draft built by draftFor. Any optional DAO or gateway may be null; a missing one either ends the
 * flow with a terminal outcome or skips the step it serves.
 */
package cu.android.chatapp.data.transfer.execute

import android.util.Log
import cu.android.chatapp.data.audio.AudioWaveformExtractor
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.protocol.UploadSource
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeout
import org.json.JSONArray

/**
 * Scoped as a singleton, so the one semaphore below limits concurrent PUTs across every caller of
 * this instance.
 */
@Singleton
open class UploadExecutor @Inject constructor(
    private val uploadGateway: AttachmentGateway,
    private val circuitBreaker: HostCircuitBreaker,
    private val featureFlagsFacade: MediaFeatureFlagsFacade,
    private val attachmentDao: AttachmentDao? = null,
    private val transferDao: TransferDao? = null,
    private val messageDao: MessageDao? = null,
    private val stanzaGateway: MediaStanzaGateway? = null,
    private val storageManager: MediaStorage? = null,
    private val audioExtractor: AudioWaveformExtractor? = null
) {
    private val TAG = "UploadExecutor"
    /**
     * The permit count is read once, at construction, so later changes to maxConcurrentUploads are
     * not picked up; kotlinx Semaphore rejects a count below 1.
     */
    private val semaphore = Semaphore(featureFlagsFacade.maxConcurrentUploads)

    /**
     * Maps a stored row to a draft, filling defaults for null fields; a null mediaType becomes
     * FILE, and a name with no matching enum constant makes valueOf throw, which also falls back
     * to FILE. The waveform is always null here, and callers copy one in when they have it.
     */
    private fun AttachmentEntity.draftFor(): AttachmentDraft {
        val mt = try { MessageType.valueOf(mediaType ?: "FILE") } catch (_: Exception) { MessageType.FILE }
        return AttachmentDraft(
            localPath = localPath ?: "",
            fileName = fileName ?: "file",
            mimeType = mimeType ?: "application/octet-stream",
            type = mt,
            fileSize = fileSize,
            width = width,
            height = height,
            durationMs = durationMs,
            waveform = null
        )
    }

    /**
     * Returns Success only with the slot's GET URL. Slot errors, open circuits and failed PUTs
     * come back as Terminal or Retryable outcomes, not exceptions; only cancellation propagates.
     */
    suspend fun executeUpload(
        fileName: String,
        fileSize: Long,
        contentType: String,
        source: UploadSource,
        onProgress: (Float) -> Unit
    ): TransferOutcome {
        // Use quota cache or config fallback.
        val serverLimit: Long? = try {
            // The quota cache is preferred over the configured maximum; if reading either throws,
            // the limit is treated as unknown and the size check is skipped.
            uploadGateway.quotaCache.currentOrNull() ?: uploadGateway.serverMaxFileSize
        } catch (_: Exception) {
            null
        }
        // Strictly greater, so a file exactly at the limit still goes ahead; a too-large file
        // fails with 413 before any slot is requested.
        if (serverLimit != null && fileSize > serverLimit) {
            return TransferOutcome.Terminal(413, TransferOutcome.TerminalReason.FILE_TOO_LARGE)
        }

        // Up to 2 attempts. On EXPIRED_SLOT, renew the slot once (strictSlotRecovery).
        var attemptIndex = 0
        var currentFileName = fileName
        var lastOutcome: TransferOutcome? = null
        try {
            while (attemptIndex < 2) {
                attemptIndex++
                val attemptOutcome: TransferOutcome? = semaphore.withPermit {
                    val slotResult = uploadGateway.requestSlot(currentFileName, fileSize, contentType)
                    // A failed or still-loading slot request is final for this call and is not
                    // retried here.
                    when (slotResult) {
                        is Result.Error, is Result.Loading -> TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
                        is Result.Success -> {
                            val slot = slotResult.data
                            if (slot == null) {
                                TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
                            } else {
                                // Slot successfully requested.
                                val putUrl = slot.putUrl
                                val getUrl = slot.getUrl
                                // Every URL whose host cannot be parsed shares the one breaker key
                                // "unknown".
                                val host = extractHost(putUrl) ?: "unknown"
                                if (circuitBreaker.isOpen(host)) {
                                    // circuit open: treat as retryable
                                    Log.w(TAG, "event=upload_circuit_open host=$host {\"event\":\"upload_circuit_open\",\"host\":\"$host\"}")
                                    // An open circuit skips the PUT and records no extra failure;
                                    // the caller gets a Retryable with no retry-after hint.
                                    TransferOutcome.Retryable(IOException("Circuit open for host $host"), null)
                                } else {
                                    val out = uploadGateway.putWithClassification(slot, source, onProgress)
                                    when (out) {
                                        is TransferOutcome.Success -> {
                                            circuitBreaker.recordSuccess(host)
                                            // The reported URL is the slot's GET URL, which is
                                            // what gets stored and sent to the chat.
                                            TransferOutcome.Success(getUrl)
                                        }
                                        is TransferOutcome.Terminal -> {
                                            // If strict recovery and this is an expired slot, renew the slot once on the next attempt.
                                            if (out.reason == TransferOutcome.TerminalReason.EXPIRED_SLOT && isStrictRecovery() && attemptIndex < 2) {
                                                Log.w(TAG, "event=SLOT_EXPIRED_RENEWING attempt=$attemptIndex putUrl=$putUrl {\"event\":\"SLOT_EXPIRED_RENEWING\",\"attempt\":$attemptIndex,\"putUrl\":\"$putUrl\"}")
                                                // Null tells the loop below to request a new slot
                                                // rather than return.
                                                null
                                            } else {
                                                Log.w(TAG, "event=upload_terminal code=${out.code} reason=${out.reason} attempt=$attemptIndex")
                                                out
                                            }
                                        }
                                        is TransferOutcome.Retryable -> {
                                            // Only retryable PUT outcomes count against the host;
                                            // terminal outcomes leave the breaker untouched.
                                            circuitBreaker.recordFailure(host)
                                            Log.w(TAG, "event=upload_retryable host=$host code=${out.cause} retryAfterMs=${out.retryAfterMs} attempt=$attemptIndex")
                                            out
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // If we got a final outcome (not expiring-slot renewal), return it
                if (attemptOutcome != null) {
                    return attemptOutcome
                }

                // Ensure we request a new slot by generating a fresh fileName for the next attempt
                currentFileName = fileName + "_retry_" + System.currentTimeMillis()
                lastOutcome = TransferOutcome.Terminal(410, TransferOutcome.TerminalReason.EXPIRED_SLOT)
            }

            // If both attempts were exhausted without decisive outcome, return last observed outcome or expired outcome
            return lastOutcome ?: TransferOutcome.Terminal(410, TransferOutcome.TerminalReason.EXPIRED_SLOT)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return TransferOutcome.Retryable(e)
        }
    }

    /**
     * URI parsing is tried first; if it yields no host, URL is asked, and if the URI constructor
     * throws, URL alone is tried. Null means neither could parse the string.
     */
    private fun extractHost(url: String): String? {
        return try {
            URI(url).host ?: URL(url).host
        } catch (e: Exception) {
            try { URL(url).host } catch (_: Exception) { null }
        }
    }

    /**
     * Read on every expiry, so a flag change takes effect on the next upload.
     */
    private fun isStrictRecovery(): Boolean {
        return featureFlagsFacade.isStrictSlotRecoveryEnabled()
    }

    // Uploads the attachment of a transfer (if needed) and sends its stanza.
    open suspend fun executeUpload(transferId: String, attachmentId: String, onProgress: suspend (Float) -> Unit): TransferOutcome = coroutineScope {
        // coroutineScope lets the waveform job run as a child; the scope does not finish until
        // that child finishes, even on early returns.
        val dao = attachmentDao ?: return@coroutineScope TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
        val transferRecords = transferDao
        val messageRecords = messageDao
        val gateway = stanzaGateway
        val attachment = dao.getById(attachmentId) ?: return@coroutineScope TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)

        // If attachment has remoteUrl already (upload already done by prior flow), just send stanza
        val remoteUrl = attachment.remoteUrl
        // A blank or missing remoteUrl means the file still has to be uploaded; otherwise only the
        // stanza is sent.
        if (remoteUrl.isNullOrBlank()) {
            val localPath = attachment.localPath ?: return@coroutineScope TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
            val file = File(localPath)
            if (!file.exists()) return@coroutineScope TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.NOT_FOUND)

            // Start async waveform extraction early so it runs in parallel with the upload.
            // Failures are caught so they don't cancel the upload.
            val waveformDeferred = if ((attachment.mediaType == "AUDIO" || attachment.mediaType == "VOICE_NOTE") && attachment.waveform.isNullOrBlank()) async {
                try {
                    val pk = audioExtractor?.extract(file) ?: return@async null
                    val json = JSONArray(pk).toString()
                    // Persist as soon as available — even if stanza send times out.
                    dao.updateWaveform(attachmentId, json)
                    pk
                } catch (e: Exception) {
                    android.util.Log.w(TAG, "Async waveform extraction failed", e)
                    null
                }
            } else null

            // Enforce client-side server-limit pre-check: fetch current limit from quotaCache or config
            val serverLimit: Long? = try {
                uploadGateway.quotaCache.currentOrNull() ?: uploadGateway.serverMaxFileSize
            } catch (_: Exception) { null }
            // The check uses the file's current length on disk, not the stored fileSize, and
            // removes any temporary upload copy before failing with 413.
            if (serverLimit != null && file.length() > serverLimit) {
                // scrub any temporary processed file produced for upload
                try { storageManager?.cleanupUploadTemp(localPath) } catch (_: Exception) {}
                return@coroutineScope TransferOutcome.Terminal(413, TransferOutcome.TerminalReason.FILE_TOO_LARGE)
            }

            // Request slot and perform PUT with progress reporting through transfer DAO
            val mime = attachment.mimeType?.takeIf { it.isNotBlank() } ?: "application/octet-stream"
            val source = UploadSource(file = file, contentType = mime)
            // Captured once, so progress bytes stay relative to the size at upload start.
            val totalBytes = file.length()
            // Throttled progress reporting via checkpointer (DB writes + UI onProgress)
            val checkpointer = ProgressCheckpointer(onEmit = { percent ->
                val bytes = (percent * totalBytes / 100).coerceIn(0L, totalBytes)
                try { transferRecords?.updateProgress(transferId, bytes, totalBytes) } catch (e: Exception) {}
                try { onProgress(percent / 100f) } catch (_: Exception) {}
            })

            // The checkpointer emits a whole-number percent; with 42 and 2,000 total bytes, it
            // stores 840 bytes and reports 0.42 to onProgress. Errors from the DB write or the
            // callback are swallowed, so progress never fails the upload.
            val uploadOutcome = executeUpload(attachment.fileName ?: file.name, file.length(), mime, source, { frac -> checkpointer.onProgressBlocking(frac) })
            // Final flush: make sure last progress is persisted
            try { checkpointer.flushBlocking() } catch (_: Exception) {}

            // If upload terminal, scrub temporary processed file if applicable
            if (uploadOutcome is TransferOutcome.Terminal) {
                // Only terminal outcomes remove the temporary copy; a retryable one keeps it for
                // the next attempt.
                try { storageManager?.cleanupUploadTemp(localPath) } catch (_: Exception) {}
            }

            // If upload returned success but attachment doesn't have remoteUrl yet, mark it
            if (uploadOutcome is TransferOutcome.Success) {
                val finalUrl = uploadOutcome.url
                if (!finalUrl.isNullOrBlank()) {
                    // Re-read first, so a URL written meanwhile by another flow is not
                    // overwritten.
                    val latest = dao.getById(attachmentId)
                    if (latest?.remoteUrl.isNullOrBlank()) {
                        try { dao.markUploaded(attachmentId, finalUrl) } catch (_: Exception) {}
                    }
                }

                // Give extraction up to WAVEFORM_DEADLINE_MS more. If it doesn't finish,
                // we emit the stanza without waveform data.
                val extractedWaveform = waveformDeferred?.let { d ->
                    try {
                        // Waits at most 3000 ms; a timeout or failure yields no waveform. Only
                        // this wait is cancelled, so the extraction keeps running and the
                        // enclosing scope still waits for it.
                        withTimeout(WAVEFORM_DEADLINE_MS) { d.await() }
                    } catch (e: Exception) {
                        null
                    }
                }

                // Without both the stanza gateway and the message DAO, the upload result is
                // returned and no stanza is sent.
                if (gateway != null && messageRecords != null) {
                    try {
                        // A missing message row still reports the upload as successful, without a
                        // stanza.
                        val msg = messageRecords.getMessageById(attachment.messageId) ?: return@coroutineScope uploadOutcome
                        val refreshed = dao.getById(attachmentId)
                        // The stored URL wins over the one just returned, and a call fails as
                        // retryable only if both are blank.
                        val stanzaUrl = refreshed?.remoteUrl?.takeIf { it.isNotBlank() }
                            ?: finalUrl?.takeIf { it.isNotBlank() }
                            ?: return@coroutineScope TransferOutcome.Retryable(IOException("no remote url"))
                        // Pass the stanza URL alongside the full draft, including the extracted waveform.
                        val draft = attachment.draftFor().copy(waveform = extractedWaveform)
                        val sent = gateway.sendAttachment(msg.chatId, attachment.messageId, stanzaUrl, msg.isGroup, draft)
                        // A refused stanza is retryable even though the file is uploaded; a rerun
                        // whose row then has a remoteUrl takes the stanza-only branch without
                        // uploading again.
                        return@coroutineScope if (sent) uploadOutcome else TransferOutcome.Retryable(IOException("stanza false"))
                    } catch (e: Exception) {
                        return@coroutineScope TransferOutcome.Retryable(e)
                    }
                }
                return@coroutineScope uploadOutcome
            }

            // If upload failed as Terminal/Retryable, propagate for higher-level handling
            return@coroutineScope uploadOutcome
        } else {
            // attachment already uploaded
            if (gateway != null) {
                try {
                    // Unlike the upload branch, a missing message DAO or message row here is
                    // terminal.
                    val msg = messageRecords?.getMessageById(attachment.messageId) ?: return@coroutineScope TransferOutcome.Terminal(null, TransferOutcome.TerminalReason.UNKNOWN)
                    // Any stored waveform is not passed here, because draftFor always leaves it
                    // null.
                    val sent = gateway.sendAttachment(msg.chatId, attachment.messageId, remoteUrl, msg.isGroup, attachment.draftFor())
                    return@coroutineScope if (sent) TransferOutcome.Success(remoteUrl) else TransferOutcome.Retryable(IOException("stanza send returned false"))
                } catch (e: Exception) {
                    return@coroutineScope TransferOutcome.Retryable(e)
                }
            }
            // With no stanza gateway, the existing URL is reported as success without sending
            // anything.
            return@coroutineScope TransferOutcome.Success(remoteUrl)
        }
    }

    /**
     * Holds the time limit on how long a finished upload waits for its waveform before the stanza
     * is sent without one.
     */
    companion object {
        // Maximum wait for async waveform extraction before emitting the stanza
        // without waveform data.
        const val WAVEFORM_DEADLINE_MS = 3000L
    }

    // Overload without progress reporting
    open suspend fun executeUpload(transferId: String, attachmentId: String): TransferOutcome = executeUpload(transferId, attachmentId) { _ -> }
}
