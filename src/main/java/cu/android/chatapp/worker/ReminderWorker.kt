/*
 * Periodically checks stored reminders and posts notifications for them. A background job queries
 * the database for pending reminders that are already due and for those due within the next 24
 * hours. It shows one notification per reminder on one of two channels, then records the outcome
 * through the DAO. A reminder is marked only when its notification was actually posted, so without
 * notification permission it stays pending for a later run. createNotificationChannel must run
 * before notifications can appear on these channels, and schedule registers the job once under a
 * unique name.
 */
package cu.android.chatapp.worker

import android.Manifest
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cu.android.chatapp.MainActivity
import cu.android.chatapp.R
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.domain.model.Reminder
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class ReminderWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val db: AppDatabase
) : CoroutineWorker(appContext, params) {

    /**
     * Both queries use one timestamp, so they are judged against the same instant. The method
     * always returns success, so a skipped notification is picked up only by the next periodic
     * run, not by a WorkManager retry.
     */
    override suspend fun doWork(): Result {
        val now = System.currentTimeMillis()

        // ── Recordatorios ya vencidos ─────────────────────────────
        val due = db.reminderDao().getPendingDueReminders(now)
        due.forEach { entity ->
            val r = entity.toDomain()
            // A false result means nothing was posted, so the reminder is left pending rather than
            // marked completed.
            if (showNotification(r, isDue = true)) {
                db.reminderDao().markAsCompleted(r.id)
            }
        }

        // ── Recordatorios con vencimiento en las próximas 24 h ────
        val in24h = now + TWENTY_FOUR_HOURS_MS
        val upcoming = db.reminderDao().getPendingRemindersDueWithin24h(now, in24h)
        upcoming.forEach { entity ->
            val r = entity.toDomain()
            if (showNotification(r, isDue = false)) {
                // The 24-hour flag is set only after the upcoming notice was posted.
                db.reminderDao().markNotified24h(r.id)
            }
        }

        return Result.success()
    }

    /**
     * On Android 13 and later this returns false without posting when POST_NOTIFICATIONS is not
     * granted. Otherwise it posts and returns true.
     */
    private fun showNotification(reminder: Reminder, isDue: Boolean): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }

        val launchIntent = Intent(applicationContext, MainActivity::class.java).apply {
            // Clearing the task makes a tap open a fresh MainActivity that receives the reminder's
            // chatId extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("chatId", reminder.chatId)
        }
        // Using the reminder id's hash as the request code gives each reminder its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when a code is reused, and
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, reminder.id.hashCode(), launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = if (isDue) CHANNEL_ID else CHANNEL_ID_UPCOMING
        // Due notices fall back to a default text when the description is null. Upcoming notices
        // include the location only when it is non-blank.
        val text = if (isDue) {
            reminder.description ?: applicationContext.getString(R.string.reminder_notification_default_text)
        } else {
            reminder.location
                ?.takeIf { it.isNotBlank() }
                ?.let { applicationContext.getString(R.string.reminder_upcoming_notification_with_location, it) }
                ?: applicationContext.getString(R.string.reminder_upcoming_notification)
        }

        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(reminder.title)
            .setContentText(text)
            .setPriority(if (isDue) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // ID distinto para el aviso previo, para evitar colisión con el del vencimiento
        val notifId = if (isDue) reminder.id.hashCode() else reminder.id.hashCode() xor UPCOMING_ID_MASK
        NotificationManagerCompat.from(applicationContext).notify(notifId, notification)
        return true
    }

    companion object {
        const val CHANNEL_ID = "reminders"
        const val CHANNEL_ID_UPCOMING = "reminders_upcoming"
        const val WORK_NAME = "reminder_check"
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
         */
        private const val TWENTY_FOUR_HOURS_MS = 24L * 60L * 60L * 1000L
        private const val UPCOMING_ID_MASK = 0x05F5E100

        /**
         * NotificationChannel needs API 26 or later. Calling this again for an existing channel id
         * does not duplicate the channel.
         */
        fun createNotificationChannel(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as android.app.NotificationManager

            val dueChannel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.reminder_channel_name),
                android.app.NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = context.getString(R.string.reminder_channel_description)
            }
            manager.createNotificationChannel(dueChannel)

            val upcomingChannel = NotificationChannel(
                CHANNEL_ID_UPCOMING,
                context.getString(R.string.reminder_upcoming_channel_name),
                android.app.NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.reminder_upcoming_channel_description)
            }
            manager.createNotificationChannel(upcomingChannel)
        }

        /**
         * The job runs every 15 minutes, the WorkManager minimum, and only while the battery is
         * not low. KEEP means a repeat call leaves an already enqueued schedule unchanged.
         */
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .build()

            val request = PeriodicWorkRequestBuilder<ReminderWorker>(15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
