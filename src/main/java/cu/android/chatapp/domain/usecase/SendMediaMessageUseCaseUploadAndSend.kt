package cu.android.chatapp.domain.usecase

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import cu.android.chatapp.data.transfer.protocol.UploadSource
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONArray

/**
 * Sube un archivo preparado al servidor y envía el stanza XMPP con la URL resultante.
 *
 * Flujo: reclamar adjunto → solicitar slot HTTP → subir bytes → marcar UPLOADED →
 *        enviar stanza XMPP.
 *
 * @param rawChatId    JID crudo del destinatario.
 * @param messageId    UUID del mensaje ya persistido.
 * @param draft        Borrador con mimeType, etc.
 * @param prepared     Archivo ya comprimido/redimensionado.
 *
 * Background waveform extraction: disparamos el cálculo en [scope] ANTES del
 * upload bloqueante para que corra en paralelo al upload. El join se aplaza hasta
 * después de [uploadGateway.upload]. Si el draft ya trae [waveform], no se recalcula.
 */
internal suspend fun SendMediaMessageUseCase.runUploadAndSend(
    rawChatId: String,
    messageId: String,
    draft: AttachmentDraft,
    prepared: File,
    transferId: String?,
    isGroup: Boolean
): Result<SendMediaMessageUseCase.ConfirmUploadData> {
    // Canonicalize the chat JID against the local domain before using it in the stanza.
    val localDomain = stanzaGateway.getUserJid()?.let { JidCanonicalizer.domainOf(it) }
    // When canonicalization returns null, the raw JID is used unchanged as the stanza recipient.
    val chatId = JidCanonicalizer.canonicalize(rawChatId, localDomain) ?: rawChatId
    // Start time for every durationMs reported below, so it covers the slot request, upload and
    // stanza send.
    val t0 = System.currentTimeMillis()

    logTransferEvent(
        "transfer_started", messageId, chatId,
        mapOf(
            "direction" to "UPLOAD",
            "type" to draft.type.name,
            "mimeType" to draft.mimeType,
            "fileSize" to (draft.fileSize ?: prepared.length()).toString(),
            "fileName" to draft.fileName
        )
    )
    messageDao.updateMessageStatus(messageId, "UPLOADING")

    // Extract the waveform as a background task so it runs in parallel with the upload.
    // Skipped when the draft already carries a waveform.
    val attachId = attachmentDao.getByMessageId(messageId).singleOrNull()?.id
    // Started before the claim check so extraction overlaps the upload. It is not cancelled on the
    // early returns below and may still write the waveform to the attachment after a rejected
    // claim or failed upload.
    val waveformDeferred: Deferred<List<Int>?>? =
        if (attachId != null &&
            (draft.type == MessageType.AUDIO || draft.type == MessageType.VOICE_NOTE) &&
            draft.waveform == null
        ) {
            scope.async {
                // runCatching also catches the timeout and read failures, so the later await
                // yields null instead of throwing and the send still goes ahead without a
                // waveform.
                runCatching {
                    withTimeout(10_000L) {
                        val wv = audioExtractor.extract(prepared)
                        if (wv != null) attachmentDao.updateWaveform(attachId, JSONArray(wv).toString())
                        wv
                    }
                }.getOrNull()
            }
        } else null

    val attId = attachId
    if (attId == null) {
        messageDao.updateMessageStatus(messageId, "ERROR")
        return Result.Error(IllegalStateException("Adjunto no encontrado para reclamar"))
    }

    // Claim the attachment for upload; any result other than 1 means another
    // trigger already claimed it.
    val claimed = attachmentDao.claimForUpload(attId)
    // Exactly one updated row means this call won the claim. Any other count returns an error
    // without touching the message status.
    if (claimed == 1) {
        Log.w(
            "ATTACH_LIFECYCLE",
            "msgId=$messageId attId=$attId event=RETRY_CLAIMED status=UPLOADING"
        )
    } else {
        Log.w(
            "ATTACH_LIFECYCLE",
            "msgId=$messageId attId=$attId event=RETRY_REJECTED_ALREADY_CLAIMED " +
                "status=UPLOADING extra=claim_conflict"
        )
        return Result.Error(IllegalStateException("Adjunto ya reclamado por otro disparador"))
    }

    val slotResult = uploadGateway.requestSlot(
        fileName = prepared.name,
        size = prepared.length(),
        contentType = draft.mimeType
    )
    if (slotResult is Result.Error) {
        Log.w(
            "SendMediaMessageUseCase",
            "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"slot\",\"code\":null,\"reason\":\"${slotResult.exception::class.java.simpleName}\"}"
        )
        // Slot and upload failures go through classifyUploadFailure, while stanza failures below
        // set ERROR directly.
        classifyUploadFailure(messageId, attId, slotResult.exception)
        return slotResult
    }

    val slot = (slotResult as Result.Success).data

    val uploadSource = UploadSource(
        file = prepared,
        contentType = if (draft.mimeType.isNullOrBlank()) "application/octet-stream" else draft.mimeType!!
    )

    // CONFLATED keeps only the latest fraction, so trySend from onProgress never waits and
    // intermediate values may be dropped.
    val progressChannel = Channel<Float>(Channel.CONFLATED)
    // If the prepared file reports 0 bytes, the draft size is used, and 0 if that is null too.
    val uploadFileSize = prepared.length().takeIf { it > 0L } ?: (draft.fileSize ?: 0L)
    val progressJob: Job = scope.launch {
        trackProgress(progressChannel, messageId, attId, this@runUploadAndSend, transferId, uploadFileSize)
    }

    val uploadResult = try {
        val result = runCatching {
            uploadGateway.upload(
                handle = slot,
                source = uploadSource,
                onProgress = { fraction -> progressChannel.trySend(fraction) }
            )
        }.getOrElse { Result.Error(it) }
        // The channel is closed on both paths so trackProgress can finish; otherwise the join
        // below would not return.
        progressChannel.close()
        result
    } catch (e: Throwable) {
        progressChannel.close()
        throw e
    }
    // Waits for the last progress write before the status moves past UPLOADING.
    progressJob.join()
    if (uploadResult is Result.Error) {
        Log.w(
            "SendMediaMessageUseCase",
            "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"put\",\"code\":null,\"reason\":\"${uploadResult.exception::class.java.simpleName}\"}"
        )
        classifyUploadFailure(messageId, attId, uploadResult.exception)
        return uploadResult
    }

    attachmentDao.markUploaded(attId, slot.getUrl)
    // Mark the transfer PENDING→DONE; failures here are ignored.
    if (transferId != null) {
        try {
            // Only a transfer still in PENDING moves to DONE.
            transferDao.casStatus(transferId, "PENDING", "DONE")
        } catch (_: Exception) {
        }
    }

    // Join the background waveform before building the final draft.
    val extractedWaveform = waveformDeferred?.await()
    val finalDraft = if (extractedWaveform != null) draft.copy(waveform = extractedWaveform) else draft

    // The status goes UPLOADING → SENDING. Either failure branch below sets ERROR, while the
    // attachment stays marked uploaded.
    messageDao.updateMessageStatus(messageId, "SENDING")
    val sendOk = try {
        stanzaGateway.sendAttachment(
            chatId = chatId,
            stanzaId = messageId,
            url = slot.getUrl,
            isGroup = isGroup,
            draft = finalDraft
        )
    } catch (e: Exception) {
        Log.w(
            "SendMediaMessageUseCase",
            "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"stanza\",\"code\":null,\"reason\":\"${e::class.java.simpleName}\"}"
        )
        logTransferEvent(
            "transfer_failed", messageId, chatId,
            mapOf(
                "direction" to "UPLOAD",
                "reason" to "STANZA_SEND_EXCEPTION",
                "exception" to e::class.java.simpleName,
                "durationMs" to (System.currentTimeMillis() - t0).toString()
            )
        )
        messageDao.updateMessageStatus(messageId, "ERROR")
        return Result.Error(e)
    }

    if (!sendOk) {
        Log.w(
            "SendMediaMessageUseCase",
            "event=upload_failed {\"event\":\"upload_failed\",\"phase\":\"stanza\",\"code\":null,\"reason\":\"send_false\"}"
        )
        logTransferEvent(
            "transfer_failed", messageId, chatId,
            mapOf(
                "direction" to "UPLOAD",
                "reason" to "STANZA_SEND_FAILED",
                "durationMs" to (System.currentTimeMillis() - t0).toString()
            )
        )
        messageDao.updateMessageStatus(messageId, "ERROR")
        return Result.Error(IllegalStateException("Sin conexión al enviar el stanza"))
    }

    // Stanza enviado: registrar la transferencia completada.
    logTransferEvent(
        "transfer_completed", messageId, chatId,
        mapOf(
            "direction" to "UPLOAD",
            "remoteUrl" to slot.getUrl,
            "durationMs" to (System.currentTimeMillis() - t0).toString()
        )
    )
    return Result.Success(SendMediaMessageUseCase.ConfirmUploadData(messageId, slot.getUrl))
}

/**
 * Drains [progress] until the upload closes it: each fraction goes to the attachment row as a
 * percentage and, when there is a transfer, to its row as bytes of [fileSize].
 */
internal suspend fun trackProgress(
    progress: Channel<Float>,
    messageId: String,
    attachmentId: String,
    useCase: SendMediaMessageUseCase,
    transferId: String?,
    fileSize: Long
) {
    for (fraction in progress) {
        useCase.attachmentDao.updateProgress(attachmentId, (fraction * 100).toInt())
        if (transferId != null) {
            useCase.transferDao.updateProgress(transferId, (fraction * fileSize).toLong(), fileSize)
        }
    }
}
