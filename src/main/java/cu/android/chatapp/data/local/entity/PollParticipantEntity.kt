package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row per jid invited to a poll. An id of 0 lets the database assign the key.
 */
@Entity(
    tableName = "poll_participants",
    foreignKeys = [
        ForeignKey(
            entity = PollEntity::class,
            parentColumns = ["id"],
            childColumns = ["pollId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("pollId"), Index(value = ["pollId", "jid"], unique = true)]
)
data class PollParticipantEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val pollId: String,
    val jid: String
)
