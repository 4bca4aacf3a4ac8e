package cu.android.chatapp.data.remote.upload

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * [RequestBody] wrapper that reports upload progress as bytes are written.
 *
 * Progress is emitted by tracking how many bytes have been written through
 * the inner forwarding sink. [ensureNotAborted] is checked before every
 * write so that once [isAborted] returns true the next write throws
 * [IOException], aborting the upload.
 */
internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (Float) -> Unit,
    private val isAborted: () -> Boolean = { false },
) : RequestBody() {

    private fun ensureNotAborted() {
        if (isAborted()) throw IOException("Upload aborted by cancellation")
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        onProgress(0f)

        val total = contentLength()
        // Covers -1 for unknown length and 0 for an empty body, avoiding a division by zero.
        if (total <= 0) {
            // Unknown content length — can't track progress, just forward.
            ensureNotAborted()
            delegate.writeTo(sink)
            onProgress(1f)
            return
        }

        // Wrap the outer sink so we can count written bytes.
        val progressSink = object : ForwardingSink(sink) {
            // A fresh counter per writeTo call, so a second write of the body counts from zero
            // again.
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                ensureNotAborted()
                super.write(source, byteCount)
                bytesWritten += byteCount
                // Example: 2048 of 8192 bytes reports 0.25; coerceIn caps the value at 1.
                onProgress((bytesWritten.toFloat() / total).coerceIn(0f, 1f))
            }
        }
        // Counts arrive per buffered segment, not per write call made by the delegate.
        val countingSink = progressSink.buffer()

        // Write through the counting sink.
        delegate.writeTo(countingSink)

        // Check for abort one final time before flushing.
        ensureNotAborted()
        // Flushing pushes the remaining buffered bytes through write, so counting completes before
        // the final 1f.
        countingSink.flush()

        onProgress(1f)
    }
}
