/*
 * Runs one media download as a WorkManager job shown under a foreground notification. doWork first
 * goes to the foreground. It then claims the transfer row by moving it from PENDING (or FAILED) to
 * RUNNING, fills notifFileName and notifTotalBytes, and hands the download to MediaOrchestrator.
 * Progress callbacks pass through a ProgressCheckpointer, which writes progress to TransferDao and
 * rebuilds the foreground notification through createForegroundInfo. On success the file's
 * absolute path is stored on both the transfer and attachment rows. On an error result or
 * exception the row returns to FAILED, a failure or retry notification replaces the progress one,
 * and the worker asks for a retry until runAttemptCount reaches MAX_ATTEMPTS.
 */
package cu.android.chatapp.data.transfer.schedule

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import cu.android.chatapp.R
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.transfer.execute.DownloadResult
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.execute.ProgressCheckpointer

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors

/**
 * WorkManager worker for downloading media files.
 *
 * Given a transfer ID, loads transfer metadata from the local database, transitions
 * PENDING→RUNNING, delegates to MediaOrchestrator for the actual download,
 * and manages foreground service lifecycle, checkpointing, and notification.
 */
@HiltWorker
open class DownloadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val params: WorkerParameters,
    private val transferDao: TransferDao,
    private val attachmentDao: AttachmentDao,
    private val downloadManager: MediaOrchestrator
) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * Input key holding the transfer row id, read in doWork, createForegroundInfo and
         * notifyFailure.
         */
        const val KEY_TRANSFER_ID = "transfer_id"
        const val KEY_ATTACHMENT_ID = "attachment_id"
        private const val TAG = "DownloadWorker"
        /**
         * WorkManager counts runAttemptCount from 0, so runs with counts 0 through 4 return retry
         * and a run with count 5 returns failure.
         */
        private const val MAX_ATTEMPTS = 5

        const val CHANNEL_ID = "CHANNEL_DOWNLOADS"
        /**
         * Taken from TransferNotifications so the foreground notification, its later updates and
         * the cancel calls all use the same id.
         */
        const val NOTIF_ID = TransferNotifications.FGS_DOWNLOAD_NOTIF_ID
    }

    override suspend fun doWork(): Result {
        runAttemptCount
        inputData.getString(KEY_TRANSFER_ID)
        // Ensure the worker is promoted to a foreground service immediately.
        // createForegroundInfo will read notifFileName/notifTotalBytes when available.
        val fg = createForegroundInfo(0)
        try {
            // A failure here is only logged, and the download still runs without foreground
            // status.
            setForeground(fg)
        } catch (e: Throwable) {
            Log.w(TAG, "setForeground failed", e)
        }
        try {
            val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is also posted directly. At this point both notif fields are still
            // null, so it shows 0 percent with no file name or size.
            manager.notify(NOTIF_ID, fg.getNotification())
        } catch (_: Exception) {}
        // The foreground notification is already posted when a missing id ends the work here.
        val transferId = inputData.getString(KEY_TRANSFER_ID) ?: return Result.failure()

        // 1. CAS: PENDING → RUNNING (also allow retry from FAILED for requeue)
        val casResult = transferDao.casStatus(transferId, "PENDING", "RUNNING")
        // A count of 1 means this worker made the transition. If neither PENDING nor FAILED
        // matched, the work ends as success, so WorkManager does not reschedule it.
        if (casResult != 1) {
            val retry = transferDao.casStatus(transferId, "FAILED", "RUNNING")
            if (retry != 1) return Result.success()
        }

        // 2. Load transfer entity
        val transfer = transferDao.getById(transferId)
            ?: return Result.failure()

        // Populate notifFileName/totalBytes used by createForegroundInfo
        // Prefer the file name from AttachmentEntity
        val fileName = try {
            // Falls back to the last segment of localPath, so "/files/chat/photo.jpg" gives
            // "photo.jpg", and a path without a slash is used whole. A DAO exception leaves the
            // name null.
            attachmentDao.getById(transfer.attachmentId)?.fileName ?: transfer.localPath.substringAfterLast('/')
        } catch (_: Exception) {
            null
        }
        notifFileName = fileName
        // The transfer's own total wins, else the size the attachment announced (0 or less is unknown).
        notifTotalBytes = transfer.totalBytes
            ?: try { attachmentDao.getById(transfer.attachmentId)?.fileSize?.takeIf { it > 0 } } catch (_: Exception) { null }

        // 3. Execute download via MediaOrchestrator with ProgressCheckpointer
        var bytesDownloaded = 0L
        // Percent becomes bytes against the known total. A total of 5,000,000 at 42 gives
        // 2,100,000, which checkpointerAction turns back into 42 percent. With no total the byte
        // count is 0.
        val checkpointer = ProgressCheckpointer(2000L, 2000L) { progress ->
            // The checkpointer emits whole percents of the transfer's total.
            bytesDownloaded = (notifTotalBytes ?: 0L) * progress / 100
            // persist checkpoint
            checkpointerAction(transferId, transfer, this, bytesDownloaded)
        }

        val result = try {
            // The file name handed to the orchestrator comes from localPath, not from the
            // attachment name shown in the notification.
            downloadManager.download(
                url = transfer.url,
                chatId = transfer.chatId,
                fileName = transfer.localPath.substringAfterLast('/'),
                transferId = transferId
            ) { progress ->
                checkpointer.onProgress(progress)
            }
        } catch (e: Exception) {
            // A thrown exception takes the same FAILED, retry and limit handling as an error
            // result, through handleDownloadException.
            return handleDownloadException(transferId, transfer, e)
        }

        // Writes any checkpoint still held back before the final status is set. Errors here are
        // ignored.
        try { checkpointer.flushBlocking() } catch (_: Exception) {}

        when (result) {
            is DownloadResult.Success -> {
                val safePath = result.file.absolutePath
                try {
                    // If this update throws, the work is treated as a failed download and may be
                    // retried, even though the file was already written.
                    transferDao.updateLocalPath(transferId, safePath)
                } catch (e: Exception) { return handleDownloadException(transferId, transfer, e) }
                try {
                    val safeFile = result.file.absolutePath
                    // A failure to update the attachment row is swallowed, so the worker still
                    // reports success.
                    attachmentDao.updateLocalPath(transfer.attachmentId, safeFile)
                } catch (_: Throwable) {}

                // Cancel any transient active notification only
                try {
                    // Removes the progress notification, because it does not outlive the work on
                    // success.
                    cancelActiveNotification(transferId)
                } catch (e: Exception) { return handleDownloadException(transferId, transfer, e) }

                return Result.success()
            }
            is DownloadResult.Error -> {
                val errorMsg = result.exception.message
                Log.w(TAG, "Download failed: transferId=$transferId error=$errorMsg attempt=$runAttemptCount")

                val attId = transfer.attachmentId
                val err = result.exception.message
                val attempt = runAttemptCount
                Log.w("ATTACH_LIFECYCLE", "msgId=$attId attId=${transfer.attachmentId} event=WORKER_DOWNLOAD_ERROR error=$err attempt=$attempt")
                // Both branches set the row back to FAILED. Only the retry branch cancels the
                // active notification first and passes retrying=true to notifyFailure.
                if (runAttemptCount < MAX_ATTEMPTS) {
                    try {
                        transferDao.casStatus(transferId, "RUNNING", "FAILED")
                        cancelActiveNotification(transferId)
                        notifyFailure(true, null, transfer.chatId, notifFileName)
                        refreshGroupSummaryQuietly()
                    } catch (e: Exception) { return handleDownloadException(transferId, transfer, e) }
                    return Result.retry()
                } else {
                    try {
                        transferDao.casStatus(transferId, "RUNNING", "FAILED")
                        notifyFailure(false, null, transfer.chatId, notifFileName)
                        refreshGroupSummaryQuietly()
                    } catch (e: Exception) { return handleDownloadException(transferId, transfer, e) }
                    return Result.failure()
                }
            }
        }
    }

    /** Persists a download checkpoint and moves the foreground notification to its percentage. */
    private suspend fun checkpointerAction(transferId: String, transfer: TransferEntity, worker: DownloadWorker, bytesDownloaded: Long) {
        // Reads the shared total set in doWork. With a null total or one of 0 or less, the
        // notification shows 0 percent.
        val total = notifTotalBytes
        // Progress writes are best effort, and a failure here does not stop the download.
        try { transferDao.updateProgress(transferId, bytesDownloaded, total) } catch (_: Exception) {}
        val percent = if (total != null && total > 0) (bytesDownloaded * 100 / total).toInt() else 0
        // Each checkpoint replaces the foreground notification with the new percent under the same
        // NOTIF_ID.
        try { worker.setForeground(worker.createForegroundInfo(percent)) } catch (_: Throwable) {}
    }

    /**
     * Marks the row FAILED and shows a failure or retry notification, then chooses retry or failure using
     * the same attempt limit as the error path.
     */
    private suspend fun handleDownloadException(transferId: String, transfer: TransferEntity, e: Exception): Result {
        Log.e(TAG, "Download exception: transferId=$transferId", e)
        val attId = transfer.attachmentId
        val err = e.message
        Log.e("ATTACH_LIFECYCLE", "msgId=$attId attId=${transfer.attachmentId} event=WORKER_DOWNLOAD_EXCEPTION error=$err")
        // Unlike the calls in doWork, this update is not wrapped in a try block, so a DAO
        // exception here leaves doWork by throwing.
        transferDao.casStatus(transferId, "RUNNING", "FAILED")
        notifyFailure(runAttemptCount < MAX_ATTEMPTS, null, transfer.chatId, notifFileName)
        refreshGroupSummaryQuietly()
        // Uses the same MAX_ATTEMPTS limit and runAttemptCount as the error branch in doWork.
        return if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
    }

    private fun ensureChannel() {
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once. Later calls find it and leave its settings unchanged.
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            val ch = NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
            ch.description = "Media download progress"
            ch.setShowBadge(false)
            nm.createNotificationChannel(ch)
        }
    }

    // ─── Foreground info ───────────────────────────────────────

    private var notifFileName: String? = null
    private var notifTotalBytes: Long? = null

    /**
     * Gives WorkManager a notification at 0 percent with whatever name and total are set at that
     * moment.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(0)
    }

    open fun createForegroundInfo(percent: Int = 0): ForegroundInfo {
        ensureChannel()
        val fileName = notifFileName
        val totalBytes = notifTotalBytes

        val transferId = inputData.getString(KEY_TRANSFER_ID).orEmpty()
        // The name and total are read from the fields that doWork fills, so calls made before they
        // are set build a notification without them.
        val notification = TransferNotifications.buildActive(appContext, CHANNEL_ID, isUpload = false, fileName, percent, totalBytes, transferId)

        // Also set the progress extras directly on the notification.
        try {
            // Writes the extras after the build, marking the progress as determinate with a
            // maximum of 100.
            notification.extras.putInt(Notification.EXTRA_PROGRESS, percent)
            notification.extras.putInt(Notification.EXTRA_PROGRESS_MAX, 100)
            notification.extras.putBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, false)
        } catch (_: Throwable) {}

        // From Android Q onward the foreground service is declared as a data sync type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(NOTIF_ID, notification)
        }
    }

    private fun buildSimpleNotification(title: String, text: String, timeoutMs: Long): Notification? {
        // Prefer NotificationCompat; fall back to the platform builder, or null if both fail.
        return try {
            val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setAutoCancel(true)
                .setSilent(true)
                .setTimeoutAfter(timeoutMs)
            builder.build()
        } catch (_: Throwable) {
            return try {
                val b = Notification.Builder(appContext, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setAutoCancel(true)
                    .setTimeoutAfter(timeoutMs)
                b.build()
            } catch (_: Throwable) {
                null
            }
        }
    }

    /**
     * Cancels only the shared NOTIF_ID, whichever transfer is passed in, and swallows errors.
     */
    private fun cancelActiveNotification(transferId: String) {
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(NOTIF_ID)
        } catch (_: Exception) {}
    }

    /**
     * Cancels both the shared foreground notification and the per-transfer active one. It then
     * posts under the id returned by failureNotificationId(false), so a later failure replaces an
     * earlier one posted under that id.
     */
    private fun notifyFailure(retrying: Boolean, reason: String?, chatId: String?, fileName: String?) {
        // Replace active download notification with a failure or retry notification and clear active id.
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(NOTIF_ID)

            val transferId = inputData.getString(KEY_TRANSFER_ID).orEmpty()
            nm.cancel(TransferNotifications.activeNotificationId(transferId))
            val id = TransferNotifications.failureNotificationId(false)
            val notif = TransferNotifications.buildFailure(appContext, CHANNEL_ID, false, retrying, reason, chatId, fileName)
            nm.notify(id, notif)
        } catch (_: Exception) {}
    }

    /**
     * Reaches the action notifier through a Hilt entry point on the application context to refresh
     * the summary. Any error is ignored, so it never changes the worker's result.
     */
    private suspend fun refreshGroupSummaryQuietly() {
        try {
            val appCtx = appContext.applicationContext
            val ep = EntryPointAccessors.fromApplication(appCtx, TransferNotificationEntryPoint::class.java)
            ep.actionNotifier().refreshSummary()
        } catch (_: Throwable) {
            // Best-effort only.
        }
    }
}
