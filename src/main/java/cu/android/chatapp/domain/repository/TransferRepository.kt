package cu.android.chatapp.domain.repository

import cu.android.chatapp.data.local.entity.TransferHistoryRow
import cu.android.chatapp.domain.model.Transfer
import kotlinx.coroutines.flow.Flow

/**
 * Transfers are looked up both by attachmentId and by transferId. observe emits null when the
 * attachment has no transfer, and history rows come from the data layer's TransferHistoryRow.
 */
interface TransferRepository {
    /**
     * Transferencia de un adjunto
     */
    fun observe(attachmentId: String): Flow<Transfer?>

    /**
     * Transferencias activas de la conversación
     */
    fun observeActiveInChat(chatId: String): Flow<List<Transfer>>

    /**
     * Historial
     */
    fun observeAll(): Flow<List<Transfer>>

    /**
     * Observa las filas de historial unidas con su adjunto.
     */
    fun observeHistoryRows(): Flow<List<cu.android.chatapp.data.local.entity.TransferHistoryRow>>

    // ── DESCARGAS ─────────────────────────────────────────────────────────────

    suspend fun enqueueDownload(
        attachmentId:     String,
        chatId:           String,
        url:              String,
        localPath:        String,
        requiresWifiOnly: Boolean,
    ): Transfer

    /**
     * pause and resume report their outcome as a Boolean, while cancel, retry and
     * retryByAttachmentId return nothing.
     */
    suspend fun pause(transferId: String): Boolean
    suspend fun resume(transferId: String): Boolean
    suspend fun cancel(transferId: String)
    suspend fun retry(transferId: String)
    suspend fun retryByAttachmentId(attachmentId: String)

    // ── LIMPIEZA ──────────────────────────────────────────────────────────────

    /**
     * Borra las transferencias en estado terminal anteriores a [threshold].
     *
     * @param threshold cutoff en epoch millis.
     *
     * @return número de filas eliminadas.
     */
    suspend fun purgeTerminalOlderThan(threshold: Long): Int

    /** Borra del historial las transferencias indicadas; devuelve el número de filas eliminadas. */
    suspend fun deleteFromHistory(transferIds: List<String>): Int

    suspend fun overrideWifiPolicy(transferId: String)
}
