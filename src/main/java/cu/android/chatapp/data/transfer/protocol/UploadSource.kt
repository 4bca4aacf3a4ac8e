package cu.android.chatapp.data.transfer.protocol

import java.io.File

/**
 * Source of an outgoing upload: either a file on disk or in-memory bytes.
 */
data class UploadSource(
    val file: File? = null,
    val bytes: ByteArray? = null,
    val contentType: String,
) {
    init {
        require(file != null || bytes != null) { "UploadSource requires file or bytes" }
    }

    /**
     * When both are set, the file's length wins; a missing file reports 0.
     */
    fun size(): Long = file?.length() ?: bytes?.size?.toLong() ?: 0L
}
