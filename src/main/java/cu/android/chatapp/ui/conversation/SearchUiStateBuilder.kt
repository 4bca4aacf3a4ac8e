/*
 * Builds the in-chat search UI state, with total set to the match count and the active index kept
 * in range.
 */
package cu.android.chatapp.ui.conversation

internal class SearchUiStateBuilder {
    /**
     * With 3 matches, an index of 5 becomes 2 and -1 becomes 0. With no matches, activeIndex is
     * always -1.
     */
    fun invoke(
        active: Boolean,
        query: String,
        filter: InChatSearchFilter,
        matches: List<Int>,
        safeMatchIndex: Int,
    ): InChatSearchUiState =
        InChatSearchUiState(
            active = active,
            query = query,
            filter = filter,
            total = matches.size,
            activeIndex = if (matches.isEmpty()) -1 else safeMatchIndex.coerceIn(0, matches.size - 1),
        )
}
