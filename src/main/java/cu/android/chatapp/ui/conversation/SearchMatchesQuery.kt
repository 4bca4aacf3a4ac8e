/*
 * Unpacks a rows/query pair and returns conversationSearchMatches for that query, wrapped as
 * InChatSearchState.
 */
package cu.android.chatapp.ui.conversation

internal class SearchMatchesQuery {
    fun invoke(pair: Pair<List<ConversationRow>, String>): List<Int> {
        val (rows, query) = pair
        return conversationSearchMatches(rows, InChatSearchState(query))
    }
}
