/*
 * Holds one attachment shown in a conversation as a MessageBackedRow: media metadata, upload,
 * transfer and download state, and sender details, with fixed content type and key strings that
 * set it apart from other row kinds.
 */
package cu.android.chatapp.ui.conversation

import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.model.MessageType

data class AttachmentRow(
    override val id: String,
    val attachmentId: String,
    val type: MessageType,
    val localPath: String?,
    val remoteUrl: String?,
    val mimeType: String?,
    val fileSize: Long?,
    val fileName: String?,
    val width: Int?,
    val height: Int?,
    val durationMs: Long?,
    val waveformBars: List<Float>,
    val uploadProgress: Int?,
    val uploadStatus: String,
    // Transfer state of this attachment, kept separately from [uploadStatus]; null when absent.
    val transferStatus: String? = null,
    val transferPauseReason: String? = null,
    val transferTerminalReason: String? = null,
    // Download status of this attachment; IDLE unless given.
    val downloadStatus: DownloadStatus = DownloadStatus.IDLE,
    // Sender identity.
    val senderJid: String,
    val senderName: String?,
    override val isOutgoing: Boolean,
    val timeLabel: String,
    val isForwarded: Boolean = false,
    override val day: String,
) : MessageBackedRow {
    /**
     * Differs from the "notice" value that ActionNoticeRow returns, so the two row kinds can be
     * told apart.
     */
    override val contentType: String
        get() = "attachment"
    /**
     * The prefix keeps keys distinct across row kinds even when ids match: id "m1" gives
     * "attachment:m1" here but "notice:m1" on an ActionNoticeRow.
     */
    override val stableKey: String
        get() = "attachment:$id"
}
