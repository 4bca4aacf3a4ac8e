/*
 * Room queries over stored call records: paged lists newest first, either filtered by outcome or
 * by peer, a live count of unread missed calls, and single-row writes, read marks and deletes.
 */
package cu.android.chatapp.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import cu.android.chatapp.data.local.entity.CallHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CallHistoryDao {

    // An empty filter returns every call, otherwise only calls with that outcome
    @Query("SELECT * FROM call_history WHERE (:filter = '' OR outcome = :filter) ORDER BY timestamp DESC")
    fun pagingSource(filter: String): PagingSource<Int, CallHistoryEntity>

    @Query("SELECT * FROM call_history WHERE peerJid = :peerJid ORDER BY timestamp DESC")
    fun pagingByPeer(peerJid: String): PagingSource<Int, CallHistoryEntity>

    /**
     * Room re-emits when call_history changes, so observers see the count drop after markRead or
     * markAllMissedRead and rise with new unread missed calls.
     */
    @Query("SELECT COUNT(*) FROM call_history WHERE outcome = 'MISSED' AND isRead = 0")
    fun observeMissedCount(): Flow<Int>

    @Query("SELECT * FROM call_history WHERE id = :id")
    suspend fun getById(id: String): CallHistoryEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CallHistoryEntity)

    @Query("UPDATE call_history SET isRead = 1 WHERE id = :id")
    suspend fun markRead(id: String)

    /**
     * Marks every missed call read at once; calls with other outcomes keep their isRead value.
     */
    @Query("UPDATE call_history SET isRead = 1 WHERE outcome = 'MISSED'")
    suspend fun markAllMissedRead()

    @Query("DELETE FROM call_history WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Strict less-than, so a call whose timestamp equals threshold is kept.
     */
    @Query("DELETE FROM call_history WHERE timestamp < :threshold")
    suspend fun deleteOlderThan(threshold: Long)
}
