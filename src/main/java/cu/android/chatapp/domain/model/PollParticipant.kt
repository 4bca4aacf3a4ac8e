/*
 * Links a poll id to the JID of one participant.
 */
package cu.android.chatapp.domain.model

data class PollParticipant(
    val pollId: String,
    val jid: String,
)
