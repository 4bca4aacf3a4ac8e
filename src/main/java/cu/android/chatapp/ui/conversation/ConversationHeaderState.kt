/*
 * Immutable header data where only chatName is required and every other field has a default.
 */
package cu.android.chatapp.ui.conversation

data class ConversationHeaderState(
    val chatName: String,
    val isOnline: Boolean = false,
    val subtitleRes: Int? = null,
    val subtitleCount: Int? = null,
    val isSending: Boolean = false,
    val imageUrl: String? = null,
    val showSaveContact: Boolean = false,
)
