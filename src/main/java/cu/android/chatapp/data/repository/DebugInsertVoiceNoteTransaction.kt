package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.MessageEntity

/**
 * Debug helper: inserts a fake outgoing VOICE_NOTE [MessageEntity] together
 * with its [AttachmentEntity], without going through the XMPP pipeline.
 */
internal class DebugInsertVoiceNoteTransaction(
    private val repository: ChatRepositoryImpl,
    private val messageId: String,
    private val chatId: String,
    private val localJid: String,
    private val remoteUrl: String,
) {
    suspend operator fun invoke(): Long {
        // The message row goes in first. The attachment points back to it through messageId. The
        // body holds the remote URL and the type marks the voice note.
        repository.messageDao.upsertMessage(
            MessageEntity(
                id = messageId,
                chatId = chatId,
                senderJid = localJid,
                toJid = chatId,
                body = remoteUrl,
                timestamp = System.currentTimeMillis(),
                status = "SENT",
                type = "VOICE_NOTE",
                isOutgoing = true,
            ),
        )
        // The id follows the "att-<messageId>" form that ConfirmMediaUploadAction marks as
        // uploaded. The insert's result is returned to the caller.
        return repository.attachmentDao.insert(
            AttachmentEntity(
                id = "att-$messageId",
                messageId = messageId,
                0,
                mediaType = "VOICE_NOTE",
                null,
                remoteUrl = remoteUrl,
                mimeType = "audio/mp4",
                fileSize = 123456L,
                fileName = "voice_debug.m4a",
                null,
                null,
                null,
                durationMs = 5000L,
                waveform = "[1,2,3,4,5]",
                uploadProgress = 100,
                uploadStatus = "UPLOADED",
            ),
        )
    }
}
