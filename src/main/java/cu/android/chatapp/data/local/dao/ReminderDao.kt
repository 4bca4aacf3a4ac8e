/*
 * Room DAO for reminders that serves observable lists for display and one-shot queries for due
 * checks. A notification pass reads getPendingDueReminders or getPendingRemindersDueWithin24h and
 * then calls markAsCompleted or markNotified24h, so the same reminder is not selected again.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cu.android.chatapp.data.local.entity.ReminderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderDao {

    @Query("SELECT * FROM reminders WHERE isCompleted = 0 ORDER BY dueDate ASC")
    fun getPendingReminders(): Flow<List<ReminderEntity>>

    /**
     * BETWEEN includes both bounds, so a reminder due exactly at startMs or endMs is included.
     */
    @Query("SELECT * FROM reminders WHERE dueDate BETWEEN :startMs AND :endMs")
    fun getRemindersBetween(startMs: Long, endMs: Long): Flow<List<ReminderEntity>>

    @Query("SELECT * FROM reminders WHERE chatId = :chatId ORDER BY dueDate ASC")
    fun getReminders(chatId: String): Flow<List<ReminderEntity>>

    @Query("SELECT * FROM reminders WHERE reminderId = :reminderId")
    suspend fun getReminder(reminderId: String): ReminderEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reminder: ReminderEntity)

    /**
     * Rewrites only the editable fields, keeping the completion and notification flags as they
     * were.
     */
    @Query("UPDATE reminders SET title = :title, description = :description, dueDate = :dueDate, location = :location WHERE reminderId = :reminderId")
    suspend fun update(reminderId: String, title: String, description: String?, dueDate: Long, location: String?)

    @Query("UPDATE reminders SET isCompleted = 1 WHERE reminderId = :reminderId")
    suspend fun markAsCompleted(reminderId: String)

    @Query("DELETE FROM reminders WHERE reminderId = :reminderId")
    suspend fun delete(reminderId: String)

    /**
     * Includes every overdue, incomplete reminder, not only those that fell due since the last
     * check.
     */
    @Query("SELECT * FROM reminders WHERE isCompleted = 0 AND dueDate <= :now")
    suspend fun getPendingDueReminders(now: Long): List<ReminderEntity>

    /**
     * Selects reminders due in the window (now, dueIn24h], excluding now itself; with now=0 and
     * dueIn24h=86400000, one due at 3600000 is returned until markNotified24h sets its flag.
     */
    @Query("SELECT * FROM reminders WHERE isCompleted = 0 AND notify24hBefore = 1 AND notified24h = 0 AND dueDate <= :dueIn24h AND dueDate > :now")
    suspend fun getPendingRemindersDueWithin24h(now: Long, dueIn24h: Long): List<ReminderEntity>

    @Query("UPDATE reminders SET notified24h = 1 WHERE reminderId = :reminderId")
    suspend fun markNotified24h(reminderId: String)
}
