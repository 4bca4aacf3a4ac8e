/*
 * Models a download result as either an open body stream with response metadata, or a failure with
 * an optional status and cause.
 */
package cu.android.chatapp.data.transfer.protocol

import java.io.InputStream

/** Streaming download response from a media URL. */
sealed class DownloadStream {
    data class Open(
        val body: InputStream,
        val contentLength: Long?,
        val resumed: Boolean,
        val httpCode: Int,
        val etag: String? = null,
    ) : DownloadStream()

    data class Failure(
        val httpCode: Int?,
        val cause: Throwable?,
    ) : DownloadStream()
}
