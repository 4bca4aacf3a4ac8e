/*
 * Sealed state for one chat screen, so a when over it can cover Idle, Loading, Error and Success
 * with no else branch.
 */
package cu.android.chatapp.ui.models

sealed interface ChatUiState {
    data object Idle : ChatUiState
    data object Loading : ChatUiState
    data class Error(val message: String) : ChatUiState
    /**
     * Only this case carries the item list and chat name.
     */
    data class Success(
        val items: List<ChatItem>,
        val chatName: String,
        val isOnline: Boolean = false,
        val subtitleRes: Int? = null,
        val isSending: Boolean = false,
        val initialDraft: String? = null,
        val isEncrypted: Boolean = false
    ) : ChatUiState
}
