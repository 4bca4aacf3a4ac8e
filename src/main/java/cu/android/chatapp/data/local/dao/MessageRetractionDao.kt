/*
 * Declares the database access for message retractions: an upsert, a lookup by target message id
 * that returns at most one row, a lookup of all rows for a chat, and deletion of one chat's rows
 * or of the whole table.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.MessageRetractionEntity

@Dao
interface MessageRetractionDao {

    @Upsert
    suspend fun upsert(retraction: MessageRetractionEntity)

    @Query("SELECT * FROM message_retractions WHERE targetMessageId = :messageId")
    suspend fun getByTargetMessageId(messageId: String): MessageRetractionEntity?

    @Query("SELECT * FROM message_retractions WHERE chatId = :chatId")
    suspend fun getByChatId(chatId: String): List<MessageRetractionEntity>

    @Query("DELETE FROM message_retractions")
    suspend fun deleteAll()

    @Query("DELETE FROM message_retractions WHERE chatId = :chatId")
    suspend fun deleteByChatId(chatId: String)
}
