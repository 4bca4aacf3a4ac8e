/*
 * Room DAO for reminder participants. It writes one participant row, replacing any row with the
 * same key, and streams a reminder's participants ordered by response time.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderParticipantDao {

    /**
     * When a key clashes, the stored row is replaced, so writing again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(participant: ReminderParticipantEntity)

    @Query("SELECT * FROM reminder_participants WHERE reminderId = :reminderId ORDER BY respondedAt ASC")
    fun getParticipants(reminderId: String): Flow<List<ReminderParticipantEntity>>
}
