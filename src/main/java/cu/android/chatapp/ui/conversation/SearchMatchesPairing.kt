/*
 * Packs rows and query into the single Pair that SearchMatchesQuery.invoke takes.
 */
package cu.android.chatapp.ui.conversation

internal class SearchMatchesPairing {
    fun invoke(
        rows: List<ConversationRow>,
        query: String,
    ): Pair<List<ConversationRow>, String> = rows to query
}
