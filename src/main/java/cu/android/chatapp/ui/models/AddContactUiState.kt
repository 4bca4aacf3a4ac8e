/*
 * Holds add-contact form state for a jid, defaulting to empty, idle and error-free.
 */
package cu.android.chatapp.ui.models

data class AddContactUiState(
    val jid: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
