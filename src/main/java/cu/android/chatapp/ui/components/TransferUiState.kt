/*
 * Pairs a TransferVisual with a percentage and derives the one action affordance from the visual
 * alone. The companion factories build each state, and only active clamps its percentage.
 */
package cu.android.chatapp.ui.components

/** UI state of a transfer; pairs the [visual] with [progressPercent]. */
data class TransferUiState(
    val visual: TransferVisual,
    val progressPercent: Int = 0,
) {
    /** The single action affordance to show, or null when the state is passive. */
    val action: TransferAction? get() = when (visual) {
        TransferVisual.DOWNLOAD -> TransferAction.DOWNLOAD
        // Queued and running transfers share one action, so both return CANCEL.
        TransferVisual.ACTIVE, TransferVisual.QUEUED -> TransferAction.CANCEL
        TransferVisual.PAUSED_USER -> TransferAction.RESUME
        TransferVisual.PAUSED_WIFI -> TransferAction.DOWNLOAD_ANYWAY
        TransferVisual.FAILED_RETRYABLE -> TransferAction.RETRY
        // No network, terminal failure and done offer no button, so action is null.
        TransferVisual.PAUSED_NETWORK,
        TransferVisual.FAILED_TERMINAL,
        TransferVisual.DONE -> null
    }

    companion object {
        fun download(progressPercent: Int = 0) =
            TransferUiState(TransferVisual.DOWNLOAD, progressPercent)
        fun queued() = TransferUiState(TransferVisual.QUEUED)
        /**
         * active(130) yields 100 and active(-5) yields 0; the other factories keep the given
         * value.
         */
        fun active(progressPercent: Int) =
            TransferUiState(TransferVisual.ACTIVE, progressPercent.coerceIn(0, 100))
        fun pausedUser(progressPercent: Int = 0) =
            TransferUiState(TransferVisual.PAUSED_USER, progressPercent)
        /**
         * These factories take no percentage, so progressPercent stays at 0.
         */
        fun pausedWifi() = TransferUiState(TransferVisual.PAUSED_WIFI)
        fun pausedNetwork(progressPercent: Int = 0) =
            TransferUiState(TransferVisual.PAUSED_NETWORK, progressPercent)
        fun failedRetryable() = TransferUiState(TransferVisual.FAILED_RETRYABLE)
        fun failedTerminal() = TransferUiState(TransferVisual.FAILED_TERMINAL)
    }
}
