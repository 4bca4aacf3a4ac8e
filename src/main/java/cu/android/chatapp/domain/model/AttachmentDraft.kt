/*
 * Describes an outgoing attachment before it is sent; only the file name, MIME type and message
 * type are required, and the other metadata is optional.
 */
package cu.android.chatapp.domain.model

data class AttachmentDraft(
    val localPath: String? = null,
    val fileName: String,
    val mimeType: String,
    val type: MessageType,
    val fileSize: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val durationMs: Long? = null,
    val waveform: List<Int>? = null,
    val albumId: String? = null,
)
