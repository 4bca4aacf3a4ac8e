/*
 * Immutable state for the poll-detail screen, starting not loading, not voted and with no error.
 */
package cu.android.chatapp.ui.screens.poll

import cu.android.chatapp.domain.repository.PollResultsFromServer
import cu.android.chatapp.domain.usecase.PollResults

data class PollDetailUiState(
    val isLoading: Boolean = false,
    val results:     PollResults?             = null,
    val serverResults: PollResultsFromServer? = null,
    val hasVoted: Boolean = false,
    val error: String? = null
)
