/*
 * Downloads a URL into a target file, resuming from a partial file when one exists. It sends the
 * partial's byte count and the previous ETag in a DownloadRequest. A 206 reply appends to the
 * partial file; a 200 reply discards it and starts over. While copying, it enforces a size cap and
 * throttles progress callbacks. It verifies the length before committing the partial file into the
 * target. Failures and IOExceptions become DownloadResult.Error values rather than escaping to the
 * caller.
 */
package cu.android.chatapp.data.transfer.execute

import android.util.Log
import cu.android.chatapp.data.transfer.ingest.MediaKindDetector
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway
import cu.android.chatapp.data.transfer.protocol.DownloadRequest
import cu.android.chatapp.data.transfer.protocol.DownloadStream
import cu.android.chatapp.data.transfer.storage.MediaStorage
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
open class DownloadExecutor @Inject constructor(
    private val gateway: AttachmentGateway,
    private val storage: MediaStorage
) {

    /**
     * Runs on Dispatchers.IO. sniffMime feeds the MIME check after commit. onCheckpoint receives
     * throttled progress, and onSettled runs once with the final counts whether copying ends
     * normally or with an IOException.
     */
    open suspend fun execute(
        url: String,
        target: File,
        previousEtag: String?,
        sniffMime: ((String) -> String?)? = null,
        onCheckpoint: (suspend (progress: Float, current: Long, total: Long) -> Unit)? = null,
        onSettled: (suspend (current: Long, total: Long) -> Unit)? = null
    ): DownloadResult = withContext(Dispatchers.IO) {
        // Both lookups are keyed by target, so the resume offset describes the same partial file
        // that bytes are appended to below.
        val partialFile = storage.partialFileStore.partialFileFor(target)
        val existingBytes = storage.partialFileStore.existingBytes(target)
        val request = DownloadRequest(
            url = url,
            startByte = existingBytes,
            etag = previousEtag
        )
        try {
            when (val stream = gateway.download(request)) {
                is DownloadStream.Open -> {
                    // use closes the body on every exit, including the early returns and the
                    // oversize throw.
                    stream.body.use { body ->
                        when (stream.httpCode) {
                            // A 200 carries the whole body, so stale partial bytes are dropped
                            // before rewriting from zero.
                            200 -> storage.partialFileStore.discard(target)
                            206 -> {}
                            else -> return@withContext DownloadResult.Success(target)
                        }

                        // knownTotal is null when the server gives no length. A fresh 200 then has
                        // totalSize 0, which disables the percentage throttle and reporting. For
                        // example, 4,000 bytes on disk plus a 206 of 6,000 gives a totalSize of
                        // 10,000.
                        val knownTotal = stream.contentLength
                        val appendToExisting = stream.httpCode == 206
                        // When resuming, the expected total includes the bytes already on disk.
                        val totalSize = (knownTotal ?: 0) + if (appendToExisting) partialFile.length() else 0

                        // The cap is 524,288,000 bytes (500 × 1024 × 1024), checked up front
                        // against the declared size so nothing is written.
                        if (totalSize > MAX_ALLOWED_DOWNLOAD_BYTES) {
                            Log.w(TAG, "Blocked oversized download: expected=$totalSize max=$MAX_ALLOWED_DOWNLOAD_BYTES url=$url")
                            storage.partialFileStore.discard(target)
                            return@withContext DownloadResult.Error(DownloadHttpException(413))
                        }

                        // The counter starts at the bytes already on disk, so progress and the cap
                        // cover the whole file, not just this response.
                        var downloadedRaw = if (appendToExisting) partialFile.length() else 0L
                        var lastCheckpointTime = System.currentTimeMillis()
                        var lastCheckpointRaw = downloadedRaw

                        try {
                            partialFile.parentFile?.mkdirs()
                            java.io.FileOutputStream(partialFile, appendToExisting).use { fos ->
                                val buf = ByteArray(65_536)
                                var n: Int
                                while (body.read(buf).also { n = it } != -1) {
                                    fos.write(buf, 0, n)
                                    downloadedRaw += n

                                    // This catches bodies larger than declared, or undeclared
                                    // ones, while streaming. The throw reaches the inner catch and
                                    // then the outer one.
                                    if (downloadedRaw > MAX_ALLOWED_DOWNLOAD_BYTES) {
                                        Log.w(TAG, "Stream exceeded max size during download: bytes=$downloadedRaw url=$url")
                                        throw IOException("Download exceeded max allowed size: $MAX_ALLOWED_DOWNLOAD_BYTES bytes")
                                    }

                                    if (onCheckpoint != null) {
                                        val now = System.currentTimeMillis()
                                        val deltaBytes = downloadedRaw - lastCheckpointRaw
                                        val deltaTime = now - lastCheckpointTime
                                        // Integer division: with totalSize 10,000,000, a
                                        // checkpoint fires after 100,000 new bytes (1%) or after 2
                                        // seconds, whichever comes first.
                                        val deltaPct = if (totalSize > 0) (deltaBytes * 100 / totalSize).toInt() else 0

                                        if (deltaTime >= PROGRESS_CHECKPOINT_INTERVAL_MS || deltaPct >= PROGRESS_CHECKPOINT_MIN_DELTA_PERCENT) {
                                            lastCheckpointTime = now
                                            lastCheckpointRaw = downloadedRaw
                                            // With an unknown total, the timers still reset but
                                            // nothing is reported.
                                            if (totalSize > 0) {
                                                val frac = (downloadedRaw.toFloat() / totalSize).coerceIn(0f, 1f)
                                                onCheckpoint(frac, downloadedRaw, totalSize)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // The final count is reported before rethrowing. The partial file is
                            // not discarded here, so its bytes stay on disk.
                            onSettled?.invoke(downloadedRaw, totalSize)
                            throw e
                        }
                        onSettled?.invoke(downloadedRaw, totalSize)

                        // Only a declared length can be checked. A short or long body discards the
                        // partial file instead of committing it.
                        if (knownTotal != null && downloadedRaw != totalSize) {
                            Log.e(TAG, "Content-Length mismatch: expected=$totalSize actual=$downloadedRaw url=$url")
                            storage.partialFileStore.discard(target)
                            return@withContext DownloadResult.Error(DownloadSizeMismatchException(totalSize, downloadedRaw))
                        }

                        storage.partialFileStore.commit(target)
                        
                        val mediaRes = MediaKindDetector.resolve(target, sniffMime?.invoke(url))
                        // A conflict is only logged; the download still counts as a success.
                        if (mediaRes.conflict) {
                            Log.w(TAG, "MIME mismatch for ${target.name}: declared=${sniffMime?.invoke(url)} sniffed=${mediaRes.sniffedMime}")
                        }
                        
                        // Access is recorded before the quota pass runs over storage.
                        storage.recordAccess(target)
                        storage.enforceQuota()
                    }
                    DownloadResult.Success(target)
                }
                is DownloadStream.Failure -> {
                    // An HTTP status maps to an HTTP error; otherwise the cause, or a generic
                    // IOException, is wrapped as a network error.
                    if (stream.httpCode != null) {
                        DownloadResult.Error(DownloadHttpException(stream.httpCode))
                    } else {
                        DownloadResult.Error(DownloadNetworkException(stream.cause ?: IOException("download failed")))
                    }
                }
            }
        } catch (e: IOException) {
            // This covers IOExceptions from the gateway, reading, writing, and the oversize check.
            DownloadResult.Error(DownloadNetworkException(e))
        }
    }

    companion object {
        private const val TAG = "DownloadExecutor"
        private const val MAX_ALLOWED_DOWNLOAD_BYTES = 524_288_000L
        private const val PROGRESS_CHECKPOINT_INTERVAL_MS = 2_000L
        private const val PROGRESS_CHECKPOINT_MIN_DELTA_PERCENT = 1
    }
}
