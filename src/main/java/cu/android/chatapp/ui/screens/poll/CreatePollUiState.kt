/*
 * Immutable state for the poll-creation screen, built with defaults for not loading, not succeeded
 * and no error.
 */
package cu.android.chatapp.ui.screens.poll

data class CreatePollUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null
)
