package cu.android.chatapp.data.transfer

import android.app.Application
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import cu.android.chatapp.data.transfer.schedule.DownloadWorker
import cu.android.chatapp.data.transfer.schedule.UploadWorker
import cu.android.chatapp.data.transfer.schedule.WorkScheduler
import cu.android.chatapp.di.TigreChatWorkerFactory
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The test application: its singleton graph is the phone set in [component], so the app's worker
 * factory and notification receiver find that phone's classes through their Hilt entry points.
 */
class WorkerApp : Application(), GeneratedComponentManager<Any> {
    var component: Any? = null

    override fun generatedComponent(): Any = component!!

    /** Builds [worker] with the app's worker factory, as WorkManager does, and runs its doWork. */
    fun run(worker: Class<out ListenableWorker>, input: Data, attempt: Int = 0): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), TigreChatWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() },
        )
        val built = TigreChatWorkerFactory().createWorker(this, worker.name, params) as CoroutineWorker
        return runBlocking { built.doWork() }.also { executor.shutdown() }
    }
}

/** A work request: the worker and its input. */
typealias Queued = Pair<Class<out ListenableWorker>, Data>

/** The requests the app hands WorkManager, in order. */
class WorkQueue : WorkScheduler {
    val requests = CopyOnWriteArrayList<Queued>()

    override fun enqueueDownload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) {
        requests += DownloadWorker::class.java to input(transferId, attachmentId)
    }

    override fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean) {
        requests += UploadWorker::class.java to input(transferId, attachmentId)
    }

    override fun cancel(transferId: String) {}

    override fun cancelUpload(transferId: String) {}

    private fun input(transferId: String, attachmentId: String) =
        workDataOf("transfer_id" to transferId, "attachment_id" to attachmentId)
}
