/*
 * Runs the upload of one chat attachment as a foreground WorkManager job, then updates the
 * transfer, attachment and message rows to match the result. doWork first promotes itself to
 * foreground, then claims the transfer row by compare-and-set so that only one run proceeds. If
 * the attachment already has a remote URL, it only sends the stanza. Otherwise it drives
 * UploadExecutor and throttles progress writes to the transfer table and to WorkManager progress.
 * The executor's outcome selects success, a capped retry or a terminal failure, and each path
 * clears or replaces the progress notification. The file name and total size are kept in fields
 * for createForegroundInfo, but they are set only after the claim, so the first foreground
 * notification has neither.
 */
package cu.android.chatapp.data.transfer.schedule

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cu.android.chatapp.R
import cu.android.chatapp.data.local.dao.AttachmentDao
import cu.android.chatapp.data.local.dao.MessageDao
import cu.android.chatapp.data.local.dao.TransferDao
import cu.android.chatapp.data.local.entity.AttachmentEntity
import cu.android.chatapp.data.transfer.execute.TransferOutcome
import cu.android.chatapp.data.transfer.execute.UploadExecutor
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.domain.model.AttachmentDraft
import cu.android.chatapp.domain.model.MessageType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.cancellation.CancellationException

/**
 * Hilt's worker factory supplies appContext and params as assisted values, and the dependency
 * graph supplies the DAOs, executor, gateway and storage.
 */
@HiltWorker
class UploadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted private val params: WorkerParameters,
    private val transferDao: TransferDao,
    private val attachmentDao: AttachmentDao,
    private val messageDao: MessageDao,
    private val engine: UploadExecutor,
    private val stanzaGateway: MediaStanzaGateway,
    private val storageManager: MediaStorage
) : CoroutineWorker(appContext, params) {

    companion object {
        const val CHANNEL_ID = "CHANNEL_UPLOADS"
        /**
         * Foreground promotion, the direct notify and every cancel all use this one id, so they
         * act on the same progress notification.
         */
        const val NOTIF_ID = TransferNotifications.FGS_UPLOAD_NOTIF_ID
        /**
         * Minimum gap between two progress writes, unless the transfer reaches its total.
         */
        const val NOTIF_MIN_INTERVAL_MS = 500L
        /**
         * Both input keys are required; if either is missing, doWork returns failure with no
         * retry.
         */
        const val KEY_TRANSFER_ID = "transfer_id"
        const val KEY_ATTACHMENT_ID = "attachment_id"
        // Tope de reintentos antes de marcar el mensaje en ERROR.
        const val MAX_ATTEMPTS = 5
    }

    // Metadatos para las notificaciones de progreso y de fallo.
    private var notifFileName: String? = null
    /**
     * Stays null until doWork reads the transfer or attachment; null means an unknown size.
     */
    private var notifTotalBytes: Long? = null

    /**
     * Notificación simple y silenciosa que se descarta sola tras [timeoutMs].
     * Si el builder de compatibilidad falla, se intenta con el builder nativo.
     */
    private fun buildSimpleNotification(
        title: String,
        text: String,
        timeoutMs: Long
    ): Notification? = runCatching {
        NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setAutoCancel(true)
            .setSilent(true)
            .setTimeoutAfter(timeoutMs)
            .build()
    }.getOrElse {
        runCatching {
            @Suppress("DEPRECATION")
            Notification.Builder(appContext, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setAutoCancel(true)
                .setTimeoutAfter(timeoutMs)
                .build()
        }.getOrNull()
    }

    // Retira de la bandeja la notificación de progreso; best-effort.
    private fun cancelActiveNotification() {
        // Errors are swallowed so that notification cleanup never changes the worker's Result.
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(NOTIF_ID)
        } catch (e: Exception) {
        }
    }

    /**
     * Promotion to foreground happens before the input keys are checked, so even a run with bad
     * input briefly posts the progress notification.
     */
    override suspend fun doWork(): Result {
        val transferId = inputData.getString(KEY_TRANSFER_ID)

        // Pasar a foreground antes de cualquier otra lógica.
        val foregroundInfo = createForegroundInfo(0)

        try {
            // A failed setForeground is only logged, and the upload continues as ordinary
            // background work.
            setForeground(foregroundInfo)
        } catch (e: Throwable) {
            Log.w("UploadWorker", "setForeground failed", e)
        }

        // Publicar también la notificación directamente; un fallo aquí no detiene el trabajo.
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.notify(NOTIF_ID, foregroundInfo.notification)
        } catch (e: Exception) {
        }

        transferId ?: return Result.failure()
        val attachmentId = inputData.getString(KEY_ATTACHMENT_ID) ?: return Result.failure()

        // Reclamar la transferencia: PENDING→RUNNING o FAILED→RUNNING. Si ninguna
        // transición aplica, otro worker la tiene o ya terminó: no ejecutar.
        val claimed = transferDao.casStatus(transferId, "PENDING", "RUNNING") == 1 ||
            (transferDao.casStatus(transferId, "FAILED", "RUNNING") == 1)
        // Success is returned, not failure or retry, so WorkManager does not reschedule a transfer
        // that another run owns or that has already ended.
        if (!claimed) return Result.success()

        // A missing attachment releases the claim back to FAILED and records ATTACHMENT_NOT_FOUND
        // as the terminal reason.
        val att = attachmentDao.getById(attachmentId) ?: run {
            transferDao.casStatus(transferId, "RUNNING", "FAILED")
            transferDao.markTerminal(transferId, "ATTACHMENT_NOT_FOUND")
            return Result.failure()
        }

        // Ya subido: solo falta enviar el stanza con la URL remota.
        if (!att.remoteUrl.isNullOrBlank()) {
            return handleStanzaOnly(transferId, att)
        }

        val transfer = transferDao.getById(transferId)
        // The total prefers the transfer row's totalBytes and falls back to the attachment's
        // fileSize only when that is positive; otherwise it stays null.
        val total = transfer?.totalBytes ?: att.fileSize.takeIf { it > 0 }
        notifFileName = att.fileName
        notifTotalBytes = total

        var lastPct = 0
        var lastProgressUpdate = 0L
        val outcome = try {
            engine.executeUpload(transferId, attachmentId) { fraction ->
                // The executor reports a 0..1 fraction; with an unknown total it maps to 0 bytes.
                val transferred = (fraction * (total ?: 0L)).toLong()
                // Example: with total 2,000,000 and fraction 0.37, transferred is 740,000 and pct
                // is 74,000,000 / 2,000,000 = 37. With no usable total, pct is -1.
                val pct = if (total != null && total > 0) {
                    ((transferred * 100) / total).toInt()
                } else {
                    -1
                }
                // Limitar la frecuencia de actualizaciones de progreso.
                val nowMs = System.currentTimeMillis()
                // A write happens only when the percentage changed and either 500 ms have passed
                // since the last write or the byte count equals the total, so the final value is
                // not dropped by the throttle.
                if (pct != lastPct &&
                    (nowMs - lastProgressUpdate >= NOTIF_MIN_INTERVAL_MS || transferred == total)
                ) {
                    lastPct = pct
                    lastProgressUpdate = nowMs
                    transferDao.updateProgress(
                        transferId,
                        transferred,
                        total,
                        nowMs
                    )
                    // Observers of the work read the same percentage under the "progress" key.
                    setProgress(workDataOf("progress" to pct))
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a WorkManager stop still cancels the coroutine
            // instead of being counted as a retryable failure.
            if (e is CancellationException) throw e
            // Any other exception thrown by the executor is treated as recoverable and goes through
            // the retry limit.
            TransferOutcome.Retryable(e)
        }

        return when (outcome) {
            // Subida completada: cerrar la transferencia y confirmar el mensaje con la URL.
            is TransferOutcome.Success -> {
                // Success moves the transfer from RUNNING to DONE before the message is confirmed.
                transferDao.casStatus(transferId, "RUNNING", "DONE")
                cancelActiveNotification()
                // The message body becomes the remote URL with status SENT only when the URL is
                // non-blank. A failed update is logged, and the work still succeeds.
                outcome.url?.takeIf { it.isNotBlank() }?.let { url ->
                    try {
                        messageDao.updateBodyAndStatus(att.messageId, url, "SENT")
                    } catch (e: Exception) {
                        Log.e("UploadWorker", "Failed to confirm media upload", e)
                    }
                }
                Result.success()
            }
            // Fallo recuperable: reintentar; agotados los intentos, el mensaje pasa a ERROR.
            is TransferOutcome.Retryable -> {
                transferDao.casStatus(transferId, "RUNNING", "FAILED")
                cancelActiveNotification()
                val msg = messageDao.getMessageById(att.messageId)
                notifyFailure(retrying = true, reason = null, chatId = msg?.chatId, fileName = att.fileName)
                refreshGroupSummaryQuietly()
                // runAttemptCount is 0 on the first run, so runs counted 0 to 4 retry and the run
                // counted 5 marks the message ERROR and fails.
                if (runAttemptCount < MAX_ATTEMPTS) Result.retry()
                else {
                    markMessageError(att.messageId)
                    Result.failure()
                }
            }
            // Fallo definitivo: cerrar transferencia, adjunto y mensaje, y limpiar el temporal.
            is TransferOutcome.Terminal -> {
                transferDao.casStatus(transferId, "RUNNING", "FAILED")
                // The reason's name is stored as the terminal code and also appears in the failure
                // notification.
                val reason = outcome.reason.name
                transferDao.markTerminal(transferId, reason)
                attachmentDao.updateStatus(attachmentId, "FAILED")
                messageDao.updateMessageStatus(att.messageId, "ERROR")
                try {
                    // A failed temp cleanup is ignored so that it cannot stop the failure
                    // bookkeeping that follows.
                    storageManager.cleanupUploadTemp(att.localPath)
                } catch (e: Exception) {
                }
                val msg = messageDao.getMessageById(att.messageId)
                notifyFailure(retrying = false, reason = reason, chatId = msg?.chatId, fileName = att.fileName)
                refreshGroupSummaryQuietly()
                Result.failure()
            }
        }
    }

    /** AttachmentDraft mínimo construido desde el adjunto, con valores por defecto si faltan datos. */
    private fun draftFor(att: AttachmentEntity): AttachmentDraft {
        // A null or unrecognised media type falls back to FILE instead of throwing.
        val mediaType = try {
            MessageType.valueOf(att.mediaType ?: "FILE")
        } catch (e: Exception) {
            MessageType.FILE
        }
        // Missing path, name or mime type get defaults, so the draft can always be built for the
        // stanza.
        return AttachmentDraft(
            att.localPath ?: "",
            att.fileName ?: "file",
            att.mimeType ?: "application/octet-stream",
            mediaType,
            att.fileSize,
            att.width,
            att.height,
            att.durationMs,
            null
        )
    }

    private fun ensureChannel() {
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once, at low importance and with no badge, so progress
        // updates stay quiet.
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Uploads",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Media upload progress"
                setShowBadge(false)
            }
            nm.createNotificationChannel(channel)
        }
    }

    /**
     * WorkManager gets a 0% notification here, built from whatever file name and size the fields
     * hold at that moment.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo(0)
    }

    /**
     * El archivo ya tiene URL remota: solo se envía el stanza. Cualquier excepción
     * deja la transferencia en FAILED y se reintenta hasta MAX_ATTEMPTS.
     */
    private suspend fun handleStanzaOnly(transferId: String, attachment: AttachmentEntity): Result {
        // The caller has already checked that remoteUrl is non-blank, so this early return does
        // not happen on that path.
        val remoteUrl = attachment.remoteUrl ?: return Result.failure()
        try {
            val msg = messageDao.getMessageById(attachment.messageId)
            if (msg == null) {
                transferDao.casStatus(transferId, "RUNNING", "FAILED")
                return Result.failure()
            }
            val isGroup = msg.isGroup
            val sent = stanzaGateway.sendAttachment(
                msg.chatId,
                attachment.messageId,
                remoteUrl,
                isGroup,
                draftFor(attachment)
            )
            // When the gateway reports that it did not send, the transfer is released to FAILED
            // and the same attempt cap as uploads applies.
            if (!sent) {
                transferDao.casStatus(transferId, "RUNNING", "FAILED")
                if (runAttemptCount < MAX_ATTEMPTS) return Result.retry()
                markMessageError(msg.id)
                return Result.failure()
            }
            // Cerrar la transferencia sea cual sea su estado actual.
            transferDao.casStatus(transferId, "RUNNING", "DONE")
            transferDao.casStatus(transferId, "CANCELLED", "DONE")
            transferDao.casStatus(transferId, "FAILED", "DONE")
            return Result.success()
        } catch (e: Exception) {
            // An exception from the lookup or the gateway leaves the transfer FAILED and falls
            // through to the shared retry-or-error step below.
            transferDao.casStatus(transferId, "RUNNING", "FAILED")
        }
        if (runAttemptCount < MAX_ATTEMPTS) return Result.retry()
        markMessageError(attachment.messageId)
        return Result.failure()
    }

    /**
     * Errors are only logged, so marking the message can never turn a failure or retry into an
     * exception.
     */
    private suspend fun markMessageError(messageId: String) {
        runCatching { messageDao.markMessageError(messageId) }
            .exceptionOrNull()
            ?.let { Log.e("UploadWorker", "No se pudo marcar ERROR el mensaje $messageId", it) }
    }

    /** Sustituye la notificación de progreso por una de fallo; best-effort. */
    private fun notifyFailure(retrying: Boolean, reason: String?, chatId: String?, fileName: String?) {
        // The progress notification is removed under both the fixed id and the per-transfer id
        // before the failure notice is posted, so no progress notice is left behind it.
        try {
            val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Retirar las notificaciones de progreso antes de publicar el fallo.
            nm.cancel(NOTIF_ID)
            // If the transfer id is missing from the input, an empty string is used to derive the
            // per-transfer id.
            nm.cancel(TransferNotifications.activeNotificationId(
                inputData.getString(KEY_TRANSFER_ID) ?: ""))
            nm.notify(
                TransferNotifications.failureNotificationId(true),
                TransferNotifications.buildFailure(
                    appContext, CHANNEL_ID, true, retrying, reason, chatId, fileName
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The channel is ensured first because the active notification is built on CHANNEL_ID.
     */
    fun createForegroundInfo(percent: Int = 0): ForegroundInfo {
        ensureChannel()

        val notification = TransferNotifications.buildActive(
            appContext,
            CHANNEL_ID,
            true,
            notifFileName,
            percent,
            notifTotalBytes,
            inputData.getString(KEY_TRANSFER_ID) ?: ""
        )

        // Forzar en los extras una barra de progreso determinada.
        try {
            // The extras are written after the build so the notification declares a determinate
            // 0–100 bar at the given percentage; a failure here is ignored.
            notification.extras.putInt(
                NotificationCompat.EXTRA_PROGRESS,
                percent
            )
            notification.extras.putInt(
                NotificationCompat.EXTRA_PROGRESS_MAX,
                100
            )
            notification.extras.putBoolean(
                NotificationCompat.EXTRA_PROGRESS_INDETERMINATE,
                false
            )
        } catch (e: Throwable) {
        }

        // From Android Q onward, the foreground type is declared as data sync; older versions take
        // the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIF_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIF_ID, notification)
        }
    }

    /**
     * The group summary is looked up through a Hilt entry point at call time, and any failure is
     * discarded so that it cannot change the worker's Result.
     */
    private suspend fun refreshGroupSummaryQuietly() {
        runCatching {
            EntryPointAccessors.fromApplication(
                appContext.applicationContext,
                TransferNotificationEntryPoint::class.java
            ).actionNotifier().refreshSummary()
        }
    }
}
