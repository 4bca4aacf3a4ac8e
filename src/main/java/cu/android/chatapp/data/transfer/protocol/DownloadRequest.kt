package cu.android.chatapp.data.transfer.protocol

/** Parameters for a media download operation. */
data class DownloadRequest(
    val url: String,
    val startByte: Long = 0L,
    val etag: String? = null,
)
