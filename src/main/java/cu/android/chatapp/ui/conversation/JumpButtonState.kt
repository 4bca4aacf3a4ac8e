package cu.android.chatapp.ui.conversation

/**
 * State for the jump button. [awayPx] is a distance in pixels.
 */
data class JumpButtonState(val awayPx: Int = 0, val visible: Boolean = false)
