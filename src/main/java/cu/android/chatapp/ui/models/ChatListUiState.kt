/*
 * Chat list screen state: idle, loading, an error message, or loaded chats split into pinned and
 * other lists.
 */
package cu.android.chatapp.ui.models

sealed interface ChatListUiState {
    data object Idle : ChatListUiState
    data object Loading : ChatListUiState
    data class Error(val message: String) : ChatListUiState
    data class Success(
        val pinnedChats: List<ChatUiModel>,
        val otherChats: List<ChatUiModel>
    ) : ChatListUiState
}
