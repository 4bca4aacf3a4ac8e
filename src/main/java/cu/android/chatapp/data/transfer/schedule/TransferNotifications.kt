/*
 * Builds every notification the transfer engine posts: one ongoing progress notification per
 * active transfer, a group summary over them, and one failure notification per direction. Active
 * notifications and the summary share GROUP_KEY_ACTIVE, so the summary posted under
 * SUMMARY_NOTIF_ID collapses them into one group. Each builder first tries NotificationCompat. If
 * that throws, it falls back to a smaller platform Notification.Builder, and then to an empty
 * Notification, so callers always get a Notification back. Only notifyActiveSummary posts anything
 * itself; the other builders leave posting to their callers.
 */
package cu.android.chatapp.data.transfer.schedule

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cu.android.chatapp.MainActivity
import cu.android.chatapp.R

/**
 * Constantes y builders de las notificaciones del engine de transferencias:
 * notificaciones activas de upload/download, el summary del grupo activo y las
 * notificaciones terminales de fallo.
 */
object TransferNotifications {
    const val ACTION_PAUSE = "cu.android.chatapp.transfer.ACTION_PAUSE"
    /**
     * cancelPendingIntent sends a broadcast with this action, carrying the transfer id under
     * EXTRA_TRANSFER_ID.
     */
    const val ACTION_CANCEL = "cu.android.chatapp.transfer.ACTION_CANCEL"
    const val EXTRA_TRANSFER_ID = "transfer_id"

    /**
     * The IDs are fixed, so posting again with the same ID replaces the earlier notification
     * instead of stacking a new one.
     */
    const val FGS_UPLOAD_NOTIF_ID = 7001
    const val FGS_DOWNLOAD_NOTIF_ID = 7002
    const val SUMMARY_NOTIF_ID = 7003
    /**
     * buildActive and buildActiveSummary both use this key, which is what lets the summary group
     * the active notifications.
     */
    const val GROUP_KEY_ACTIVE = "cu.android.chatapp.transfer.ACTIVE_GROUP"

    /**
     * True only for three or more active transfers: 3 gives true, while 2 and 0 give false.
     */
    fun maxActiveToPromptSummary(activeCount: Int): Boolean = activeCount > 2

    /**
     * The build also runs inside the try, so an exception from building or from posting is
     * swallowed, and nothing is posted in that case.
     */
    @Suppress("SwallowedException")
    fun notifyActiveSummary(context: Context, channelId: String, activeCount: Int) {
        try {
            NotificationManagerCompat.from(context).notify(
                SUMMARY_NOTIF_ID,
                buildActiveSummary(context, channelId, activeCount),
            )
        } catch (_: Exception) {
            // Los fallos al publicar se ignoran en silencio.
        }
    }

    /**
     * Construye la notificación terminal de fallo con el [reason] traducido a un
     * mensaje específico (ver [TransferFormats.terminalReasonResId]).
     *
     * Con [retrying] el título usa la variante de reintento y la notificación
     * expira sola a los 5 s. Sin reintento y sin causa conocida, el título invita
     * a tocar para reintentar. Con [chatId], tocarla abre ese chat.
     */
    fun buildFailure(
        context: Context,
        channelId: String,
        isUpload: Boolean,
        retrying: Boolean,
        reason: String?,
        chatId: String?,
        fileName: String? = null,
    ): android.app.Notification {
        // Retrying is checked before direction, so each of the four upload/download and retrying
        // combinations maps to its own title resource.
        val titleRes = when {
            isUpload && retrying -> R.string.notif_upload_failed_title_retrying
            !isUpload && retrying -> R.string.notif_download_failed_title_retrying
            isUpload -> R.string.notif_upload_failed_title
            else -> R.string.notif_download_failed_title
        }
        // The reason text is resolved before the try and is used only by the primary builder; the
        // fallback builders show just the title.
        val reasonText = context.getString(TransferFormats.terminalReasonResId(reason))
        return try {
            // A null reason and the literal "UNKNOWN" both count as unknown.
            val hasKnownReason = reason != null && reason != "UNKNOWN"
            val displayTitle = buildString {
                append(context.getString(titleRes))
                // For example, not retrying with a null reason gives "<title> — <tap to retry>".
                // Retrying never adds this suffix.
                if (!retrying && !hasKnownReason) {
                    append(" — ")
                    append(context.getString(R.string.notif_tap_to_retry))
                }
                // The file name comes last, so a full title reads "<title> — <tap to retry> ·
                // name"; a blank name is left out.
                if (fileName != null && fileName.isNotBlank()) {
                    append(" · ")
                    append(fileName)
                }
            }
            val builder = NotificationCompat.Builder(context, channelId)
                .setContentTitle(displayTitle)
                .setContentText(reasonText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(reasonText))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setAutoCancel(true)
            // A retrying failure dismisses itself after 5000 ms. Other failures stay until the
            // user taps them, and auto-cancel then removes them.
            if (retrying) {
                builder.setTimeoutAfter(5_000)
            }
            if (chatId != null) {
                val intent = Intent(context, MainActivity::class.java).apply {
                    // Clearing the task makes MainActivity start as a fresh root, receiving the
                    // chatId extra.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("chatId", chatId)
                }
                // The request code hashes chatId plus reason; a null reason concatenates as
                // "null". The same pair reuses one PendingIntent, and FLAG_UPDATE_CURRENT
                // refreshes its extras.
                val pi = PendingIntent.getActivity(
                    context,
                    (chatId + reason).hashCode(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
                builder.setContentIntent(pi)
            }
            builder.build()
        } catch (_: Throwable) {
            // This fallback keeps only the title, the icon and the retry timeout. It has no reason
            // text, no tap action and no auto-cancel.
            try {
                @Suppress("DEPRECATION")
                val builder = android.app.Notification.Builder(context, channelId)
                    .setContentTitle(context.getString(titleRes))
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                if (retrying) {
                    builder.setTimeoutAfter(5_000)
                }
                builder.build()
            } catch (_: Throwable) {
                // This is the last resort when even the platform builder throws, so the method
                // still returns a Notification.
                android.app.Notification()
            }
        }
    }

    /** ID de la notificación de fallo de subida (no el id del FGS). */
    private const val FAILURE_NOTIF_ID_UPLOAD = 7004

    private const val FAILURE_NOTIF_ID_DOWNLOAD = 7005

    /**
     * Each direction has a single failure ID, so a new upload failure replaces the previous upload
     * failure, and downloads work the same way.
     */
    fun failureNotificationId(isUpload: Boolean): Int =
        if (isUpload) FAILURE_NOTIF_ID_UPLOAD else FAILURE_NOTIF_ID_DOWNLOAD

    private fun cancelPendingIntent(context: Context, transferId: String): PendingIntent {
        // The explicit receiver class makes the broadcast go only to
        // TransferNotificationActionReceiver.
        val cancelIntent = Intent(context, TransferNotificationActionReceiver::class.java).apply {
            action = ACTION_CANCEL
            putExtra(EXTRA_TRANSFER_ID, transferId)
        }
        // Prefixing "cancel_" to the transfer id gives each transfer its own request code. Without
        // it, FLAG_UPDATE_CURRENT would overwrite another transfer's cancel extra.
        return PendingIntent.getBroadcast(
            context,
            ("cancel_$transferId").hashCode(),
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /** ID estable de la notificación activa de una transferencia. */
    fun activeNotificationId(transferId: String): Int = "active_$transferId".hashCode()

    /**
     * The notification is meant to be reposted under activeNotificationId(transferId) as the
     * percent changes.
     */
    fun buildActive(
        context: Context,
        channelId: String,
        isUpload: Boolean,
        fileName: String?,
        percent: Int,
        totalBytes: Long?,
        transferId: String,
    ): android.app.Notification {
        val direction = if (isUpload) R.string.notif_upload_active_title else R.string.notif_download_active_title
        // Si la transferencia no tiene nombre utilizable se muestra un placeholder
        // genérico localizado en vez de vaciar el título de la notificación.
        val safeName = fileName?.takeIf { it.isNotBlank() } ?: context.getString(R.string.transfer_name_generic)
        // The size variant is used only when totalBytes is positive. A null, zero or negative
        // total shows the percent alone.
        val body = if (totalBytes != null && totalBytes > 0) {
            context.getString(R.string.notif_active_progress, percent, TransferFormats.formatBytes(totalBytes))
        } else {
            context.getString(R.string.notif_active_progress_no_size, percent)
        }
        return try {
            // Ongoing, only-alert-once and silent together keep repeated progress updates from
            // sounding or from being swiped away. The bar clamps percent, so -5 shows 0 and 130
            // shows 100, while the text shows percent as passed.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("$safeName · ${context.getString(direction)}")
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setProgress(100, percent.coerceIn(0, 100), false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                // Todas las transferencias activas comparten un mismo grupo.
                .setGroup(GROUP_KEY_ACTIVE)
                .addAction(
                    0,
                    context.getString(R.string.transfer_action_cancel),
                    cancelPendingIntent(context, transferId),
                )
            builder.build()
        } catch (_: Throwable) {
            // This fallback keeps the title, the body, the progress and the ongoing flag, but
            // drops the group and the cancel action.
            try {
                @Suppress("DEPRECATION")
                android.app.Notification.Builder(context, channelId)
                    .setContentTitle("$safeName · ${context.getString(direction)}")
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setProgress(100, percent.coerceIn(0, 100), false)
                    .setOngoing(true)
                    .build()
            } catch (_: Throwable) {
                // This is the last resort, an empty Notification, used when both builders throw.
                android.app.Notification()
            }
        }
    }

    /**
     * Summary del grupo de notificaciones de transferencias activas; se publica
     * sobre el ID fijo [SUMMARY_NOTIF_ID].
     */
    fun buildActiveSummary(
        context: Context,
        channelId: String,
        activeCount: Int,
    ): android.app.Notification {
        // The text uses a quantity string, so activeCount chooses the plural form and also fills
        // the number.
        return try {
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(context.getString(R.string.transfers_title))
                .setContentText(
                    context.resources.getQuantityString(
                        R.plurals.notif_active_group_text,
                        activeCount,
                        activeCount,
                    ),
                )
                .setGroup(GROUP_KEY_ACTIVE)
                .setGroupSummary(true)
                .setSilent(true)
                .build()
        } catch (_: Throwable) {
            // This fallback uses a different title resource and sets no group or summary flag, so
            // it does not collapse the active notifications.
            try {
                @Suppress("DEPRECATION")
                android.app.Notification.Builder(context, channelId)
                    .setContentTitle(context.getString(R.string.notif_active_group_title))
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .build()
            } catch (_: Throwable) {
                // This is the last resort when both builders fail.
                android.app.Notification()
            }
        }
    }
}
