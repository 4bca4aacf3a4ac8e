/*
 * Group creation states: idle, loading, success with the new room JID, or error message.
 */
package cu.android.chatapp.ui.screens.group.create

sealed interface CreateGroupUiState {
    data object Idle : CreateGroupUiState
    data object Loading : CreateGroupUiState
    data class Success(val roomJid: String) : CreateGroupUiState
    data class Error(val message: String) : CreateGroupUiState
}
