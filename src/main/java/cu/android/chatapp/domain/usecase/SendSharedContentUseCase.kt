/*
 * Sends shared content to one chat in one of two ways. When any URIs are given, each is resolved
 * through MediaIngestService into a local copy plus a draft and sent with
 * ChatRepository.sendMediaAttachment, strictly one after another. The results are tallied into a
 * Files result that keeps only the first failure, and the `finally` block deletes every copy even
 * if a step throws. With no URIs, the text is appended to the chat's stored draft and nothing is
 * sent.
 */
package cu.android.chatapp.domain.usecase

import android.net.Uri
import android.util.Log
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.data.transfer.ingest.MediaIngestService
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.Chat
import cu.android.chatapp.domain.repository.ChatRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Envía el contenido compartido a un chat.
 *
 * - Adjuntos → cada URI pasa por [MediaIngestService] y se envía secuencialmente por
 *   [ChatRepository.sendMediaAttachment]. Las copias temporales se borran al terminar.
 * - Solo texto → se guarda como BORRADOR del chat destino, sin enviarlo.
 */
class SendSharedContentUseCase @Inject constructor(
    private val mediaIngest: MediaIngestService,
    private val chatRepository: ChatRepository,
) {

    /**
     * URIs take precedence: when both URIs and text are given, the text is ignored.
     */
    suspend operator fun invoke(
        uris: List<String>,
        text: String?,
        chatId: String,
        isGroup: Boolean,
    ): ShareSendResult {
        if (uris.isNotEmpty()) return sendFiles(uris, chatId, isGroup)
        return prefillText(text, chatId)
    }

    /**
     * Each URI adds to at most one counter, and a Loading pick adds to neither, so sent + failed
     * can be less than uris.size. For example, with three URIs where the first is too large at
     * pick time, the second sends and the third is queued offline, the result is Files(2, 1,
     * Quota(null, size, limit)).
     */
    private suspend fun sendFiles(uris: List<String>, chatId: String, isGroup: Boolean): ShareSendResult {
        var sent = 0
        var failed = 0
        var firstFailure: ShareFailure? = null
        val copies = mutableListOf<File>()
        try {
            for (uri in uris) {
                when (val pick = mediaIngest.resolvePick(Uri.parse(uri))) {
                    is Result.Success -> {
                        val ingested = pick.data
                        // The copy is recorded before the send so that the `finally` block deletes
                        // it even if sending throws.
                        copies += ingested.sourceFile
                        val send = chatRepository.sendMediaAttachment(
                            toJid = chatId,
                            draft = ingested.draft,
                            source = ingested.sourceFile,
                            isGroup = isGroup,
                        )
                        // A null result means the file counts as sent, and that includes errors
                        // that only mean the file was queued for later.
                        val failure = classifySend(send, ingested.draft.fileName)
                        if (failure == null) sent++ else {
                            // Only the earliest failure is kept; later failures just raise the
                            // count.
                            failed++
                            if (firstFailure == null) firstFailure = failure
                        }
                    }
                    is Result.Error -> {
                        failed++
                        val failure = classifyPick(pick.exception)
                        if (firstFailure == null) firstFailure = failure
                    }
                    is Result.Loading -> Unit
                }
            }
        } finally {
            // Borrado best-effort de las copias temporales de los adjuntos.
            copies.forEach { runCatching { it.delete() } }
        }
        return ShareSendResult.Files(sent, failed, firstFailure)
    }

    /**
     * Failures at pick time have no draft yet, so a Quota failure here carries a null fileName.
     */
    private fun classifyPick(e: Throwable): ShareFailure =
        if (e is UploadFileTooLargeException) {
            ShareFailure.Quota(
                fileName = null,
                fileSizeBytes = e.fileSizeBytes,
                serverLimitBytes = e.serverLimitBytes,
            )
        } else {
            Log.w(TAG, "share pick failed: ${e.javaClass.simpleName}")
            ShareFailure.Pick
        }

    private fun classifySend(send: Result<Unit>, fileName: String): ShareFailure? {
        if (send is Result.Success) return null
        if (send is Result.Error) {
            // These queued codes are checked before the exception type, so a queued error is never
            // reported as Quota or Send.
            if (isAcceptedIntoOutbox(send.message)) return null
            val ex = send.exception
            return if (ex is UploadFileTooLargeException) {
                ShareFailure.Quota(
                    fileName = fileName,
                    fileSizeBytes = ex.fileSizeBytes,
                    serverLimitBytes = ex.serverLimitBytes,
                )
            } else {
                Log.w(TAG, "share send failed: ${send.exception.javaClass.simpleName}")
                ShareFailure.Send
            }
        }
        // Any other result, such as Loading, is treated like a success.
        return null
    }

    // Errores que indican que el envío quedó en cola: no cuentan como fallo.
    private fun isAcceptedIntoOutbox(message: String?): Boolean =
        message == "OFFLINE_QUEUED" || message == "OMEMO_RETRY_QUEUED" || message == "ROOM_NOT_JOINED"

    /** Solo texto: se añade al borrador del chat destino, sin enviarlo. */
    private suspend fun prefillText(text: String?, chatId: String): ShareSendResult {
        // Blank or null text with no URIs leaves the draft untouched and returns an empty Files,
        // not TextPrefilled.
        if (text.isNullOrBlank()) return ShareSendResult.Files(0, 0, null)
        // Only the first emission of the chat flow is read; a missing chat or a null draft counts
        // as empty.
        val existing = chatRepository.getChat(chatId).firstOrNull()?.draft.orEmpty()
        // For example, an existing draft "hello" and shared text "link" become "hello\nlink".
        val merged = if (existing.isBlank()) text else "$existing\n$text"
        chatRepository.saveDraft(chatId, merged)
        return ShareSendResult.TextPrefilled
    }

    private companion object {
        const val TAG = "SendSharedContent"
    }
}
