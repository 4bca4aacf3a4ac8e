/*
 * Retries sending pending chat messages in the background through ChatRepository. schedule
 * enqueues one unique periodic job that runs every 15 minutes, and only while a network is
 * connected. doWork calls retryPendingMessages once. It reports success when that call returns,
 * and turns any thrown exception into a retry that WorkManager schedules with backoff.
 */
package cu.android.chatapp.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cu.android.chatapp.domain.repository.ChatRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

class PendingMessagesWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val chatRepository: ChatRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            chatRepository.retryPendingMessages(false, null)
            Result.success()
        } catch (_: Exception) {
            // Any exception becomes a retry instead of a failure, so the periodic work stays
            // active.
            Result.retry()
        }
    }

    companion object {
        const val WORK_NAME = "pending_messages_drain"

        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = PeriodicWorkRequestBuilder<PendingMessagesWorker>(
                repeatInterval = 15,
                repeatIntervalTimeUnit = TimeUnit.MINUTES,
            ).setConstraints(constraints).build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request,
            )
        }
    }
}
