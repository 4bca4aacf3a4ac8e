/*
 * Room DAO over the transfers table: lookups, progress and status writes, priority queueing, retry
 * selection and purges. PENDING, RUNNING and PAUSED are treated as active; COMPLETED, FAILED,
 * CANCELLED and SKIPPED as terminal. The queue queries share one order: priority_class ascending,
 * then priority_score descending, then priority_seq ascending. Several updates return affected-row
 * counts and guard on current state, so callers can detect a row that changed since it was read.
 * transferCriticalScope pairs a demote and a promote inside one transaction.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.local.entity.TransferHistoryRow
import kotlinx.coroutines.flow.Flow

@Dao
interface TransferDao {

    /**
     * IGNORE leaves an existing row with the same key untouched, and Room then returns -1 instead
     * of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfAbsent(transfer: TransferEntity): Long

    @Query("SELECT * FROM transfers WHERE id = :id")
    suspend fun getById(id: String): TransferEntity?

    @Query("SELECT * FROM transfers WHERE attachment_id = :attachmentId AND direction = 'DOWNLOAD' ORDER BY created_at DESC LIMIT 1")
    suspend fun getByAttachmentId(attachmentId: String): TransferEntity?

    @Query("SELECT * FROM transfers WHERE attachment_id = :attachmentId AND direction = 'DOWNLOAD' ORDER BY created_at DESC LIMIT 1")
    fun observeByAttachment(attachmentId: String): Flow<TransferEntity?>

    /**
     * Only PENDING or RUNNING rows move, so late progress cannot touch paused or finished rows. A
     * null total keeps the stored total_bytes, e.g. 5000 stays 5000.
     */
    @Query("""
        UPDATE transfers
        SET bytes_done = :bytes, total_bytes = COALESCE(:total, total_bytes), updated_at = :now
        WHERE id = :id AND status IN ('PENDING','RUNNING')
    """)
    suspend fun updateProgress(id: String, bytes: Long, total: Long?, now: Long = System.currentTimeMillis())

    @Query("""
        UPDATE transfers
        SET status=:reason, finished_at=:now, updated_at=:now
        WHERE id=:id
    """)
    /**
     * Writes the given reason straight into status and stamps finished_at, whatever the current
     * status is.
     */
    suspend fun markTerminal(id: String, reason: String, now: Long = System.currentTimeMillis())

    @Query("""UPDATE transfers SET attempt=attempt+1, updated_at=:now WHERE id=:id""")
    suspend fun incrementAttempt(id: String, now: Long = System.currentTimeMillis())

    @Query("""UPDATE transfers SET etag=:etag, updated_at=:now WHERE id=:id""")
    suspend fun updateEtag(id: String, etag: String, now: Long = System.currentTimeMillis())

    @Query("""UPDATE transfers SET local_path=:localPath, updated_at=:now WHERE id=:id""")
    suspend fun updateLocalPath(id: String, localPath: String, now: Long = System.currentTimeMillis())

    /**
     * Active set, paused rows included, oldest created first.
     */
    @Query("SELECT * FROM transfers WHERE status IN ('PENDING','RUNNING','PAUSED') ORDER BY created_at ASC")
    fun observeAll(): Flow<List<TransferEntity>>

    @Query("SELECT * FROM transfers WHERE chat_id = :chatId AND status IN ('PENDING','RUNNING','PAUSED')")
    fun observeActiveInChat(chatId: String): Flow<List<TransferEntity>>

    // join with files + chats for the history rows
    @Query("""
        SELECT t.*, COALESCE(f.filename, '') AS filename, COALESCE(c.name, '') AS chat_name
        FROM transfers t
        LEFT JOIN files f ON f.id = t.attachment_id
        LEFT JOIN chats c ON c.id = t.chat_id
        ORDER BY t.created_at DESC
        LIMIT 200
    """)
    /**
     * LEFT JOINs keep transfers whose file or chat row is gone; their filename or chat_name
     * becomes an empty string. Only the newest 200 are returned.
     */
    fun observeHistoryRows(): Flow<List<TransferHistoryRow>>

    @Query("""
        SELECT * FROM transfers
        WHERE status IN ('PENDING','PAUSED')
          AND error_code IN ('IO','NETWORK','TOO_MANY_REQUESTS','SERVER_TRANSIENT')
          AND next_retry_at IS NULL
        ORDER BY priority_class ASC, priority_score DESC, priority_seq ASC
    """)
    /**
     * Picks transient-failure rows that have no retry time set yet, in queue order, as candidates
     * for scheduling.
     */
    suspend fun findRetryable(): List<TransferEntity>

    @Query("""
        UPDATE transfers
        SET next_retry_at = :nextRetryAt, status = 'PENDING', updated_at = :now
        WHERE id = :id AND status = :expectedStatus
    """)
    /**
     * Matches only when status still equals expectedStatus, so 0 means another writer got there
     * first. A PAUSED row is moved to PENDING here.
     */
    suspend fun scheduleRetry(id: String, expectedStatus: String, nextRetryAt: Long, now: Long = System.currentTimeMillis()): Int

    @Query("""
        SELECT * FROM transfers
        WHERE status IN ('PENDING','PAUSED')
          AND (next_retry_at IS NULL OR next_retry_at <= :now)
        ORDER BY priority_class ASC, priority_score DESC, priority_seq ASC
        LIMIT :limit
    """)
    /**
     * Rows never given a retry time count as due immediately; at most limit rows, 20 by default.
     */
    suspend fun findDueRetries(now: Long, limit: Int = 20): List<TransferEntity>

    @Query("""
        UPDATE transfers
        SET priority_score = :priority, is_paused = 0, paused_reason = NULL, updated_at = :now
        WHERE id = :id
    """)
    /**
     * Setting a priority also clears any pause and its reason.
     */
    suspend fun updatePriority(id: String, priority: Int, now: Long = System.currentTimeMillis()): Int

    @Query("""
        UPDATE transfers
        SET is_paused = 1, paused_reason = :reason, updated_at = :now
        WHERE id = :id
    """)
    /**
     * Pausing is a flag separate from status, so a PENDING row keeps its status while paused.
     */
    suspend fun pauseWithReason(id: String, reason: String, now: Long = System.currentTimeMillis()): Int

    @Query("""
        SELECT * FROM transfers
        WHERE is_paused = 0
          AND status = 'PENDING'
          AND NOT EXISTS(
              SELECT 1 FROM transfers higher
              WHERE higher.is_paused = 0
                AND higher.status = 'PENDING'
                AND (higher.priority_class < transfers.priority_class
                     OR (higher.priority_class = transfers.priority_class
                         AND higher.priority_score > transfers.priority_score)
                     OR (higher.priority_class = transfers.priority_class
                         AND higher.priority_score = transfers.priority_score
                         AND higher.priority_seq < transfers.priority_seq))
          )
        ORDER BY priority_class ASC, priority_score DESC, priority_seq ASC
        LIMIT 1
    """)
    /**
     * NOT EXISTS keeps only a row that no other unpaused PENDING row outranks. Class 0 beats class
     * 1; within one class, score 200 beats 150; with class and score tied, the lower seq wins.
     */
    suspend fun findNextPendingByPriority(now: Long = System.currentTimeMillis()): TransferEntity?

    @Query("""
        UPDATE transfers
        SET priority_class = 0,
            priority_score = 255,
            updated_at = :now
        WHERE chat_id = :chatId
          AND in_scope_critical = 1
          AND status NOT IN ('COMPLETED','FAILED','CANCELLED','SKIPPED')
    """)
    /**
     * Every non-terminal critical-scope row in the chat goes to class 0 with score 255, the top of
     * the order.
     */
    suspend fun promoteToCriticalInChat(chatId: String, now: Long = System.currentTimeMillis()): Int

    @Query("""
        UPDATE transfers
        SET priority_class = 1,
            priority_score = CASE WHEN priority_score = 255 THEN 200 ELSE priority_score END,
            updated_at = :now
        WHERE chat_id = :chatId
          AND in_scope_critical = 1
          AND chat_id <> :newChatId
          AND status NOT IN ('COMPLETED','FAILED','CANCELLED','SKIPPED')
    """)
    /**
     * Drops critical rows to class 1. A score of 255 becomes 200 and other scores are kept. The
     * chat_id <> newChatId check makes this a no-op when both chats are the same.
     */
    suspend fun demoteCriticalInChat(chatId: String, newChatId: String, now: Long = System.currentTimeMillis()): Int

    /**
     * True if any non-terminal critical-scope transfer belongs to a chat other than chatId.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM transfers WHERE in_scope_critical = 1 AND chat_id <> :chatId AND status NOT IN ('COMPLETED','FAILED','CANCELLED','SKIPPED'))")
    suspend fun hasCriticalOutside(chatId: String): Boolean

    @Query("""
        UPDATE transfers
        SET is_paused = 0, paused_reason = NULL, updated_at = :now
        WHERE id = :id AND is_paused = 1
    """)
    /**
     * Returns 0 when the row was not paused, so callers can tell whether anything changed.
     */
    suspend fun resumeFromPause(id: String, now: Long = System.currentTimeMillis()): Int

    @Query("""
        UPDATE transfers
        SET status = :newStatus, updated_at = :now,
            finished_at = CASE WHEN :newStatus IN ('COMPLETED','FAILED','CANCELLED','SKIPPED') THEN :now ELSE finished_at END,
            started_at = CASE WHEN :newStatus = 'RUNNING' THEN COALESCE(started_at, :now) ELSE started_at END
        WHERE id = :id AND status = :expectedStatus
    """)
    /**
     * Compare-and-set on status. Entering a terminal status stamps finished_at. COALESCE sets
     * started_at only on the first move to RUNNING, so a restart keeps the original start time.
     * Returns 0 on mismatch.
     */
    suspend fun casStatus(
        id: String,
        expectedStatus: String,
        newStatus: String,
        now: Long = System.currentTimeMillis(),
    ): Int

    @Transaction
    suspend fun transferCriticalScope(
        fromChatId: String,
        toChatId: String,
        now: Long = System.currentTimeMillis(),
    ): Pair<Int, Int> {
        // Both updates share the transaction, so observers never see a half-moved critical scope.
        // The result is the pair of demoted and promoted counts.
        val demoted = demoteCriticalInChat(fromChatId, toChatId, now)
        val promoted = promoteToCriticalInChat(toChatId, now)
        return demoted to promoted
    }

    @Query("""
        UPDATE transfers
        SET priority_score = CASE WHEN priority_score < 255 THEN priority_score ELSE 255 END,
            updated_at = :now
        WHERE id = :id AND in_scope_critical = 0
    """)
    /**
     * Caps the score at 255 for non-critical rows only, e.g. 300 becomes 255 and 120 stays 120.
     */
    suspend fun applyUserOverrideCeiling(id: String, now: Long = System.currentTimeMillis()): Int

    /**
     * Age is judged by updated_at, and SKIPPED rows are kept by this purge.
     */
    @Query("DELETE FROM transfers WHERE status IN ('COMPLETED','FAILED','CANCELLED') AND updated_at < :threshold")
    suspend fun purgeTerminalOlderThan(threshold: Long): Int

    /**
     * Among the given ids only terminal rows, SKIPPED included, are deleted; active ids are left
     * alone.
     */
    @Query("DELETE FROM transfers WHERE id IN (:ids) AND status IN ('COMPLETED','FAILED','CANCELLED','SKIPPED')")
    suspend fun deleteTerminalByIds(ids: List<String>): Int

    /**
     * Age is judged by finished_at, so terminal rows that never got a finish time survive this
     * purge.
     */
    @Query("DELETE FROM transfers WHERE status IN ('COMPLETED','FAILED','CANCELLED') AND finished_at IS NOT NULL AND finished_at < :threshold")
    suspend fun purgeCompletedOlderThan(threshold: Long)
}
