package cu.android.chatapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * borrador de audio grabado pero no enviado.
 * persiste en room para sobrevivir reinicios de app.
 */
@Entity(tableName = "audio_drafts")
data class AudioDraftEntity(
    @PrimaryKey
    val chatId: String,
    val filePath: String,
    val durationMs: Long,
    val waveform: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)
