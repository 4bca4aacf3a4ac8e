package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique pollId and voterJid pair keeps one vote per voter in each poll; votes are deleted
 * with their poll.
 */
@Entity(
    tableName = "poll_votes",
    foreignKeys = [
        ForeignKey(
            entity = PollEntity::class,
            parentColumns = ["id"],
            childColumns = ["pollId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("pollId"), Index(value = ["pollId", "voterJid"], unique = true)]
)
data class PollVoteEntity(
    @PrimaryKey
    val id: String,
    val pollId: String,
    val optionId: String,
    val voterJid: String,
    val votedAt: Long = System.currentTimeMillis()
)
