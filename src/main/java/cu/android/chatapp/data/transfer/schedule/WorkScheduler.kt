package cu.android.chatapp.data.transfer.schedule

/**
 * Download and upload work for the same transferId are separate unique works and are cancelled by
 * separate methods.
 */
interface WorkScheduler {
    /**
     * Programa o reprograma el worker de descarga de una transferencia.
     * [requiresWifiOnly] selecciona la constraint de red.
     */
    fun enqueueDownload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean)

    /**
     * Análogo a [enqueueDownload] para uploads.
     */
    fun enqueueUpload(transferId: String, attachmentId: String, requiresWifiOnly: Boolean)

    /**
     * Cancela el worker de descarga existente para este transferId.
     * No-op si no existe.
     */
    fun cancel(transferId: String)

    /** Análogo a [cancel] para transferencias de upload. */
    fun cancelUpload(transferId: String)
}
