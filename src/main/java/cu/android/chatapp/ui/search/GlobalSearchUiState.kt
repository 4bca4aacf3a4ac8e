/*
 * Holds everything the global search screen renders as one immutable value, starting as an empty
 * query with no results, recents or suggestions.
 */
package cu.android.chatapp.ui.search

import cu.android.chatapp.domain.model.GlobalSearchContent
import cu.android.chatapp.domain.model.GlobalSearchFilter

data class GlobalSearchUiState(
    val query: String = "",
    val isLoading: Boolean = false,
    val content: GlobalSearchContent = GlobalSearchContent.Empty,
    val recents: List<String> = emptyList(),
    val filter: GlobalSearchFilter = GlobalSearchFilter.ALL,
    val suggestions: List<String> = emptyList(),
)
