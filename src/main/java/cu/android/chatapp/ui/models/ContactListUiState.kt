/*
 * Holds the contact list screen's state: idle, loading, the loaded contacts or an error message.
 */
package cu.android.chatapp.ui.models

sealed interface ContactListUiState {
    data object Idle : ContactListUiState
    data object Loading : ContactListUiState
    data class Success(val contacts: List<ContactUiModel>) : ContactListUiState
    data class Error(val message: String) : ContactListUiState
}
