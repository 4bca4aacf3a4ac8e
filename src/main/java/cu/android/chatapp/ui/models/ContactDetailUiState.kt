/*
 * Every field has a default, so ContactDetailUiState() gives an empty, not-loading, error-free
 * starting state.
 */
package cu.android.chatapp.ui.models

data class ContactDetailUiState(
    val name: String = "",
    val jid: String = "",
    val isOnline: Boolean = false,
    val isBlocked: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
