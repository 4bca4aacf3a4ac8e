/*
 * Holds the contact search screen's state; by default the query and results are empty, with no
 * error.
 */
package cu.android.chatapp.ui.models

data class SearchContactsUiState(
    val query: String = "",
    val results: List<ContactUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
