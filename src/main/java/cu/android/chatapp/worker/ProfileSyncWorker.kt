/*
 * Pushes the user's alias to the server profile as "full_name" in a one-off background job, then
 * stores the alias returned by the server as the own nickname. schedule packs the alias and JID
 * into input data and enqueues unique work keyed by the JID. doWork reads that data back and calls
 * updateMyProfile. A Success result ends the job; an Error or Loading result asks for a retry,
 * which uses exponential backoff.
 */
package cu.android.chatapp.worker

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

class ProfileSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userInfoRepository: UserInfoRepository,
    private val authRepository: AuthRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val alias = inputData.getString(KEY_ALIAS)?.trim().orEmpty()
        val jid = inputData.getString(KEY_JID)?.trim().orEmpty()
        // Missing or blank input ends the job as success, because retrying could never supply the
        // missing values.
        if (alias.isEmpty() || jid.isEmpty()) return Result.success()

        return when (val out = userInfoRepository.updateMyProfile(jid, mapOf("full_name" to alias))) {
            is cu.android.chatapp.domain.Result.Success -> {
                val data = out.data
                val cached = data.alias
                // Only a non-blank alias from the server result is saved. runCatching keeps a
                // failed local save from turning an update the server accepted into a retry.
                if (!cached.isNullOrBlank()) {
                    runCatching { authRepository.saveOwnNickname(cached) }
                }
                Result.success()
            }
            is cu.android.chatapp.domain.Result.Error -> {
                // Logs the server message, then retries. Loading below also retries, since the
                // update has not finished.
                Log.w(TAG, "ProfileSync reintentará: ${out.message}")
                Result.retry()
            }
            is cu.android.chatapp.domain.Result.Loading -> Result.retry()
        }
    }

    companion object {
        const val KEY_ALIAS = "alias"
        const val KEY_JID = ""
        const val WORK_NAME = "profile_sync"
        private const val TAG = "ProfileSyncWorker"

        fun schedule(context: Context, alias: String, jid: String) {
            // Runs only while a network is connected. Exponential backoff starts at 30 seconds and
            // doubles on each retry: 30 s, then 60 s, then 120 s.
            val request = OneTimeWorkRequestBuilder<ProfileSyncWorker>()
                .setInputData(
                    Data.Builder()
                        .putString(KEY_ALIAS, alias)
                        .putString(KEY_JID, jid)
                        .build(),
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30L,
                    TimeUnit.SECONDS,
                )
                .addTag(WORK_NAME)
                .build()

            // The unique name joins WORK_NAME with the JID, so REPLACE cancels a still-pending
            // sync for the same JID and keeps only the newest alias. Syncs for other JIDs stay
            // separate, while the shared tag groups all of them.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "$WORK_NAME:$jid",
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }
}
