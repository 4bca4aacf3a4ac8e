package cu.android.chatapp.ui.conversation

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry in a message's context menu — a label, an icon, and a click handler.
 */
data class MessageContextAction(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
    /** Optional small numeric badge. */
    val badge: Int? = null,
) {
    companion object {
        /**
         * A compile-time constant, readable without an instance.
         */
        const val EDIT_URGENT_MINUTES = 3
    }
}
