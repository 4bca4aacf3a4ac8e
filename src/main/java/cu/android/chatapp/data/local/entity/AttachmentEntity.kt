/*
 * Describes one attachment row of a message, holding its media details and upload state.
 */
package cu.android.chatapp.data.local.entity

/**
 * Only id, messageId, mediaType, mimeType and fileSize lack defaults. A new instance counts as
 * UPLOADED unless uploadStatus is given.
 */
data class AttachmentEntity(
    val id: String,
    val messageId: String,
    val position: Int = 0,
    val mediaType: String,
    val localPath: String? = null,
    val remoteUrl: String? = null,
    val mimeType: String,
    val fileSize: Long,
    val fileName: String? = null,
    val fileHash: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val durationMs: Long? = null,
    val waveform: String? = null,
    val uploadProgress: Int = 0,
    val uploadStatus: String = "UPLOADED" // PENDING | UPLOADING | UPLOADED | ERROR | FAILED
)
