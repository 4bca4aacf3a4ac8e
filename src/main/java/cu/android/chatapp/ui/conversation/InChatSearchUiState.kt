/*
 * Holds what the search bar shows: whether search is open, the input, the match count and the
 * selected match.
 */
package cu.android.chatapp.ui.conversation

data class InChatSearchUiState(
    val active: Boolean = false,
    val query: String = "",
    val filter: InChatSearchFilter = InChatSearchFilter.ALL,
    val total: Int = 0,
    /** -1 = no active match. */
    val activeIndex: Int = -1,
)
