package cu.android.chatapp.ui.conversation

/**
 * Newest list key seen and the count of new messages pending since.
 */
internal data class NewMessageState(
    val newestKey: String? = null,
    val pendingCount: Int = 0,
)
