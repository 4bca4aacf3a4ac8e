/*
 * Schedules one-time WorkManager jobs that run DownloadWorker or UploadWorker for a transfer. Each
 * job gets a unique name, "download_<id>" or "upload_<id>", so the cancel methods can find it from
 * the transfer id alone. Both enqueue paths pass transfer_id and attachment_id as input data. They
 * require either an unmetered network or any connection, retry with exponential backoff, and ask
 * for expedited running. They differ only in the worker class and in how a duplicate enqueue is
 * handled.
 */
package cu.android.chatapp.data.transfer.schedule

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkSchedulerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : WorkScheduler {

    override fun enqueueDownload(
        transferId: String,
        attachmentId: String,
        requiresWifiOnly: Boolean,
    ) {
        // Con requiresWifiOnly el worker queda pendiente hasta que haya una red
        // no medida (Wi-Fi).
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (requiresWifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED,
            )
            .build()
        // These keys are the input data handed to DownloadWorker.
        val data = workDataOf("transfer_id" to transferId, "attachment_id" to attachmentId)
        // Backoff starts at 30 s and grows exponentially on each retry. If the expedited quota
        // runs out, the job still runs as normal work.
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // REPLACE cancels any pending or running download with this name and starts the new
        // request, so reconfiguring, for example switching to Wi-Fi only, takes effect at once.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "download_$transferId",
            ExistingWorkPolicy.REPLACE,
            request,
        )
    }

    override fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) {
        // Mismo criterio de red y backoff que [enqueueDownload].
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (requiresWifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED,
            )
            .build()
        val data = workDataOf("transfer_id" to transferId, "attachment_id" to attachmentId)
        val request = OneTimeWorkRequestBuilder<UploadWorker>()
            .setInputData(data)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        // KEEP drops the new request while an upload with this name is pending or running. Calling
        // this again therefore neither restarts an upload in progress nor changes its network
        // constraint.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "upload_$transferId",
            ExistingWorkPolicy.KEEP,
            request,
        )
    }

    /**
     * This cancels only the "download_" name, so uploads need cancelUpload.
     */
    override fun cancel(transferId: String) {
        WorkManager.getInstance(context).cancelUniqueWork("download_$transferId")
    }

    override fun cancelUpload(transferId: String) {
        WorkManager.getInstance(context).cancelUniqueWork("upload_$transferId")
    }
}
