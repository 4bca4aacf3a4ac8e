/*
 * Holds the search input, defaulting to an empty query and ALL.
 */
package cu.android.chatapp.ui.conversation

data class InChatSearchState(
    val query: String = "",
    val filter: InChatSearchFilter = InChatSearchFilter.ALL,
)
