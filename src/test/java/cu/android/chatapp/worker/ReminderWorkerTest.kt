/*
 * Runs ReminderWorker through WorkerApp.run, with the phone's worker component installed, over a
 * fresh in-memory database for each test. Each test inserts a ReminderEntity timed relative to now
 * and sets the POST_NOTIFICATIONS grant. It then runs the worker and checks the shadow
 * NotificationManager and the stored row. Notification channels are created before every test
 * because posted notifications are checked by their channel id.
 */
package cu.android.chatapp.worker

import android.Manifest
import android.app.NotificationManager
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.entity.ReminderEntity
import cu.android.chatapp.data.remote.LocalDevice
import cu.android.chatapp.data.transfer.WorkerApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ReminderWorker, built by the app's worker factory, over one phone's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerApp::class)
class ReminderWorkerTest {

    private val app = RuntimeEnvironment.getApplication() as WorkerApp
    private val phone = LocalDevice("rem", Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build())
    private val reminders = phone.db.reminderDao()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Taken once per test instance; every due time below is an offset from it.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun channels() {
        // The app builds the worker from this component, so the worker runs against this phone's
        // database.
        app.component = phone.workers
        ReminderWorker.createNotificationChannel(app)
    }

    @After
    fun close() = phone.user.close()

    @Test
    fun dueReminderPostsItsNotificationAndIsDone() = runBlocking<Unit> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Due one minute ago (now - 60,000 ms), so the reminder is overdue on the first run.
        reminders.insert(ReminderEntity("r1", "ana@chat.example", "Dentista", "Llevar la tarjeta", now - 60_000, "ana@chat.example"))

        assertEquals(Result.success(), app.run(ReminderWorker::class.java, Data.EMPTY))

        // Exactly one notification must have been posted.
        val posted = notifications.allNotifications.single()
        assertEquals(ReminderWorker.CHANNEL_ID, posted.channelId)
        assertEquals("Dentista", posted.extras.getString("android.title"))
        assertEquals("Llevar la tarjeta", posted.extras.getString("android.text"))
        // Posting marks the row completed.
        assertTrue(reminders.getReminder("r1")!!.isCompleted)
    }

    @Test
    fun withoutNotificationPermissionTheReminderWaitsForTheNextRun() = runBlocking<Unit> {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        reminders.insert(ReminderEntity("r2", "ana@chat.example", "Cena", null, now - 60_000, "ana@chat.example"))

        // With the permission denied, nothing is posted and the row stays pending.
        app.run(ReminderWorker::class.java, Data.EMPTY)
        assertTrue(notifications.allNotifications.isEmpty())
        assertFalse(reminders.getReminder("r2")!!.isCompleted)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.run(ReminderWorker::class.java, Data.EMPTY)
        // Once the permission is granted, the next run posts the waiting reminder.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun reminderDueTomorrowIsAnnouncedOnceAndStaysPending() = runBlocking<Unit> {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Due in two hours (now + 7,200,000 ms), which is later than now but inside the next 24
        // hours.
        reminders.insert(ReminderEntity("r3", "ana@chat.example", "Viaje", null, now + 7_200_000, "ana@chat.example", location = "Estación"))

        app.run(ReminderWorker::class.java, Data.EMPTY)
        // The second run must not post again, because the row is already flagged notified24h.
        app.run(ReminderWorker::class.java, Data.EMPTY)

        // The single notification is on the upcoming channel, not the due channel.
        assertEquals(ReminderWorker.CHANNEL_ID_UPCOMING, notifications.allNotifications.single().channelId)
        val stored = reminders.getReminder("r3")!!
        assertTrue(stored.notified24h)
        assertFalse(stored.isCompleted)
    }
}
