/*
 * Counts and total size that summarise a forward before it runs, including skipped items.
 */
package cu.android.chatapp.domain.model

data class ForwardPreview(
    val sendableCount: Int,
    val attachmentCount: Int,
    val totalBytes: Long = 0,
    val skippedCount: Int,
    val skipReasonRes: Int = 0,
)
