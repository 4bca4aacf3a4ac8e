/*
 * Stores a Room row per retracted message, keyed by the target message id, so each message has at
 * most one retraction.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_retractions")
data class MessageRetractionEntity(
    @PrimaryKey val targetMessageId: String,
    val chatId: String,
    val retractedBy: String? = null,
    val isRetractedByModerator: Boolean = false,
    val retractedAt: Long = System.currentTimeMillis()
)
