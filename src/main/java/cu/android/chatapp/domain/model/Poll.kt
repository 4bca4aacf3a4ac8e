/*
 * Describes a chat poll with its question, options, creator, optional expiry and participant JIDs.
 */
package cu.android.chatapp.domain.model

/**
 * If status is not passed, it follows isActive, so isActive = false alone yields CLOSED.
 */
data class Poll(
    val id: String,
    val chatId: String,
    val question: String,
    val options: List<PollOption>,
    val createdByJid: String,
    val expiresAt: Long? = null,
    val isActive: Boolean = true,
    val status: PollStatus = if (isActive) PollStatus.OPEN else PollStatus.CLOSED,
    val participants: List<String> = emptyList(),
    val createdAt: Long = System.currentTimeMillis(),
)
