/*
 * Records one voter's chosen option in a poll, stamped with the creation time by default.
 */
package cu.android.chatapp.domain.model

data class PollVote(
    val id: String,
    val pollId: String,
    val optionId: String,
    val voterJid: String,
    val votedAt: Long = System.currentTimeMillis(),
)
