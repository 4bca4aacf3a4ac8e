package cu.android.chatapp.ui.conversation

/**
 * State backing the jump-to-reply control.
 */
data class JumpToReplyState(
    val visible: Boolean = false,
    val author: String? = null,
    val snippet: String? = null,
    val relativeTime: String? = null,
    val referenceId: String? = null,
)
