/*
 * WorkManager hands this factory a worker class name, and the factory compares it with five worker
 * classes and builds the matching one with its constructor dependencies. The factory has an empty
 * injected constructor, so it does not receive those dependencies up front. It looks them up from
 * the application's singleton Hilt component each time it creates a worker. A null result leaves
 * the class to WorkManager's default construction.
 */
package cu.android.chatapp.di

import android.content.Context
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.transfer.execute.MediaOrchestrator
import cu.android.chatapp.data.transfer.execute.UploadExecutor
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.schedule.DownloadWorker
import cu.android.chatapp.data.transfer.schedule.UploadWorker
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.domain.repository.AuthRepository
import cu.android.chatapp.domain.repository.ChatRepository
import cu.android.chatapp.domain.repository.UserInfoRepository
import cu.android.chatapp.worker.PendingMessagesWorker
import cu.android.chatapp.worker.ProfileSyncWorker
import cu.android.chatapp.worker.ReminderWorker

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject
import javax.inject.Singleton

// Construye los workers de la app con dependencias obtenidas vía EntryPoint;
// para cualquier otra clase devuelve null.
@Singleton
class TigreChatWorkerFactory @Inject constructor() : WorkerFactory() {

    /**
     * Exposes singleton-component bindings to this class, which is not injected itself. Each
     * accessor's return type decides which binding it gets; the method name does not, so
     * uploadEngine returns whatever is bound for UploadExecutor.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerDependencies {
        fun transferDao(): TransferDao
        fun attachmentDao(): AttachmentDao
        fun messageDao(): MessageDao
        fun uploadEngine(): UploadExecutor
        fun downloadManager(): MediaOrchestrator
        fun stanzaGateway(): MediaStanzaGateway
        fun storageManager(): MediaStorage
        fun appDatabase(): AppDatabase
        fun userInfoRepository(): UserInfoRepository
        fun authRepository(): AuthRepository
        fun chatRepository(): ChatRepository
    }

    /**
     * fromApplication resolves through the context's application, so any context passed in works.
     * Each worker creation does a fresh lookup rather than caching the accessor.
     */
    private fun deps(context: Context) =
        EntryPointAccessors.fromApplication(context, WorkerDependencies::class.java)

    /**
     * The accessor is fetched once and every constructor argument is read from it. For scoped
     * bindings, this worker shares its instances with the rest of the app.
     */
    private fun createUploadWorker(appContext: Context, params: WorkerParameters): UploadWorker {
        val deps = deps(appContext)
        return UploadWorker(
            appContext, params,
            transferDao = deps.transferDao(),
            attachmentDao = deps.attachmentDao(),
            messageDao = deps.messageDao(),
            engine = deps.uploadEngine(),
            stanzaGateway = deps.stanzaGateway(),
            storageManager = deps.storageManager()
        )
    }

    /**
     * Needs only the transfer and attachment DAOs plus the orchestrator, so it reads fewer
     * bindings than the upload path.
     */
    private fun createDownloadWorker(appContext: Context, params: WorkerParameters): DownloadWorker {
        val deps = deps(appContext)
        return DownloadWorker(
            appContext, params,
            transferDao = deps.transferDao(),
            attachmentDao = deps.attachmentDao(),
            downloadManager = deps.downloadManager()
        )
    }

    private fun createReminderWorker(appContext: Context, params: WorkerParameters): ReminderWorker {
        val deps = deps(appContext)
        return ReminderWorker(appContext, params, db = deps.appDatabase())
    }

    private fun createProfileSyncWorker(appContext: Context, params: WorkerParameters): ProfileSyncWorker {
        val deps = deps(appContext)
        return ProfileSyncWorker(
            appContext, params,
            userInfoRepository = deps.userInfoRepository(),
            authRepository = deps.authRepository()
        )
    }

    private fun createPendingMessagesWorker(appContext: Context, params: WorkerParameters): PendingMessagesWorker {
        val deps = deps(appContext)
        return PendingMessagesWorker(appContext, params, chatRepository = deps.chatRepository())
    }

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = try {
        // Matching uses fully qualified class names, the form in which WorkManager records a
        // request's worker class. Renaming or moving a worker class sends requests stored under
        // the old name to the else branch.
        when (workerClassName) {
            UploadWorker::class.java.name ->
                createUploadWorker(appContext, workerParameters)
            DownloadWorker::class.java.name ->
                createDownloadWorker(appContext, workerParameters)
            ReminderWorker::class.java.name ->
                createReminderWorker(appContext, workerParameters)
            ProfileSyncWorker::class.java.name ->
                createProfileSyncWorker(appContext, workerParameters)
            PendingMessagesWorker::class.java.name ->
                createPendingMessagesWorker(appContext, workerParameters)
            else -> null
        }
    } catch (e: Exception) {
        // Any exception thrown during the dependency lookup or a worker constructor is logged here
        // and turned into null. Creation then proceeds as for an unknown class instead of
        // propagating the failure.
        Log.e("TigreChatWorkerFactory", "Failed to create $workerClassName", e)
        null
    }
}
