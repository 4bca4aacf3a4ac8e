package cu.android.chatapp.domain.repository

/** Server snapshot of a poll with its option results. */
data class ActivePollFromServer(
    val pollId: String,
    val title: String,
    val creatorJid: String,
    val status: String,
    val createdAt: Long,
    val options: List<OptionResultFromServer>,
)
