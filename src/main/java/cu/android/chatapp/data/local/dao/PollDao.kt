/*
 * Room DAO for polls together with their participants and votes. Inserts replace conflicting rows,
 * status and field changes are targeted UPDATEs keyed by pollId, and closeExpiredPolls closes
 * active polls whose deadline has passed. Flow-returning queries re-emit whenever their tables
 * change, while suspend queries such as getPollOnce and getParticipantJids return a single
 * snapshot.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollParticipantEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PollDao {

    /**
     * With REPLACE, a conflicting row is deleted and the new one inserted in its place, so
     * re-inserting a poll overwrites every column.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoll(poll: PollEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParticipant(participant: PollParticipantEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParticipants(participants: List<PollParticipantEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVote(vote: PollVoteEntity)

    /**
     * Fixed-value shortcut of updatePollStatus that sets status to CLOSED and leaves closedAt
     * untouched.
     */
    @Query("UPDATE polls SET status = 'CLOSED' WHERE pollId = :pollId")
    suspend fun closePoll(pollId: String)

    @Query("UPDATE polls SET status = :status WHERE pollId = :pollId")
    suspend fun updatePollStatus(pollId: String, status: String)

    @Query("UPDATE polls SET title = :title WHERE pollId = :pollId")
    suspend fun updatePollTitle(pollId: String, title: String)

    @Query("SELECT * FROM polls WHERE chatId = :chatId ORDER BY createdAt DESC")
    fun getPolls(chatId: String): Flow<List<PollEntity>>

    /**
     * Emits null while no poll with this id exists.
     */
    @Query("SELECT * FROM polls WHERE pollId = :pollId")
    fun getPoll(pollId: String): Flow<PollEntity?>

    @Query("SELECT * FROM poll_participants WHERE pollId = :pollId")
    fun getParticipants(pollId: String): Flow<List<PollParticipantEntity>>

    @Query("SELECT jid FROM poll_participants WHERE pollId = :pollId")
    suspend fun getParticipantJids(pollId: String): List<String>

    /**
     * Returns all polls currently in [status].
     */
    @Query("SELECT * FROM polls WHERE status = :status ORDER BY createdAt DESC")
    fun getPollsByStatus(status: String): Flow<List<PollEntity>>

    @Query("SELECT * FROM poll_votes WHERE pollId = :pollId ORDER BY votedAt DESC")
    fun getVotes(pollId: String): Flow<List<PollVoteEntity>>

    @Query("SELECT * FROM polls WHERE pollId = :pollId")
    suspend fun getPollOnce(pollId: String): PollEntity?

    /**
     * Stores the cached vote count of each option on the poll row.
     */
    @Query("UPDATE polls SET optionVotes = :votes WHERE pollId = :pollId")
    suspend fun updateOptionVotes(pollId: String, votes: List<Int>)

    /**
     * Only ACTIVE polls with a positive closedAt are considered, so a poll whose closedAt is 0
     * never expires here; with now=1000, a poll whose closedAt is 900 becomes CLOSED and its
     * closedAt is rewritten to 1000.
     */
    @Query("UPDATE polls SET status = 'CLOSED', closedAt = :now WHERE status = 'ACTIVE' AND closedAt > 0 AND closedAt <= :now")
    suspend fun closeExpiredPolls(now: Long)

    @Query("SELECT * FROM polls WHERE status = 'ACTIVE' ORDER BY createdAt DESC")
    fun getActivePolls(): Flow<List<PollEntity>>
}
