/*
 * Represents one answer choice in a poll; its vote count starts at zero.
 */
package cu.android.chatapp.domain.model

data class PollOption(
    val id: String,
    val text: String,
    val votes: Int = 0,
)
