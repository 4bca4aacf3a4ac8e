/*
 * Sends a recorded voice draft to one chat as a media attachment, then discards the draft. The
 * view model's media ingest turns the draft's file into an attachment, and sendMediaAttachment
 * sends it. An error result leads either to a file-too-large notice or to a generic attachment
 * error. The finally block runs after success, an error result or a thrown exception, and removes
 * both the chat's stored audio draft and the file.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.R
import cu.android.chatapp.data.remote.upload.UploadFileTooLargeException
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AttachmentDraft
import java.io.File
import java.util.concurrent.CancellationException

internal class VoiceDraftSender(
    private val draft: VoiceDraftUi,
    private val model: ConversationViewModel,
    private val chatId: String,
) {
    suspend operator fun invoke() {
        val audioFile = File(draft.filePath)
        try {
            val attachment: AttachmentDraft =
                model.mediaIngest.prepareVoiceNote(audioFile, draft.durationMs, draft.waveform)
            val result = model.sendMediaAttachment(chatId, attachment, audioFile)
            // Errors that are cancellations show no message.
            if (result is Result.Error && result.exception !is CancellationException) {
                val ex = result.exception
                if (ex is UploadFileTooLargeException) {
                    model.notifyFileTooLarge(
                        fileSizeBytes = ex.fileSizeBytes,
                        serverLimitBytes = ex.serverLimitBytes,
                    )
                } else {
                    model._attachmentError.value = R.string.attachment_send_failed
                }
            }
        } finally {
            model.audioDraftDao.deleteByChatId(chatId)
            if (audioFile.exists()) {
                @Suppress("ResultOfMethodCallIgnored")
                audioFile.delete()
            }
        }
    }
}
