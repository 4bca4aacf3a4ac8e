package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The text a message had before one edit. id is the correction's stanza id, body the replaced
 * text; revisions are deleted with their message.
 */
@Entity(
    tableName = "message_revisions",
    foreignKeys = [
        ForeignKey(
            entity = MessageEntity::class,
            parentColumns = ["id"],
            childColumns = ["messageId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("messageId")]
)
data class MessageRevisionEntity(
    @PrimaryKey
    val id: String,
    val messageId: String,
    val body: String,
    val editedAt: Long,
    val editedBy: String? = null
)
