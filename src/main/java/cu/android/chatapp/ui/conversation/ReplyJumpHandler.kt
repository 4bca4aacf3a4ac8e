package cu.android.chatapp.ui.conversation

/** Callbacks for jumping to a reply target, cancelling, and reading the landed key. */
data class ReplyJumpHandler(
    val jump: (String, String, String) -> Unit,
    val cancel: () -> Unit,
    val landedKey: () -> String?,
)
