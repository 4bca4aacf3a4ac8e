/*
 * Checks the URL policy and the host circuit before any bytes move, then gives DownloadExecutor
 * the target path and the etag stored on the transfer row, and afterwards feeds the outcome back
 * into the circuit breaker and the row. Only a blocked URL or a success changes the row's status,
 * each through a compare-and-set from RUNNING, so a row in any other status keeps it. An executor
 * error leaves the status unwritten here and goes back to the caller as it came.
 */
package cu.android.chatapp.data.transfer.execute

import android.util.Log

import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.storage.MediaStorage

import java.io.File
import java.io.IOException
import java.net.URI

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs one download of a transfer: the URL must pass [TransferRequestValidator] and its host's
 * circuit must be closed; the file lands in the chat's media folder; progress and the final state
 * are written to the transfer row.
 */
@Singleton
class MediaOrchestrator @Inject constructor(
    private val executor: DownloadExecutor,
    private val storage: MediaStorage,
    private val circuitBreaker: HostCircuitBreaker,
    private val transferDao: TransferDao,
    private val urlSafetyValidator: TransferRequestValidator,
) {
    suspend fun download(
        url: String,
        chatId: String,
        fileName: String,
        transferId: String,
        onProgress: suspend (Float) -> Unit,
    ): DownloadResult {
        // Only a Blocked result is acted on; any other validation result lets the download go on.
        val blocked = urlSafetyValidator.validate(url) as? TransferRequestValidator.ValidationResult.Blocked
        if (blocked != null) {
            Log.w(TAG, "download blocked by URL policy transferId=$transferId")
            transferDao.casStatus(transferId, "RUNNING", "FAILED")
            // The outcome's code is used, or 403 when it has none, as an HTTP error, so a blocked
            // URL never counts against the host's circuit below.
            return DownloadResult.Error(DownloadHttpException(blocked.outcome.code ?: 403))
        }
        // A URL that URI rejects or that has no host part falls into one shared "unknown" circuit.
        val host = try { URI(url).host } catch (_: Exception) { null } ?: "unknown"
        if (circuitBreaker.isOpen(host)) {
            // An open circuit fails fast as a network error and leaves the transfer row untouched.
            return DownloadResult.Error(DownloadNetworkException(IOException("Circuit open for host $host")))
        }
        val target = File(storage.mediaDir(chatId), storage.sanitizeFileName(fileName))
        val previousEtag = transferDao.getById(transferId)?.etag
        // The caller only sees the progress fraction from checkpoints, while settled progress is
        // persisted; a total of 0 or less is stored as a null (unknown) total.
        val result = executor.execute(
            url = url,
            target = target,
            previousEtag = previousEtag,
            onCheckpoint = { progress, _, _ -> onProgress(progress) },
            onSettled = { current, total -> transferDao.updateProgress(transferId, current, total.takeIf { it > 0 }) },
        )
        // Only network errors count against the host, and only a success marks the row DONE.
        when (result) {
            is DownloadResult.Success -> {
                circuitBreaker.recordSuccess(host)
                transferDao.casStatus(transferId, "RUNNING", "DONE")
            }
            is DownloadResult.Error -> if (result.exception is DownloadNetworkException) circuitBreaker.recordFailure(host)
        }
        return result
    }

    private companion object {
        const val TAG = "MediaOrchestrator"
    }
}
