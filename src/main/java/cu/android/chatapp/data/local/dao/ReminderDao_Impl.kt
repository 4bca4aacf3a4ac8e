/*
 * Stores and queries reminders through Room's statement API. Writes take a writable connection
 * inside a transaction: insert goes through the insert adapter, and every UPDATE or DELETE goes
 * through __execute. One-shot reads use a read-only connection. Flow reads are built by
 * __observeList and re-run their query whenever the reminders table changes. Every row read goes
 * through __readList and the entity converter, so any change to the entity's columns must be made
 * in both the adapter and the converter.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.ReminderEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Access to the reminders table. A reminder's key column is id.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ReminderDao_Impl(
  __db: RoomDatabase,
) : ReminderDao {
  /**
   * The database every query and write runs against; it is shared by the insert adapter's caller,
   * __execute, __observeList and the one-shot reads.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfReminderEntity: EntityInsertAdapter<ReminderEntity>

  init {
    this.__db = __db
    // Built once and reused for every insert. Its SQL column order and the bind indexes below must
    // stay in step.
    this.__insertAdapterOfReminderEntity = object : EntityInsertAdapter<ReminderEntity>() {
      // REPLACE deletes a row with the same id before inserting, and that delete cascades to the
      // reminder's participants.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminders` (`id`,`chatId`,`title`,`description`,`dueDate`,`createdByJid`,`isCompleted`,`location`,`notified24h`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds indexes 1 to 10 in the INSERT's column order. Booleans are stored as 1 or 0, so
      // isCompleted = true binds 1, and a null description or location binds SQL NULL rather than
      // text.
      protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        statement.bindLong(5, entity.dueDate)
        statement.bindText(6, entity.createdByJid)
        statement.bindLong(7, if (entity.isCompleted) 1L else 0L)
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLocation)
        }
        statement.bindLong(9, if (entity.notified24h) 1L else 0L)
        statement.bindLong(10, entity.createdAt)
      }
    }
  }

  /**
   * Has no parameters, so the bind lambda is empty. The flow emits the whole sorted list again
   * after any write to reminders, including writes to rows it does not return.
   */
  public override fun getPendingReminders(): Flow<List<ReminderEntity>> =
      __observeList("SELECT * FROM reminders WHERE isCompleted = 0 ORDER BY dueDate ASC") { }

  /**
   * BETWEEN includes both ends: with 1000 and 2000, reminders due at 1000 and at 2000 are both
   * returned. If startMs is greater than endMs, the list is empty. There is no ORDER BY, so the
   * row order is whatever SQLite returns.
   */
  public override fun getRemindersBetween(startMs: Long, endMs: Long): Flow<List<ReminderEntity>> =
      __observeList("SELECT * FROM reminders WHERE dueDate BETWEEN ? AND ?") { _stmt ->
    _stmt.bindLong(1, startMs)
    _stmt.bindLong(2, endMs)
  }

  public override fun getReminders(chatId: String): Flow<List<ReminderEntity>> =
      __observeList("SELECT * FROM reminders WHERE chatId = ? ORDER BY dueDate ASC") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * Steps only once. id is the primary key, so at most one row matches, and an unknown id gives
   * null.
   */
  public override suspend fun getReminder(reminderId: String): ReminderEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM reminders WHERE id = ?").use { _stmt ->
      _stmt.bindText(1, reminderId)
      if (_stmt.step()) __entityStatementConverter_ReminderEntity(_stmt) else null
    }
  }

  /**
   * Because the adapter uses REPLACE, inserting an existing id overwrites that reminder.
   */
  public override suspend fun insert(reminder: ReminderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insert(_connection, reminder)
  }

  /**
   * Changes only the editable fields. isCompleted, notified24h and createdAt keep their values, so
   * a reminder already notified stays notified even if dueDate moves. An unknown reminderId
   * updates no row and raises no error.
   */
  public override suspend fun update(
    reminderId: String,
    title: String,
    description: String?,
    dueDate: Long,
    location: String?,
  ): Unit = __execute("UPDATE reminders SET title = ?, description = ?, dueDate = ?, location = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, title)
    // A null description or location is written as SQL NULL, clearing any earlier text.
    if (description == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindText(2, description)
    }
    _stmt.bindLong(3, dueDate)
    if (location == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindText(4, location)
    }
    _stmt.bindText(5, reminderId)
  }

  /**
   * Once set, the row drops out of every query that filters on isCompleted = 0, including the
   * pending flow and both due-reminder reads.
   */
  public override suspend fun markAsCompleted(reminderId: String): Unit =
      __execute("UPDATE reminders SET isCompleted = 1 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, reminderId)
  }

  /**
   * Deleting an id that does not exist is a no-op.
   */
  public override suspend fun delete(reminderId: String): Unit =
      __execute("DELETE FROM reminders WHERE id = ?") { _stmt ->
    _stmt.bindText(1, reminderId)
  }

  /**
   * Includes overdue reminders of any age, and applies no ordering.
   */
  public override suspend fun getPendingDueReminders(now: Long): List<ReminderEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM reminders WHERE isCompleted = 0 AND dueDate <= ?").use { _stmt ->
      _stmt.bindLong(1, now)
      __readList(_stmt)
    }
  }

  /**
   * The table has no per-reminder opt-in column, so every pending reminder not yet notified in the
   * window counts.
   */
  public override suspend fun getPendingRemindersDueWithin24h(now: Long, dueIn24h: Long): List<ReminderEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM reminders WHERE isCompleted = 0 AND notified24h = 0 AND dueDate <= ? AND dueDate > ?").use { _stmt ->
      _stmt.bindLong(1, dueIn24h)
      // The window is open at now and closed at dueIn24h. With now = 0 and dueIn24h = 86400000, a
      // reminder due at 0 is excluded and one due at 86400000 is included.
      _stmt.bindLong(2, now)
      __readList(_stmt)
    }
  }

  /**
   * After this is set, the reminder is no longer returned by getPendingRemindersDueWithin24h, so
   * each reminder is picked up once per window unless the flag is cleared.
   */
  public override suspend fun markNotified24h(reminderId: String): Unit =
      __execute("UPDATE reminders SET notified24h = 1 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, reminderId)
  }

  /**
   * Runs a single write statement with one step() and ignores the result, so callers cannot tell
   * how many rows changed.
   */
  private suspend fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      _stmt.step()
    }
  }

  /**
   * The flow runs the block on first collection and again on each invalidation of reminders. _bind
   * is called on every run because each run prepares a fresh statement.
   */
  private fun __observeList(_sql: String, _bind: (SQLiteStatement) -> Unit): Flow<List<ReminderEntity>> =
      createFlow(__db, false, arrayOf("reminders")) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      __readList(_stmt)
    }
  }

  /**
   * Steps until the cursor is exhausted, so no matching rows gives an empty list, never null.
   */
  private fun __readList(_stmt: SQLiteStatement): List<ReminderEntity> {
    val _result: MutableList<ReminderEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(__entityStatementConverter_ReminderEntity(_stmt))
    }
    return _result
  }

  /**
   * Column indexes are looked up by name on every row, so the order of SELECT * does not matter. A
   * missing column throws. Any non-zero integer in isCompleted or notified24h reads as true.
   */
  private fun __entityStatementConverter_ReminderEntity(statement: SQLiteStatement): ReminderEntity {
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(statement, "description")
    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(statement, "location")
    return ReminderEntity(
      statement.getText(getColumnIndexOrThrow(statement, "id")),
      statement.getText(getColumnIndexOrThrow(statement, "chatId")),
      statement.getText(getColumnIndexOrThrow(statement, "title")),
      if (statement.isNull(_columnIndexOfDescription)) null else statement.getText(_columnIndexOfDescription),
      statement.getLong(getColumnIndexOrThrow(statement, "dueDate")),
      statement.getText(getColumnIndexOrThrow(statement, "createdByJid")),
      statement.getLong(getColumnIndexOrThrow(statement, "isCompleted")).toInt() != 0,
      if (statement.isNull(_columnIndexOfLocation)) null else statement.getText(_columnIndexOfLocation),
      statement.getLong(getColumnIndexOrThrow(statement, "notified24h")).toInt() != 0,
      statement.getLong(getColumnIndexOrThrow(statement, "createdAt")),
    )
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to a built-in SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
