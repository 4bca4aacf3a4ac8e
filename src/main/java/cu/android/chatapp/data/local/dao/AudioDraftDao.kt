/*
 * Room access to stored audio drafts looked up by chatId, where upsert inserts or overwrites and
 * delete clears a chat's draft.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import cu.android.chatapp.data.local.entity.AudioDraftEntity

@Dao
interface AudioDraftDao {
    @Upsert
    suspend fun upsert(draft: AudioDraftEntity)

    /**
     * Null when the chat has no draft.
     */
    @Query("SELECT * FROM audio_drafts WHERE chatId = :chatId LIMIT 1")
    suspend fun getByChatId(chatId: String): AudioDraftEntity?

    @Query("DELETE FROM audio_drafts WHERE chatId = :chatId")
    suspend fun deleteByChatId(chatId: String)
}
