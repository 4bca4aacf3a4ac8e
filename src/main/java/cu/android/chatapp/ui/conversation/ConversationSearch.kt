package cu.android.chatapp.ui.conversation

import kotlin.ranges.IntRange

/**
 * Indices, in ascending order, of the non-retracted [MessageRow]s in [rows] whose body contains the
 * trimmed query as a case-insensitive substring.
 *
 * Returns `emptyList()` for a blank/whitespace query.
 */
fun conversationSearchMatches(rows: List<ConversationRow>, state: InChatSearchState): List<Int> {
    // Surrounding spaces in the query are ignored. A whitespace-only query matches nothing.
    val query = state.query.trim()
    if (query.isEmpty()) return emptyList()
    val out = mutableListOf<Int>()
    for (i in rows.indices) {
        val row = rows[i]
        // Retracted messages never match, even if their body still holds text.
        if (row is MessageRow && !row.isRetracted && row.body.contains(query, ignoreCase = true)) {
            out.add(i)
        }
    }
    return out
}

/**
 * Non-overlapping, case-insensitive ranges of the trimmed [query] in [body]; empty for a blank query.
 */
fun searchMatchRanges(body: String, query: String): List<IntRange> {
    val needle = query.trim()
    // An empty needle would be found at `from` on every pass and never advance.
    if (needle.isEmpty()) return emptyList()
    val out = mutableListOf<IntRange>()
    var from = 0
    while (true) {
        val idx = body.indexOf(needle, startIndex = from, ignoreCase = true)
        if (idx < 0) break
        out.add(idx until idx + needle.length)
        // Resuming after the match keeps ranges disjoint. For example, "aa" in "aaaa" gives 0..1
        // and 2..3.
        from = idx + needle.length
    }
    return out
}
