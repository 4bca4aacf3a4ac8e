/*
 * Application class that does process-wide setup. WorkManager creates workers through the injected
 * factory, and Coil gets an image loader that decodes video frames and GIFs. onCreate schedules
 * background work, creates the transfer notification channels and starts transfer reconciliation.
 * Hilt fills the lateinit fields during super.onCreate(), so anything that uses them must run
 * after that call.
 */
package cu.android.chatapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.VideoFrameDecoder
import cu.android.chatapp.data.transfer.schedule.TransferActionNotifier
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.worker.PendingMessagesWorker
import cu.android.chatapp.worker.ReminderWorker
import dagger.hilt.android.HiltAndroidApp
import de.duenndns.ssl.MemorizingTrustManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jivesoftware.smack.SmackConfiguration

@HiltAndroidApp
class ChatAppApplication : Hilt_ChatAppApplication(), Configuration.Provider, ImageLoaderFactory {

    @Inject
    lateinit var hiltWorkerFactory: TigreChatWorkerFactory

    /** Application-lifetime scope injected by Hilt (the one CoroutineScopeModule provides to all). */
    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var transferActionNotifier: TransferActionNotifier

    /**
     * A new configuration is built on each read. Reading it before injection would throw, because
     * hiltWorkerFactory is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()

    /**
     * Coil calls this factory to build its app-wide loader, here with video frame and GIF decoding
     * added.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .components {
            add(VideoFrameDecoder.Factory())
            add(GifDecoder.Factory())
        }
        .build()

    override fun onCreate() {
        super.onCreate()

        // Tells MemorizingTrustManager the directory and key store file where it keeps remembered
        // certificates. This runs before anything else in onCreate.
        MemorizingTrustManager.setKeyStoreFile("mtm", "KeyStore.bks")
        // Raw XMPP traffic logging stays off so credentials and messages don't reach logcat
        SmackConfiguration.DEBUG = false

        // Initialize reminder worker (notification channel + schedule)
        ReminderWorker.createNotificationChannel(this)
        ReminderWorker.schedule(this)

        // Schedule pending-message delivery check
        PendingMessagesWorker.schedule(this)

        // Create upload progress notification channel
        val mgr = getSystemService(NotificationManager::class.java)!!
        // Each channel is looked up by ID, so only a missing one is created. Low importance keeps
        // progress updates silent, and the launcher badge is off.
        if (mgr.getNotificationChannel("CHANNEL_UPLOADS") == null) {
            val ch = NotificationChannel("CHANNEL_UPLOADS", "Uploads", NotificationManager.IMPORTANCE_LOW)
            ch.description = "Media upload progress"
            ch.setShowBadge(false)
            mgr.createNotificationChannel(ch)
        }

        // Create download progress notification channel
        if (mgr.getNotificationChannel("CHANNEL_DOWNLOADS") == null) {
            val ch = NotificationChannel("CHANNEL_DOWNLOADS", "Downloads", NotificationManager.IMPORTANCE_LOW)
            ch.description = "Media download progress"
            ch.setShowBadge(false)
            mgr.createNotificationChannel(ch)
        }

        // Reconcile pending transfer actions on startup
        appScope.launch { transferActionNotifier.reconcileOnStart() }
    }
}
