/*
 * Models the stages of a download bubble as sealed subtypes, so an exhaustive when must handle all
 * eight; all but Idle and Completed carry the actions the bubble shows, with Downloading and
 * Failed supplying defaults.
 */
package cu.android.chatapp.ui.chat.mapper

/** State of a download bubble together with the actions it offers. */
sealed class DownloadBubbleState {
    object Idle : DownloadBubbleState()
    data class Queued(val actions: List<TransferBubbleAction>) : DownloadBubbleState()
    data class Downloading(
        val percent: Int,
        val actions: List<TransferBubbleAction> = listOf(TransferBubbleAction.PAUSE, TransferBubbleAction.CANCEL),
    ) : DownloadBubbleState()

    data class Paused(
        val reason: PauseReason,
        val actions: List<TransferBubbleAction>,
    ) : DownloadBubbleState() {
        enum class PauseReason { USER, WAITING_FOR_NETWORK, WAITING_FOR_WIFI, WAITING_FOR_STORAGE }
    }

    data class Retrying(
        val retryAtMs: Long,
        val nowMs: Long,
        val actions: List<TransferBubbleAction>,
    ) : DownloadBubbleState() {
        /**
         * Rounds the remaining milliseconds up to whole seconds: 1500 ms left gives (1500 + 999) /
         * 1000 = 2, while exactly 1000 ms gives 1.
         */
        val secondsUntilRetry: Long
            get() = ((retryAtMs - nowMs) + 999L) / 1000L
    }

    /**
     * Actions default by canRetry: true offers RETRY then DELETE, false offers only DELETE.
     */
    data class Failed(
        val message: String,
        val canRetry: Boolean,
        val actions: List<TransferBubbleAction> = if (canRetry) {
            listOf(TransferBubbleAction.RETRY, TransferBubbleAction.DELETE)
        } else {
            listOf(TransferBubbleAction.DELETE)
        },
    ) : DownloadBubbleState()

    data class Cancelled(val actions: List<TransferBubbleAction>) : DownloadBubbleState()
    object Completed : DownloadBubbleState()
}
