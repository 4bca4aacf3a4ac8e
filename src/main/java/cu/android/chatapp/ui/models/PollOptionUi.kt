/*
 * One poll choice for display; its vote count defaults to zero.
 */
package cu.android.chatapp.ui.models

data class PollOptionUi(
    val id: String,
    val text: String,
    val voteCount: Int = 0
)
