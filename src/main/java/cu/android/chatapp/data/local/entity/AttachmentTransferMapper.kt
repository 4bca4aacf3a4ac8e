/*
 * Translates attachment upload statuses to and from transfer statuses as plain strings and
 * classifies them. Unrecognised values fall back to PENDING.
 */
package cu.android.chatapp.data.local.entity

object AttachmentTransferMapper {
    /**
     * ERROR and FAILED both become FAILED. PENDING and any unknown string become PENDING.
     */
    fun attachmentToTransferStatus(uploadStatus: String): String = when (uploadStatus) {
        "UPLOADING"  -> "RUNNING"
        "UPLOADED"   -> "DONE"
        "ERROR"      -> "FAILED"
        "FAILED"     -> "FAILED"
        else         -> "PENDING"
    }

    /**
     * CANCELLED maps to FAILED, so a cancellation cannot be told apart after mapping back.
     */
    fun transferToAttachmentStatus(transferStatus: String): String = when (transferStatus) {
        "RUNNING"   -> "UPLOADING"
        "DONE"      -> "UPLOADED"
        "FAILED"    -> "FAILED"
        "CANCELLED" -> "FAILED"
        "PENDING"   -> "PENDING"
        else        -> "PENDING"
    }

    fun isTerminalAttachmentStatus(status: String): Boolean =
        status == "UPLOADED" || status == "ERROR" || status == "FAILED"

    /**
     * True when either side reports activity, e.g. attachment PENDING with transfer RUNNING.
     */
    fun isUploading(attachmentStatus: String, transferStatus: String?): Boolean =
        attachmentStatus == "UPLOADING" || transferStatus == "RUNNING"

    fun isTerminalTransferStatus(status: String): Boolean =
        status == "DONE" || status == "FAILED" || status == "CANCELLED"
}
