/*
 * Maps rows of the transfers table to TransferEntity objects and back through hand-bound SQLite
 * statements, implementing TransferDao on top of one shared RoomDatabase. Every write goes through
 * performSuspending as a read-write transaction. Most state-changing writes return SQLite's
 * changed-row count, so a caller can tell whether a guarded UPDATE actually matched a row. Status
 * moves are guarded in SQL: PENDING or RUNNING may pause, PAUSED may resume, and casStatus and
 * scheduleRetry act only from an expected status. A non-null terminal_reason keeps a row out of
 * the scheduling and promotion queries. Reads either run once as suspend calls or return Flows
 * that rerun whenever their named tables change, and each read decodes columns by name, so SELECT
 * column names must match the names looked up.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.TransferEntity
import cu.android.chatapp.data.local.entity.TransferHistoryRow
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Only silences warnings about unchecked casts, deprecated calls and redundant projections in this
 * class; it changes nothing at runtime.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class TransferDao_Impl(
  __db: RoomDatabase,
) : TransferDao {
  /**
   * Database that every method runs against. No connection is held between calls: each method
   * borrows one through performSuspending or createFlow and releases it when its block returns.
   */
  private val __db: RoomDatabase

  /**
   * One insert adapter shared by every insertIfAbsent call. It is built once in init, so the
   * INSERT text and the binding logic are not rebuilt per insert.
   */
  private val __insertAdapterOfTransferEntity: EntityInsertAdapter<TransferEntity>
  /**
   * Both fields are val and are assigned exactly once here, before any DAO method can run, so
   * later methods never see them unset.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfTransferEntity = object : EntityInsertAdapter<TransferEntity>() {
      // INSERT OR IGNORE makes a row that breaks a uniqueness constraint a silent no-op instead of
      // replacing the stored row or throwing. The 17 listed columns and the 17 placeholders must
      // stay in the same order as the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `transfers` (`id`,`attachment_id`,`chat_id`,`direction`,`status`,`pause_reason`,`next_retry_at`,`priority`,`url`,`local_path`,`bytes_transferred`,`total_bytes`,`etag`,`attempt_count`,`last_attempt_at`,`terminal_reason`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds positions 1 through 17 in exactly the column order of createQuery, so moving a
      // column in one place without the other would write values into the wrong columns. The four
      // nullable fields (pause_reason, total_bytes, etag, terminal_reason) get an explicit
      // bindNull, because bindText and bindLong only take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: TransferEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.attachmentId)
        statement.bindText(3, entity.chatId)
        statement.bindText(4, entity.direction)
        statement.bindText(5, entity.status)
        // The nullable property is read once into a local, so the null check and the bind both use
        // the same value.
        val _tmpPauseReason: String? = entity.pauseReason
        if (_tmpPauseReason == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPauseReason)
        }
        statement.bindLong(7, entity.nextRetryAt)
        // SQLite integers are bound as Long, so the Int priority is widened here; every read
        // narrows it back with toInt().
        statement.bindLong(8, entity.priority.toLong())
        statement.bindText(9, entity.url)
        statement.bindText(10, entity.localPath)
        statement.bindLong(11, entity.bytesTransferred)
        // A null total_bytes is stored as SQL NULL, not as 0, so readers can tell an unknown size
        // from a zero-byte transfer.
        val _tmpTotalBytes: Long? = entity.totalBytes
        if (_tmpTotalBytes == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpTotalBytes)
        }
        val _tmpEtag: String? = entity.etag
        if (_tmpEtag == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpEtag)
        }
        // attempt_count is widened from Int the same way as priority. incrementAttempt later
        // changes it only by SQL arithmetic.
        statement.bindLong(14, entity.attemptCount.toLong())
        statement.bindLong(15, entity.lastAttemptAt)
        val _tmpTerminalReason: String? = entity.terminalReason
        if (_tmpTerminalReason == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTerminalReason)
        }
        statement.bindLong(17, entity.updatedAt)
      }
    }
  }

  /**
   * Returns the rowid of the new row. When OR IGNORE skips the insert because a conflicting row
   * already exists, Room's insertAndReturnId returns -1, so a caller can treat a negative result
   * as "already present".
   */
  public override suspend fun insertIfAbsent(transfer: TransferEntity): Long =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransferEntity.insertAndReturnId(_connection, transfer)
  }

  /**
   * Moves a row to PAUSED and records why, but only if it is currently PENDING or RUNNING.
   * Example: a RUNNING row becomes PAUSED and the call returns 1. A call on a row that is already
   * PAUSED, DONE or missing returns 0 and changes nothing. The status guard lives in the SQL, so
   * the check and the write are a single statement.
   */
  public override suspend fun pauseWithReason(
    id: String,
    reason: String,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET status = 'PAUSED', pause_reason = ?, updated_at = ?
        |        WHERE id = ? AND status IN ('PENDING', 'RUNNING')
        |    
        """.trimMargin()
    // Each call prepares a fresh statement on the borrowed connection. The finally block closes it
    // even when step() throws, so no prepared statement outlives the call.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Placeholders are numbered from 1 in the order they appear in the SQL: reason, then now, then
    // id.
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, reason)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
      // getTotalChangedRows reads SQLite's change count for the most recent statement on this
      // connection. It therefore has to run right after step() and on the same connection, or it
      // would report some other statement's count.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Leaves PAUSED for PENDING, clears pause_reason and sets next_retry_at to 0. Rows in any other
   * status are left alone and the call returns 0. With next_retry_at at 0, the row is picked by
   * findNextPendingByPriority for any now of 0 or more. findDueRetries skips it, because that
   * query requires next_retry_at > 0.
   */
  public override suspend fun resumeFromPause(id: String, now: Long): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET status = 'PENDING', pause_reason = NULL, next_retry_at = 0, updated_at = ?
        |        WHERE id = ? AND status = 'PAUSED'
        |    
        """.trimMargin()
    // Two placeholders: now for updated_at first, then id for the WHERE clause.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, now)
    _argIndex = 2
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Compare-and-set on status. The row changes only if its stored status still equals
   * expectedStatus, so two workers racing on the same id cannot both win. Example: stored RUNNING,
   * with expected RUNNING and new DONE, returns 1. A second call with the same arguments then
   * finds DONE, not RUNNING, and returns 0.
   */
  public override suspend fun casStatus(
    id: String,
    expectedStatus: String,
    newStatus: String,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET status = ?, updated_at = ?
        |        WHERE id = ? AND status = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // newStatus binds before expectedStatus because SET comes before WHERE in the SQL text.
    // Swapping the two bind calls would invert the transition.
    _stmt.bindText(_argIndex, newStatus)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    _argIndex = 4
    _stmt.bindText(_argIndex, expectedStatus)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Puts a row back in PENDING with a retry time, again only from expectedStatus. Example: a
   * RUNNING row with nextRetryAt 5000 becomes PENDING, is skipped by findNextPendingByPriority
   * while now < 5000, and is returned by findDueRetries once now >= 5000. A row whose status has
   * already moved on returns 0.
   */
  public override suspend fun scheduleRetry(
    id: String,
    expectedStatus: String,
    nextRetryAt: Long,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET status = 'PENDING', next_retry_at = ?, updated_at = ?
        |        WHERE id = ? AND status = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Positions 1 and 2 are both Longs (retry time, then updated_at); the two text values follow,
    // id and then expectedStatus.
    _stmt.bindLong(_argIndex, nextRetryAt)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    _argIndex = 4
    _stmt.bindText(_argIndex, expectedStatus)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes progress counters without any status guard, so it also updates PAUSED or terminal rows.
   * It returns Unit, so a caller cannot tell whether the id matched a row.
   */
  public override suspend fun updateProgress(
    id: String,
    bytes: Long,
    total: Long?,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET bytes_transferred = ?, total_bytes = ?, updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, bytes)
    _argIndex = 2
    // A null total overwrites any previously stored total with NULL rather than keeping the old
    // value, so callers that know the size must pass it on every progress update.
    if (total == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindLong(_argIndex, total)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, now)
    _argIndex = 4
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores the etag and bumps updated_at for the row with this id, whatever its status. It has no
   * row count to return, and an unknown id is a silent no-op.
   */
  public override suspend fun updateEtag(
    id: String,
    etag: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE transfers SET etag = ?, updated_at = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, etag)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Updates only the transfer row's local_path. The attachments table has its own local_path,
   * which observeHistoryRows exposes as row_local_path, and this call does not touch it.
   */
  public override suspend fun updateLocalPath(
    id: String,
    localPath: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE transfers SET local_path = ?, updated_at = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, localPath)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * attempt_count is raised by SQL arithmetic inside the UPDATE, so the read and the write happen
   * in one statement. Two calls in a row add 2, without a separate read that could go stale.
   */
  public override suspend fun incrementAttempt(id: String, now: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET attempt_count = attempt_count + 1, last_attempt_at = ?, updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // The same timestamp is bound twice, so last_attempt_at and updated_at are always equal after
    // this call.
    _stmt.bindLong(_argIndex, now)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Records a terminal reason but leaves status as it is. A non-null terminal_reason alone removes
   * the row from findNextPendingByPriority, findDueRetries, findRetryable and
   * promoteToCriticalInChat. The purge methods and deleteTerminalByIds select by status instead,
   * so they still see it only once its status is DONE, FAILED or CANCELLED.
   */
  public override suspend fun markTerminal(
    id: String,
    reason: String,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET terminal_reason = ?, updated_at = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, reason)
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets a new priority only if it differs from the stored one, so the return value reports a real
   * change. Example: a stored priority 2 with priority 2 passed returns 0 and leaves updated_at
   * untouched, while priority 1 passed returns 1 and updates both columns.
   */
  public override suspend fun updatePriority(
    id: String,
    priority: Int,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET priority = ?, updated_at = ?
        |        WHERE id = ? AND priority != ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // The same priority is bound at position 1 for SET and at position 4 for the priority != ?
    // guard.
    _stmt.bindLong(_argIndex, priority.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, now)
    _argIndex = 3
    _stmt.bindText(_argIndex, id)
    _argIndex = 4
    _stmt.bindLong(_argIndex, priority.toLong())
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Caps priority at 1 for one PENDING or PAUSED row. Priorities 0 and 1 are left unchanged
   * because of priority > 1. Example: a PENDING row at 3 becomes 1 and the call returns 1; the
   * same row at 0 returns 0; a RUNNING row at 3 also returns 0, because RUNNING is not in the
   * allowed statuses.
   */
  public override suspend fun applyUserOverrideCeiling(
    id: String,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET priority = 1, updated_at = ?
        |        WHERE id = ?
        |          AND priority > 1
        |          AND status IN ('PENDING', 'PAUSED')
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, now)
    _argIndex = 2
    _stmt.bindText(_argIndex, id)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets priority 0 on every PENDING or PAUSED row of the chat that has no terminal_reason.
   * RUNNING rows keep their priority. The return value counts matching rows, including ones that
   * were already at 0, since the SQL does not check the old value.
   */
  public override suspend fun promoteToCriticalInChat(chatId: String, now: Long): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET priority = 0, updated_at = ?
        |        WHERE chat_id = ?
        |          AND status IN ('PENDING', 'PAUSED')
        |          AND terminal_reason IS NULL
        |    
        """.trimMargin()
    // Only two placeholders: now for updated_at, then chatId for the WHERE clause.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, now)
    _argIndex = 2
    _stmt.bindText(_argIndex, chatId)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lowers priority 0 to 1 for PENDING or PAUSED rows of chatId, skipping any id returned by the
   * subquery, which is keyed on newChatId. Returns the changed-row count. When newChatId equals
   * chatId, every candidate row is also in the subquery, so nothing changes and 0 is returned.
   */
  public override suspend fun demoteCriticalInChat(
    chatId: String,
    newChatId: String,
    now: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE transfers
        |        SET priority = 1, updated_at = ?
        |        WHERE chat_id = ?
        |          AND priority = 0
        |          AND status IN ('PENDING', 'PAUSED')
        |          AND id NOT IN (SELECT id FROM transfers WHERE chat_id = ? AND priority = 0)
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binding order follows the SQL text: now for updated_at, chatId for the outer WHERE, and
    // newChatId for the subquery.
    _stmt.bindLong(_argIndex, now)
    _argIndex = 2
    _stmt.bindText(_argIndex, chatId)
    _argIndex = 3
    _stmt.bindText(_argIndex, newChatId)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built on every call because the number of placeholders depends on ids.size. Only
   * rows whose id is listed and whose status is DONE, FAILED or CANCELLED are deleted. Example:
   * ids [a, b, c] where b is RUNNING produces IN (?,?,?), deletes a and c, and returns 2.
   */
  public override suspend fun deleteTerminalByIds(ids: List<String>): Int {
    return performSuspending(__db, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM transfers WHERE id IN (")
      val _inputSize: Int = ids.size
      // appendPlaceholders writes ids.size comma-separated question marks. For an empty list it
      // writes none, and SQLite accepts the empty IN () as matching nothing, so the call returns
      // 0.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(") AND status IN ('DONE', 'FAILED', 'CANCELLED')")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      // Ids are bound in list order starting at position 1, matching the placeholders just
      // written. Repeated ids simply bind the same value twice.
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes DONE, FAILED and CANCELLED rows last touched strictly before threshold and returns how
   * many were removed. Example: with threshold 1000, a DONE row whose updated_at is 999 is
   * deleted, while one at exactly 1000 is kept.
   */
  public override suspend fun purgeTerminalOlderThan(threshold: Long): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM transfers WHERE status IN ('DONE', 'FAILED', 'CANCELLED') AND updated_at < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, threshold)
    try {
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * A narrower purge: only DONE rows go, so FAILED and CANCELLED rows survive whatever their age.
   * It returns Unit, so the number of deleted rows is not reported.
   */
  public override suspend fun purgeCompletedOlderThan(threshold: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM transfers WHERE status = 'DONE' AND updated_at < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, threshold)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is fixed, so it is built outside the block. performSuspending runs read-only and
   * without a transaction (true, false), unlike the writes above.
   */
  public override suspend fun getById(id: String): TransferEntity? {
    val _sql: String = "SELECT * FROM transfers WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      try {
        // Columns are located by name rather than by position in SELECT *. getColumnIndexOrThrow
        // fails fast if the table lacks a column this mapping needs, instead of reading the wrong
        // one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: TransferEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          // Narrowed from Long to Int. Values are only written through the Int-typed entity and
          // the priority setters, so they stay within Int range.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Arguments are passed by position, so their order must match TransferEntity's
          // constructor parameters exactly. A reordered property in the entity would silently swap
          // same-typed values here.
          _result = TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks one runnable row. It must be PENDING, have no terminal_reason, and have next_retry_at at
   * or before now. The lowest priority number wins, and ties go to the oldest updated_at. Example:
   * (priority 1, updated 100) and (priority 0, updated 500) yield the priority-0 row. Between two
   * priority-0 rows, the one updated at 100 beats the one at 500.
   */
  public override suspend fun findNextPendingByPriority(now: Long): TransferEntity? {
    val _sql: String = """
        |
        |        SELECT * FROM transfers
        |        WHERE status = 'PENDING' AND terminal_reason IS NULL AND next_retry_at <= ?
        |        ORDER BY priority ASC, updated_at ASC
        |        LIMIT 1
        |    
        """.trimMargin()
    // A single read-only pass. Nothing here claims the returned row, so a caller that wants it
    // exclusively must move it through casStatus afterwards and check the result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      try {
        // Same name-based column lookup as getById. If a column is renamed, every mapping in this
        // class needs the same change.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: TransferEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists PENDING rows that have a real retry time (next_retry_at > 0) that is due by now, lowest
   * priority first and then earliest due. Example with now 1000: next_retry_at 0 is excluded, 900
   * is included, 1100 is excluded. At most limit rows are returned.
   */
  public override suspend fun findDueRetries(now: Long, limit: Int): List<TransferEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM transfers
        |        WHERE status = 'PENDING'
        |          AND terminal_reason IS NULL
        |          AND next_retry_at > 0
        |          AND next_retry_at <= ?
        |        ORDER BY priority ASC, next_retry_at ASC
        |        LIMIT ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      _argIndex = 2
      // The limit is bound as a Long. In SQLite a negative LIMIT means no upper bound, and 0
      // returns an empty list.
      _stmt.bindLong(_argIndex, limit.toLong())
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<TransferEntity> = mutableListOf()
        // Unlike the single-row reads, this loops until step() returns false and collects every
        // row. No match gives an empty list, never null.
        while (_stmt.step()) {
          val _item: TransferEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits PENDING and RUNNING rows for one chat and re-emits whenever the transfers table changes.
   * PAUSED rows are not included. Without ORDER BY, the order of the list is whatever SQLite
   * returns.
   */
  public override fun observeActiveInChat(chatId: String): Flow<List<TransferEntity>> {
    val _sql: String = "SELECT * FROM transfers WHERE chat_id = ? AND status IN ('PENDING','RUNNING')"
    // createFlow reruns this block after any write to the listed tables, not just writes to this
    // chat. Each emission is a new, fully decoded list.
    return createFlow(__db, false, arrayOf("transfers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatId)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // A fresh list is built on every rerun, so earlier emissions are not mutated when the
        // query runs again.
        val _result: MutableList<TransferEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransferEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every transfer, terminal ones included, most recently updated first. It reruns after any
   * change to transfers.
   */
  public override fun observeAll(): Flow<List<TransferEntity>> {
    val _sql: String = "SELECT * FROM transfers ORDER BY updated_at DESC"
    // No arguments are bound, so the statement is stepped straight after prepare.
    return createFlow(__db, false, arrayOf("transfers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: MutableList<TransferEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransferEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Joins each transfer to its attachment and chat. LEFT JOIN keeps transfers whose attachment or
   * chat row is missing, with NULL in the row_ columns. Results are newest-updated first.
   */
  public override fun observeHistoryRows(): Flow<List<TransferHistoryRow>> {
    val _sql: String =
        "SELECT t.*, a.message_id AS row_message_id, a.file_name AS row_file_name, a.mime_type AS row_mime_type, a.local_path AS row_local_path, c.name AS row_chat_name, c.isGroup AS row_is_group FROM transfers t LEFT JOIN attachments a ON a.id = t.attachment_id LEFT JOIN chats c ON c.id = t.chat_id ORDER BY t.updated_at DESC"
    // attachments and chats are observed as well, so renaming a chat or changing an attachment's
    // file name re-emits the history even when no transfer changed.
    return createFlow(__db, false, arrayOf("transfers","attachments","chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Plain names such as id and local_path resolve to the transfer's columns, because the
        // joined tables only contribute columns under their row_ aliases.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfRowMessageId: Int = getColumnIndexOrThrow(_stmt, "row_message_id")
        val _columnIndexOfRowFileName: Int = getColumnIndexOrThrow(_stmt, "row_file_name")
        val _columnIndexOfRowMimeType: Int = getColumnIndexOrThrow(_stmt, "row_mime_type")
        // The attachment's local_path is aliased to row_local_path so it does not collide with the
        // transfer's own local_path column in the same result.
        val _columnIndexOfRowLocalPath: Int = getColumnIndexOrThrow(_stmt, "row_local_path")
        val _columnIndexOfRowChatName: Int = getColumnIndexOrThrow(_stmt, "row_chat_name")
        val _columnIndexOfRowIsGroup: Int = getColumnIndexOrThrow(_stmt, "row_is_group")
        val _result: MutableList<TransferHistoryRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransferHistoryRow
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The transfer part is built with the same field order as the other reads, then wrapped
          // with the joined extras below.
          val _tmpTransfer: TransferEntity = TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
          // Each joined column may be NULL, either because the source value is NULL or because the
          // LEFT JOIN found no row, so every one is read as nullable.
          val _tmpRowMessageId: String?
          if (_stmt.isNull(_columnIndexOfRowMessageId)) {
            _tmpRowMessageId = null
          } else {
            _tmpRowMessageId = _stmt.getText(_columnIndexOfRowMessageId)
          }
          val _tmpRowFileName: String?
          if (_stmt.isNull(_columnIndexOfRowFileName)) {
            _tmpRowFileName = null
          } else {
            _tmpRowFileName = _stmt.getText(_columnIndexOfRowFileName)
          }
          val _tmpRowMimeType: String?
          if (_stmt.isNull(_columnIndexOfRowMimeType)) {
            _tmpRowMimeType = null
          } else {
            _tmpRowMimeType = _stmt.getText(_columnIndexOfRowMimeType)
          }
          val _tmpRowLocalPath: String?
          if (_stmt.isNull(_columnIndexOfRowLocalPath)) {
            _tmpRowLocalPath = null
          } else {
            _tmpRowLocalPath = _stmt.getText(_columnIndexOfRowLocalPath)
          }
          val _tmpRowChatName: String?
          if (_stmt.isNull(_columnIndexOfRowChatName)) {
            _tmpRowChatName = null
          } else {
            _tmpRowChatName = _stmt.getText(_columnIndexOfRowChatName)
          }
          // isGroup is stored as an integer: 0 becomes false, any other value becomes true, and
          // NULL (for example, no matching chat) becomes null rather than false.
          val _tmpRowIsGroup: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfRowIsGroup)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfRowIsGroup).toInt()
          }
          _tmpRowIsGroup = _tmp?.let { it != 0 }
          _item =
              TransferHistoryRow(_tmpTransfer,_tmpRowMessageId,_tmpRowFileName,_tmpRowMimeType,_tmpRowLocalPath,_tmpRowChatName,_tmpRowIsGroup)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether any PENDING, RUNNING or PAUSED row with priority 0 belongs to a chat other
   * than chatId. Example: a chat X row at priority 0 and RUNNING makes the call with chatId Y
   * return true and the call with chatId X return false. Rows in terminal statuses never count.
   */
  public override suspend fun hasCriticalOutside(chatId: String): Boolean {
    val _sql: String = """
        |
        |        SELECT EXISTS(
        |            SELECT 1 FROM transfers
        |            WHERE priority = 0
        |              AND chat_id != ?
        |              AND status IN ('PENDING', 'RUNNING', 'PAUSED')
        |        )
        |    
        """.trimMargin()
    // Read-only and outside a transaction, like the other one-shot reads. A concurrent write may
    // land right after this answer is computed.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatId)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // SELECT EXISTS yields a single unnamed column, so it is read by position 0. SQLite
          // returns 1 or 0, and any nonzero value maps to true.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // EXISTS always produces one row, so this branch is only a default that keeps _result
          // definitely assigned.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks a transfer up by attachment instead of by id. LIMIT 1 with no ORDER BY means that if
   * several transfers share an attachment_id, which one is returned is not defined by the query.
   */
  public override suspend fun getByAttachmentId(attachmentId: String): TransferEntity? {
    val _sql: String = "SELECT * FROM transfers WHERE attachment_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, attachmentId)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _result: TransferEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the transfer for an attachment and re-emits on any change to transfers. The query has no
   * LIMIT, but only the first row stepped is decoded; with several matches and no ORDER BY, that
   * row is whichever SQLite returns first.
   */
  public override fun observeByAttachment(attachmentId: String): Flow<TransferEntity?> {
    val _sql: String = "SELECT * FROM transfers WHERE attachment_id = ?"
    return createFlow(__db, false, arrayOf("transfers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, attachmentId)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // A Flow of a nullable entity: it emits null while no transfer exists for the attachment,
        // then emits the row once one is inserted.
        val _result: TransferEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every PENDING or FAILED row with no terminal_reason, in no defined order. Unlike
   * findDueRetries, it ignores next_retry_at and has no limit, so rows scheduled for later are
   * included.
   */
  public override suspend fun findRetryable(): List<TransferEntity> {
    val _sql: String =
        "SELECT * FROM transfers WHERE status IN ('PENDING','FAILED') AND terminal_reason IS NULL"
    // The whole result is read inside one read-only connection borrow. A large table is therefore
    // decoded into memory in one go.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAttachmentId: Int = getColumnIndexOrThrow(_stmt, "attachment_id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPauseReason: Int = getColumnIndexOrThrow(_stmt, "pause_reason")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "next_retry_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfBytesTransferred: Int = getColumnIndexOrThrow(_stmt, "bytes_transferred")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "total_bytes")
        val _columnIndexOfEtag: Int = getColumnIndexOrThrow(_stmt, "etag")
        val _columnIndexOfAttemptCount: Int = getColumnIndexOrThrow(_stmt, "attempt_count")
        val _columnIndexOfLastAttemptAt: Int = getColumnIndexOrThrow(_stmt, "last_attempt_at")
        val _columnIndexOfTerminalReason: Int = getColumnIndexOrThrow(_stmt, "terminal_reason")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        // Starts empty, so a table with no retryable rows yields an empty list.
        val _result: MutableList<TransferEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransferEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentId: String
          _tmpAttachmentId = _stmt.getText(_columnIndexOfAttachmentId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpDirection: String
          _tmpDirection = _stmt.getText(_columnIndexOfDirection)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPauseReason: String?
          if (_stmt.isNull(_columnIndexOfPauseReason)) {
            _tmpPauseReason = null
          } else {
            _tmpPauseReason = _stmt.getText(_columnIndexOfPauseReason)
          }
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocalPath: String
          _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          val _tmpBytesTransferred: Long
          _tmpBytesTransferred = _stmt.getLong(_columnIndexOfBytesTransferred)
          val _tmpTotalBytes: Long?
          if (_stmt.isNull(_columnIndexOfTotalBytes)) {
            _tmpTotalBytes = null
          } else {
            _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          }
          val _tmpEtag: String?
          if (_stmt.isNull(_columnIndexOfEtag)) {
            _tmpEtag = null
          } else {
            _tmpEtag = _stmt.getText(_columnIndexOfEtag)
          }
          val _tmpAttemptCount: Int
          _tmpAttemptCount = _stmt.getLong(_columnIndexOfAttemptCount).toInt()
          val _tmpLastAttemptAt: Long
          _tmpLastAttemptAt = _stmt.getLong(_columnIndexOfLastAttemptAt)
          val _tmpTerminalReason: String?
          if (_stmt.isNull(_columnIndexOfTerminalReason)) {
            _tmpTerminalReason = null
          } else {
            _tmpTerminalReason = _stmt.getText(_columnIndexOfTerminalReason)
          }
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item =
              TransferEntity(_tmpId,_tmpAttachmentId,_tmpChatId,_tmpDirection,_tmpStatus,_tmpPauseReason,_tmpNextRetryAt,_tmpPriority,_tmpUrl,_tmpLocalPath,_tmpBytesTransferred,_tmpTotalBytes,_tmpEtag,_tmpAttemptCount,_tmpLastAttemptAt,_tmpTerminalReason,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room asks the DAO implementation which type converters it needs. Every column here maps
   * directly to String, Long, Int or the Int-encoded Boolean, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
