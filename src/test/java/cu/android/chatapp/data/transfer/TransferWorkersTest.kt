/*
 * Runs the real upload and download workers between two LocalDevices logged in to the local
 * server. Ana uses the shared companion database and bob a fresh in-memory one. Both schedule into
 * one WorkQueue instead of WorkManager. A test sends a photo through ana's chat, takes the request
 * that was queued, and runs it through WorkerApp.run after pointing app.component at the chosen
 * device's worker graph, so the factory builds that device's classes. The assertions then read
 * transfer, attachment and message rows and Robolectric's notification shadows. Both users log in
 * before every test and close after it.
 */
package cu.android.chatapp.data.transfer

import android.app.NotificationManager
import android.os.Looper
import androidx.room.Room
import androidx.work.ListenableWorker.Result
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.transfer.schedule.DownloadWorker
import cu.android.chatapp.data.transfer.schedule.TransferNotifications
import cu.android.chatapp.data.transfer.schedule.UploadWorker
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Attachments between two phones on the local Prosody through the upload and download workers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerApp::class)
class TransferWorkersTest {

    private val app = RuntimeEnvironment.getApplication() as WorkerApp
    /**
     * Both devices share this queue, so bob's download request lands in the same list as ana's
     * upload.
     */
    private val work = WorkQueue()
    private val ana = LocalDevice("ana", db, work)
    /**
     * JUnit builds a new instance for every test, so bob gets an empty database each time.
     */
    private val bob = LocalDevice("bob", otherDb(), work)
    /**
     * The 600 KiB of random bytes differ for every instance, so a match in the first test can only
     * come from a real transfer.
     */
    private val bytes = Random.nextBytes(600 * 1024)
    private val photo = File(app.cacheDir, "photo.png").apply { writeBytes(bytes) }

    @Before
    fun login() {
        check(ana.user.login() && bob.user.login())
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun imageSentByOnePhoneArrivesOnTheOtherWithTheSameBytes() = runBlocking<Unit> {
        val download = uploadAndAwaitDownload()

        assertEquals(Result.success(), bob.perform(download))
        val transfer = bob.db.transferDao().getById(download.second.getString("transfer_id")!!)!!
        assertEquals("DONE", transfer.status)
        val received = bob.db.attachmentDao().getById(transfer.attachmentId)!!
        assertArrayEquals(bytes, File(received.localPath!!).readBytes())
    }

    @Test
    fun downloadThatKeepsFailingIsRetriedThenGivenUpWithANotification() = runBlocking<Unit> {
        val download = uploadAndAwaitDownload()
        val transferId = download.second.getString("transfer_id")!!
        val url = bob.db.transferDao().getById(transferId)!!.url
        // Rewrites the second-to-last path segment and keeps the file name. For example,
        // ".../abc/photo.png" matches "/abc/photo.png" with group "/photo.png" and becomes
        // ".../gone/photo.png". The download then asks for a path the upload did not produce. The
        // update goes straight through SQL, bypassing the DAO.
        bob.db.openHelper.writableDatabase.execSQL("UPDATE transfers SET url = ? WHERE id = ?", arrayOf(url.replace(Regex("/[^/]+(/[^/]+)$"), "/gone$1"), transferId))

        // On attempt 0 the worker asks for a retry and marks the transfer FAILED.
        assertEquals(Result.retry(), bob.perform(download))
        assertEquals("FAILED", bob.db.transferDao().getById(transferId)!!.status)
        // The attempt becomes the worker's run attempt count; at 5 it gives up with failure.
        assertEquals(Result.failure(), bob.perform(download, attempt = 5))
        val nm = app.getSystemService(NotificationManager::class.java)
        // false selects the download-failure notification here and true the upload one in the next
        // test. Bob's notification opens the chat with the sender, ana.
        assertEquals(ana.user.jid, shadowOf(shadowOf(nm).getNotification(TransferNotifications.failureNotificationId(false)).contentIntent).savedIntent.getStringExtra("chatId"))
    }

    @Test
    fun lostFileFailsForGoodAndTheFailureNotificationOpensTheChat() = runBlocking<Unit> {
        val upload = send()
        val attachment = ana.db.attachmentDao().getById(upload.second.getString("attachment_id")!!)!!
        // The file is removed before the upload runs, so the worker finds nothing to send.
        File(attachment.localPath!!).delete()

        // A missing file ends in failure at once, not a retry.
        assertEquals(Result.failure(), ana.perform(upload))

        assertEquals("ERROR", ana.db.messageDao().getMessageById(attachment.messageId)!!.status)
        assertEquals("FAILED", ana.db.attachmentDao().getById(attachment.id)!!.uploadStatus)
        val nm = app.getSystemService(NotificationManager::class.java)
        val failure = shadowOf(nm).getNotification(TransferNotifications.failureNotificationId(true))
        assertEquals(bob.user.jid, shadowOf(failure.contentIntent).savedIntent.getStringExtra("chatId"))
    }

    @Test
    fun cancelOnTheProgressNotificationCancelsTheTransfer() = runBlocking<Unit> {
        val transferId = send().second.getString("transfer_id")!!
        // This must be set before the action fires, so the receiver that handles it resolves ana's
        // classes through WorkerApp.
        app.component = ana.workers
        val progress = TransferNotifications.buildActive(app, UploadWorker.CHANNEL_ID, true, "photo.png", 0, null, transferId)

        progress.actions.single().actionIntent.send()
        // Runs the main looper so the cancel broadcast is actually delivered.
        shadowOf(Looper.getMainLooper()).idle()

        // Polls every 100 ms for up to 10 s, since the status may change after the looper has
        // idled.
        withTimeout(10_000) { while (ana.db.transferDao().getById(transferId)!!.status != "CANCELLED") delay(100) }
    }

    /** Ana's photo goes up through her upload worker; gives the download request bob's phone queues. */
    private suspend fun uploadAndAwaitDownload(): Queued {
        assertEquals(Result.success(), ana.perform(send()))
        return withTimeout(30_000) {
            // Bob queues the download only after ana's message reaches him, so this waits until
            // one appears and then returns the latest request.
            while (work.requests.none { it.first == DownloadWorker::class.java }) delay(100)
            work.requests.last()
        }
    }

    /** Sends the photo from ana to bob and gives the upload request it queued. */
    private suspend fun send(): Queued {
        val draft = AttachmentDraft(photo.path, "photo.png", "image/png", MessageType.IMAGE, photo.length())
        ana.chat.sendMediaAttachment(bob.user.jid, draft, photo, false)
        // single throws if no upload request, or more than one, was queued.
        return work.requests.single { it.first == UploadWorker::class.java }
    }

    private fun LocalDevice.perform(request: Queued, attempt: Int = 0): Result {
        app.component = workers
        // attempt reaches the worker as its run attempt count.
        return app.run(request.first, request.second, attempt)
    }

    private companion object {
        // OMEMO keeps one store for the process, so this database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /**
         * A separate in-memory database gives bob storage apart from ana's, with
         * SearchIndexMaintenance's callback added.
         */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
