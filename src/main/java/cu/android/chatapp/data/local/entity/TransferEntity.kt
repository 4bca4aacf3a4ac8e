/*
 * Room row tracking one attachment transfer within a chat: direction and status strings, byte
 * progress, retry counters and timestamps. Deleting either the attachment or the chat deletes the
 * row.
 */
package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The first index suits filtering on direction and status with a range or sort on nextRetryAt, and
 * the second suits listing a chat's rows by updatedAt.
 */
@Entity(
    tableName = "transfers",
    foreignKeys = [
        ForeignKey(
            entity = AttachmentEntity::class,
            parentColumns = ["id"],
            childColumns = ["attachmentId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ChatEntity::class,
            parentColumns = ["id"],
            childColumns = ["chatId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("direction", "status", "nextRetryAt"),
        Index("chatId", "updatedAt"),
        Index("attachmentId")
    ]
)
/**
 * Because totalBytes is nullable, the full size can be unknown while bytesTransferred counts up
 * from zero. updatedAt defaults to the time of construction, not of saving.
 */
data class TransferEntity(
    @PrimaryKey val id: String,
    val attachmentId: String,
    val chatId: String,
    val direction: String,
    val status: String,
    val pauseReason: String? = null,
    val nextRetryAt: Long = 0L,
    val priority: Int = 2,
    val url: String,
    val localPath: String,
    val bytesTransferred: Long = 0L,
    val totalBytes: Long? = null,
    val etag: String? = null,
    val attemptCount: Int = 0,
    val lastAttemptAt: Long = 0L,
    val terminalReason: String? = null,
    val updatedAt: Long = System.currentTimeMillis()
)
