package cu.android.chatapp.ui.components

/**
 * Keep the action notes here in step with TransferUiState.action, which decides the real mapping.
 */
enum class TransferVisual {
    DOWNLOAD,           // not started; action: download
    QUEUED,             // enqueued, waiting; action: cancel
    ACTIVE,             // running; action: cancel
    PAUSED_USER,        // paused by the user; action: resume
    PAUSED_WIFI,        // waiting for Wi-Fi; action: download anyway
    PAUSED_NETWORK,     // no network; no action
    FAILED_RETRYABLE,   // failed; action: retry
    FAILED_TERMINAL,    // failed; no recovery action
    DONE,               // finished; no action
}
