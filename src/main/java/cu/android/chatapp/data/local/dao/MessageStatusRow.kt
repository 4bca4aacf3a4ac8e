package cu.android.chatapp.data.local.dao

/**
 * Projection of a message row with only its id, status and timestamp.
 */
data class MessageStatusRow(
    val id: String,
    val status: String,
    val timestamp: Long
)
