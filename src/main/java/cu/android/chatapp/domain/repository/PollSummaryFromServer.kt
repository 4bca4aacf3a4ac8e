/*
 * Summarizes one listed poll with its creator, status text, createdAt and option count.
 */
package cu.android.chatapp.domain.repository

data class PollSummaryFromServer(
    val pollId: String, val title: String, val creatorJid: String,
    val status: String, val createdAt: Long, val totalOptions: Int
)
