package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * chatId is not a foreign key, so a reminder outlives its chat. notified24h is set once the
 * day-before alarm has fired.
 */
@Entity(
    tableName = "reminders",
    indices = [Index("chatId"), Index("dueDate"), Index("isCompleted")]
)
data class ReminderEntity(
    @PrimaryKey
    val id: String,
    val chatId: String,
    val title: String,
    val description: String? = null,
    val dueDate: Long,
    val createdByJid: String,
    val isCompleted: Boolean = false,
    val location: String? = null,
    val notified24h: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
