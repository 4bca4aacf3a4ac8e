package cu.android.chatapp.domain.usecase

import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.TransferDao
import kotlinx.coroutines.channels.Channel

/**
 * Drains the upload progress channel, writing the percentage to the attachment row
 * (when [attachmentId] is set) and the derived byte count to the transfer row
 * (when [transferId] is set). Transfer updates are best-effort.
 */
internal suspend fun runUploadProgressJob(
    progressChannel: Channel<Float>,
    messageId: String,
    attachmentId: String?,
    attachmentDao: AttachmentDao,
    transferId: String?,
    transferDao: TransferDao,
    liveTotal: Long
) {
    // Runs until the sender closes the channel; each received fraction updates both rows.
    for (fraction in progressChannel) {
        // Truncates, then clamps, so 0.257 gives 25 and any value above 1 gives 100.
        val pct = (fraction * 100f).toInt().coerceIn(0, 100)
        if (attachmentId != null) {
            attachmentDao.updateProgress(attachmentId, pct)
        }
        if (transferId != null) {
            try {
                // Int times Long stays Long: 25 * 2000 / 100 = 500 bytes.
                val doneBytes = pct * liveTotal / 100
                transferDao.updateProgress(
                    transferId,
                    doneBytes,
                    if (liveTotal > 0) liveTotal else null
                )
            } catch (_: Exception) { /* best-effort */ }
        }
    }
}
