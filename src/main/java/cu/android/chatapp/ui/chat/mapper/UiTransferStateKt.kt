/*
 * Maps download statuses onto the UI transfer states. The caller may supply a percentage and a
 * message; a missing percentage shows as 0, and a missing message gets a fixed Spanish default.
 */
@file:JvmName("UiTransferStateKt")

package cu.android.chatapp.ui.chat.mapper

import cu.android.chatapp.data.transfer.execute.DownloadStatus

/**
 * Convierte estados de transferencia (DownloadStatus) a UiTransferState.
 *
 * Acepta un progressPercent y un userMessage opcionales para enriquecer la UI.
 */
fun DownloadStatus.toUiTransferState(
    progressPercent: Int? = null,
    userMessage: String? = null,
    isRetryable: Boolean = true,
): UiTransferState = when (this) {
    DownloadStatus.IDLE -> UiTransferState.NotStarted
    // An out-of-range percent is clamped, so 150 shows as 100 and a null shows as 0.
    DownloadStatus.DOWNLOADING -> UiTransferState.InProgress(progressPercent?.coerceIn(0, 100) ?: 0)
    DownloadStatus.DOWNLOADED -> UiTransferState.Completed
    // Every paused download is shown as waiting for network, because the status carries no pause
    // reason.
    DownloadStatus.PAUSED -> UiTransferState.Paused(UiTransferState.PauseReason.WAITING_FOR_NETWORK)
    // Both FAILED and UNKNOWN use the caller's retry flag, which defaults to retryable.
    DownloadStatus.FAILED -> UiTransferState.Failed(userMessage ?: "No se pudo descargar", isRetryable)
    DownloadStatus.UNKNOWN -> UiTransferState.Failed(userMessage ?: "Error desconocido", isRetryable)
}
