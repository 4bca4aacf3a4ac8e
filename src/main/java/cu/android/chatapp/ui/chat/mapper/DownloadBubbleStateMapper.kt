/*
 * Derives the download bubble state for an attachment from its optional transfer record, along
 * with the actions the bubble should offer. The checks run in a fixed order: a DONE transfer wins
 * first, then a local file whose upload status is UPLOADED or SENT, and then the transfer status
 * decides the rest. A null transfer or an unrecognised status falls through to Idle. Apart from
 * the two inputs, only the PENDING case reads anything else, which is the current clock.
 */
package cu.android.chatapp.ui.chat.mapper

import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Cancelled
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Completed
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Downloading
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Failed
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Idle
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Paused
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Queued
import cu.android.chatapp.ui.chat.mapper.DownloadBubbleState.Retrying

object DownloadBubbleStateMapper {

    fun map(attachment: AttachmentEntity, transfer: TransferEntity?): DownloadBubbleState {
        // A finished transfer, or a file already on disk whose upload status is
        // UPLOADED/SENT, is shown as Completed.
        if (transfer?.status == "DONE") return Completed

        val localPath = attachment.localPath
        if (!localPath.isNullOrBlank() &&
            attachment.uploadStatus in listOf("UPLOADED", "SENT")) return Completed

        return when {
            transfer?.status == "RUNNING" -> {
                // The percent is an integer share of bytes moved, capped at 99 so Downloading
                // never reads 100. For example, 512 of 1024 bytes gives 50. A null or zero total
                // yields 0.
                val pct = if (transfer.totalBytes != null && transfer.totalBytes > 0) {
                    ((transfer.bytesTransferred * 100L) / transfer.totalBytes).toInt().coerceIn(0, 99)
                } else 0
                Downloading(pct)
            }
            transfer?.status == "FAILED" -> {
                // Only failures without a terminal reason can be retried
                val retryable = transfer.terminalReason == null
                // Known reasons get fixed wording, any other reason string is shown as is, and a
                // null reason becomes the generic label.
                val label = when (transfer.terminalReason) {
                    "CIRCUIT_BREAKER_OPEN" -> "Server temporarily unavailable"
                    "NOT_FOUND" -> "File not found on server"
                    "FORBIDDEN" -> "Download forbidden"
                    "UNAUTHORIZED" -> "Unauthorized"
                    "STORAGE_FULL" -> "Not enough space"
                    "FILE_TOO_LARGE" -> "File too large to download"
                    "RETRIES_EXHAUSTED" -> "Download failed after retries"
                    else -> transfer.terminalReason ?: "Download failed"
                }
                Failed(label, retryable)
            }
            transfer?.status == "PAUSED" -> {
                // A null or unrecognised pause reason is treated as waiting for network.
                val reason = when (transfer.pauseReason) {
                    "USER" -> Paused.PauseReason.USER
                    "WIFI" -> Paused.PauseReason.WAITING_FOR_WIFI
                    "STORAGE_FULL" -> Paused.PauseReason.WAITING_FOR_STORAGE
                    else -> Paused.PauseReason.WAITING_FOR_NETWORK
                }
                // Only a user pause can be resumed and only a Wi-Fi wait can be overridden, but
                // every pause can be cancelled.
                val actions = when (reason) {
                    Paused.PauseReason.USER -> listOf(TransferBubbleAction.RESUME, TransferBubbleAction.CANCEL)
                    Paused.PauseReason.WAITING_FOR_WIFI -> listOf(TransferBubbleAction.OVERRIDE_WIFI, TransferBubbleAction.CANCEL)
                    else -> listOf(TransferBubbleAction.CANCEL)
                }
                Paused(reason, actions)
            }
            transfer?.status == "CANCELLED" -> Cancelled(listOf(TransferBubbleAction.REDOWNLOAD))
            transfer?.status == "PENDING" -> {
                val now = System.currentTimeMillis()
                // A retry time still ahead, such as nextRetryAt 5000 ms past now, shows a
                // countdown. A time at or before now means the transfer just waits in the queue.
                if (transfer.nextRetryAt > now) {
                    Retrying(transfer.nextRetryAt, now, listOf(TransferBubbleAction.RETRY_NOW, TransferBubbleAction.CANCEL))
                } else {
                    Queued(listOf(TransferBubbleAction.CANCEL))
                }
            }
            else -> Idle
        }
    }
}
