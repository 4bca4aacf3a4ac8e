/*
 * Turns an attachment row and its optional transfer row into the one UploadBubbleState the
 * sender's bubble shows. Checks run in a fixed order and the first match returns. So completion
 * beats a running transfer, a known remote URL beats progress, and a transfer failure beats the
 * attachment's own failure flags. Statuses are compared as raw strings, and anything unmatched
 * ends as Preparing.
 */
package cu.android.chatapp.ui.chat.mapper

import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.local.entity.TransferEntity

object UploadBubbleStateMapper {

    /**
     * When transfer is null every transfer check fails, so only the attachment's uploadStatus,
     * remoteUrl and uploadProgress can pick the state.
     */
    fun map(
        attachment: AttachmentEntity,
        transfer: TransferEntity?
    ): UploadBubbleState {
        // Completion is checked first and overrides every other state
        if (attachment.uploadStatus == "UPLOADED" && !attachment.remoteUrl.isNullOrBlank()) {
            return UploadBubbleState.Completed
        }

        // Transfer still running but the remote URL is already known: the stanza is being sent
        if (transfer?.status == "RUNNING" && !attachment.remoteUrl.isNullOrBlank()) {
            return UploadBubbleState.SendingStanza
        }

        // Map active upload states
        val isActive = transfer?.status == "RUNNING" || attachment.uploadStatus == "UPLOADING"
        if (isActive) {
            val total = transfer?.totalBytes
            val uploaded = transfer?.bytesTransferred
            // Percent comes from the transfer's byte counts when totalBytes is positive, and the
            // multiply is done in Long; for example 512 of 2048 bytes gives 25.
            val percent = if (transfer != null && total != null && total > 0) {
                ((uploaded!!.toLong() * 100L) / total).toInt().coerceIn(0, 100)
            } else {
                // Without usable byte counts the stored uploadProgress is used, and any value
                // outside 1..100 shows as 0.
                attachment.uploadProgress.takeIf { it in 1..100 } ?: 0
            }
            return UploadBubbleState.Uploading(percent)
        }

        // Map terminal/error/cancelled/paused/pending states from the underlying model
        if (transfer?.status == "FAILED") {
            val reason = transfer.terminalReason
            // A failed attachment or a known terminal reason cannot be retried
            val isTerminal = (attachment.uploadStatus == "FAILED") || (reason != null && reason != "UNKNOWN")
            val canRetry = !isTerminal

            // Unlisted reasons are shown as their raw text: reason UNKNOWN on an attachment not
            // marked FAILED gives message UNKNOWN with retry allowed, while a null reason gives
            // Upload failed, also retryable.
            val displayMsg = when (reason) {
                "FILE_TOO_LARGE" -> "File rejected by server"
                "STORAGE_FULL" -> "Not enough space"
                "UNAUTHORIZED" -> "Unauthorized"
                "FORBIDDEN" -> "Upload forbidden"
                "NOT_FOUND" -> "Slot not found"
                else -> reason ?: "Upload failed"
            }
            return UploadBubbleState.Error(displayMsg, canRetry)
        }

        // Reached only when the transfer has not failed.
        if (attachment.uploadStatus == "FAILED") {
            return UploadBubbleState.Error("File rejected by server", false)
        }

        if (attachment.uploadStatus == "ERROR") {
            return UploadBubbleState.Error("Upload failed", true)
        }

        if (transfer?.status == "PAUSED") {
            // Any pause reason other than USER or STORAGE_FULL, null included, counts as waiting
            // for network; only a user pause offers resume.
            val reason = when (transfer.pauseReason) {
                "USER" -> UploadBubbleState.Paused.PauseReason.USER
                "STORAGE_FULL" -> UploadBubbleState.Paused.PauseReason.WAITING_FOR_STORAGE
                else -> UploadBubbleState.Paused.PauseReason.WAITING_FOR_NETWORK
            }
            val actions = when (reason) {
                UploadBubbleState.Paused.PauseReason.USER -> listOf(TransferBubbleAction.RESUME, TransferBubbleAction.CANCEL)
                else -> listOf(TransferBubbleAction.CANCEL)
            }
            return UploadBubbleState.Paused(reason, actions)
        }

        if (transfer?.status == "CANCELLED") {
            return UploadBubbleState.Cancelled(emptyList())
        }

        if (transfer?.status == "PENDING") {
            return UploadBubbleState.Queued(listOf(TransferBubbleAction.CANCEL))
        }

        // Fallback when no other state applies
        return UploadBubbleState.Preparing
    }
}
