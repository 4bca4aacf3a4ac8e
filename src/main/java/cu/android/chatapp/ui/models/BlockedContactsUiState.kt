/*
 * Holds blocked contacts list state, defaulting to empty, idle and error-free.
 */
package cu.android.chatapp.ui.models

data class BlockedContactsUiState(
    val blockedContacts: List<ContactUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
