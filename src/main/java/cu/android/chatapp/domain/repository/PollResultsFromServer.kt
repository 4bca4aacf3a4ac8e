/*
 * Groups a poll's id, title, status text and the vote count for each option.
 */
package cu.android.chatapp.domain.repository

data class PollResultsFromServer(
    val pollId: String, val title: String, val status: String,
    val options: List<OptionResultFromServer>
)
