package cu.android.chatapp.data.transfer.protocol

import cu.android.chatapp.data.transfer.execute.TransferOutcome
import cu.android.chatapp.domain.Result

/**
 * Manages attachment upload slots and file transfer for XEP-0363 (XMPP HTTP File Upload).
 *
 * Provides three services:
 * 1. **Slot request** — ask the XMPP server for a PUT/GET URL pair
 * 2. **File upload** — PUT the local file to the PUT URL with progress tracking
 * 3. **Quota cache** — cache `max-file-size` per upload domain
 */
interface AttachmentGateway {

    /**
     * Request an upload slot from the XMPP upload service.
     */
    fun requestSlot(fileName: String, size: Long, contentType: String): Result<SlotHandle>

    /**
     * PUT [source] to the slot's PUT URL. Reports 0.0–1.0 progress.
     */
    suspend fun upload(
        handle: SlotHandle,
        source: UploadSource,
        onProgress: (Float) -> Unit,
    ): Result<Unit>

    /**
     * Download/stream bytes from a URL, optionally from an offset (resume via
     * Range header).
     */
    suspend fun download(request: DownloadRequest): DownloadStream

    /**
     * Server-advertised maximum file size (bytes), or null if unknown.
     */
    val serverMaxFileSize: Long? get() = null

    /**
     * Access to the quota cache (used for max-file-size lookups).
     */
    val quotaCache: UploadQuotaCache

    /**
     * Upload with HTTP-error classification: returns a concrete [TransferOutcome]
     * instead of a plain [Result].
     *
     * Default implementation classifies via [classifyUploadFailure] on the
     * exception returned by [upload].
     */
    suspend fun putWithClassification(
        handle: SlotHandle,
        source: UploadSource,
        onProgress: (Float) -> Unit,
    ): TransferOutcome =
        when (val result = upload(handle, source, onProgress)) {
            is Result.Success -> TransferOutcome.Success()
            is Result.Error -> classifyUploadFailure(result.exception)
            else -> TransferOutcome.Retryable(IllegalStateException("upload returned Loading"))
        }
}
