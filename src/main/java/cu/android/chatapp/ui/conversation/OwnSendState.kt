package cu.android.chatapp.ui.conversation

/**
 * Tracks whether the user just sent a message, keyed by the newest list key.
 */
internal data class OwnSendState(
    val lastSeenNewestKey: String? = null,
    val pendingOwnSend: Boolean = false,
)
