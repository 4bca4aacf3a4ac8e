package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * options and optionVotes are parallel lists stored as JSON text by Converters. status holds a
 * PollStatus name; chatId is not a foreign key, so deleting a chat leaves its polls.
 */
@Entity(
    tableName = "polls",
    indices = [Index("chatId"), Index("isActive"), Index("status")]
)
data class PollEntity(
    @PrimaryKey
    val id: String,
    val chatId: String,
    val question: String,
    val options: List<String>,
    val optionVotes: List<Int> = emptyList(),
    val createdByJid: String,
    val expiresAt: Long? = null,
    val isActive: Boolean = true,
    val status: String = "OPEN",
    val createdAt: Long = System.currentTimeMillis()
)
