package cu.android.chatapp.data.transfer.schedule

import android.app.NotificationManager
import android.content.Context
import cu.android.chatapp.data.local.dao.TransferDao
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Cards 7001 and 7002 and the summary 7003 are shared by every transfer, so one instance owns them
 * all.
 */
@Singleton
class TransferActionNotifier @Inject constructor(
    @ApplicationContext private val context: Context,
    private val transferDao: TransferDao,
) {

    private fun channelFor(isUpload: Boolean): String =
        if (isUpload) "CHANNEL_UPLOADS" else "CHANNEL_DOWNLOADS"

    /**
     * Gives null instead of throwing when the service lookup or cast fails, so each caller can
     * stop with `?: return`.
     */
    private fun notificationManager(): NotificationManager? =
        try {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        } catch (_: Exception) {
            null
        }

    /** Removes the per-transfer cards (ids 7001 and 7002). */
    private fun cancelActiveCards() {
        val nm = notificationManager() ?: return
        try { nm.cancel(TransferNotifications.FGS_UPLOAD_NOTIF_ID) } catch (_: Exception) {}
        try { nm.cancel(TransferNotifications.FGS_DOWNLOAD_NOTIF_ID) } catch (_: Exception) {}
    }

    /** Called when the user taps Cancel in the notification. Removes the
     * active cards, then cancels the transfer.
     *
     * Guarded & non-throwing: use case access is deferred into the try. */
    suspend fun cancelFromNotification(transferId: String) {
        // The cards go first, so they disappear even when the entry point lookup or the
        // cancellation throws.
        cancelActiveCards()
        try {
            val cancelTransferUseCase = EntryPointAccessors
                .fromApplication(context.applicationContext, TransferNotificationEntryPoint::class.java)
                .cancelTransfer()
            cancelTransferUseCase(transferId)
        } catch (_: Throwable) {
        }
    }

    /** Cold-start recovery: if no transfers remain active it clears the
     *  leftover cards and the summary (id 7003), otherwise it refreshes the
     *  summary. */
    suspend fun reconcileOnStart() {
        val transfers = try {
            // `first()` takes one snapshot of the flow; if reading it fails, no notification is
            // touched.
            transferDao.observeAll().first()
        } catch (_: Exception) {
            return
        }
        val nm = notificationManager() ?: return
        // Only PENDING and RUNNING count as active; any other status lets the cards and the
        // summary be cleared.
        val active = transfers.any { it.status == "PENDING" || it.status == "RUNNING" }
        if (!active) {
            cancelActiveCards()
            try { nm.cancel(TransferNotifications.SUMMARY_NOTIF_ID) } catch (_: Exception) {}
            return
        }
        refreshSummary()
    }

    /** Refreshes the summary card (id 7003); cancels it when nothing is
     *  active. With more than 2 active transfers the card of the other
     *  direction is removed. */
    suspend fun refreshSummary() {
        val active = try {
            transferDao.observeAll().first()
                .filter { it.status == "PENDING" || it.status == "RUNNING" }
        } catch (_: Exception) {
            return
        }
        try {
            val nm = notificationManager() ?: return
            if (active.isEmpty()) {
                nm.cancel(TransferNotifications.SUMMARY_NOTIF_ID)
                cancelActiveCards()
                return
            }
            // A single upload in the active set puts the summary on the upload channel; only when
            // all are downloads does it use the download channel.
            val isUploadChannel = active.any { it.direction == "UPLOAD" }
            // The check is strict: with exactly 2 active, both cards stay. With 3 downloads and 1
            // upload, 7002 is cancelled.
            if (active.size > 2) {
                try {
                    if (isUploadChannel) {
                        nm.cancel(TransferNotifications.FGS_DOWNLOAD_NOTIF_ID)
                    } else {
                        nm.cancel(TransferNotifications.FGS_UPLOAD_NOTIF_ID)
                    }
                } catch (_: Exception) {}
            }
            // The count covers PENDING and RUNNING together.
            val summary = TransferNotifications.buildActiveSummary(context, channelFor(isUploadChannel), active.size)
            nm.notify(TransferNotifications.SUMMARY_NOTIF_ID, summary)
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val THROTTLE_MS = 500L
    }
}
