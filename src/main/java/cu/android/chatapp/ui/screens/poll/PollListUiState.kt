/*
 * Immutable state for the poll-list screen, defaulting to an empty list, not loading and no error.
 */
package cu.android.chatapp.ui.screens.poll

import cu.android.chatapp.domain.repository.PollSummaryFromServer

data class PollListUiState(
    val isLoading: Boolean        = false,
    val polls: List<PollSummaryFromServer> = emptyList(),
    val error: String?            = null
)
