/*
 * Holds one chat reminder with its due time, creator, completion and notified24h flags; createdAt
 * defaults to the time of construction.
 */
package cu.android.chatapp.domain.model

data class Reminder(
    val id: String,
    val chatId: String,
    val title: String,
    val description: String? = null,
    val dueDate: Long,
    val createdByJid: String,
    val isCompleted: Boolean = false,
    val location: String? = null,
    val notified24h: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
)
