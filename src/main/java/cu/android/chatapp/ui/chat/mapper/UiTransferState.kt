/*
 * Sealed states give the attachment UI a closed set to render: not started, in progress, done,
 * failed or paused.
 */
package cu.android.chatapp.ui.chat.mapper

/**
 * Estado de UI explícito de transferencia para attachments.
 */
sealed class UiTransferState {
    data object NotStarted : UiTransferState()
    /**
     * Percent is an integer; the download mapper clamps it to 0–100.
     */
    data class InProgress(val percent: Int, val bytesPerSecond: Long? = null) : UiTransferState()
    data object Completed : UiTransferState()
    data class Failed(val userMessage: String, val isRetryable: Boolean) : UiTransferState()
    data class Paused(val reason: PauseReason) : UiTransferState()

    enum class PauseReason {
        WAITING_FOR_WIFI,
        WAITING_FOR_NETWORK,
        USER_PAUSED
    }
}
