/*
 * Room row for one jid's participation in one reminder; the composite key allows at most one row
 * per jid per reminder.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import cu.android.chatapp.domain.model.Participation

/**
 * Deleting a reminder cascades to its participant rows, and the reminderId index backs that
 * foreign-key lookup.
 */
@Entity(
    tableName = "reminder_participants",
    primaryKeys = ["reminderId", "jid"],
    foreignKeys = [
        ForeignKey(
            entity = ReminderEntity::class,
            parentColumns = ["id"],
            childColumns = ["reminderId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("reminderId")]
)
data class ReminderParticipantEntity(
    val reminderId: String,
    val jid: String,
    val participation: Participation,
    val respondedAt: Long = System.currentTimeMillis()
)
