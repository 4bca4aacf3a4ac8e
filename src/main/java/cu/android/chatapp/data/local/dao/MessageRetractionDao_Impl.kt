/*
 * Implements MessageRetractionDao on a RoomDatabase by preparing SQLite statements directly and
 * mapping each row into a MessageRetractionEntity by hand. Every method runs through
 * performSuspending. The two lookups pass read-only with no transaction, while the upsert and both
 * deletes pass writable inside a transaction. The upsert reuses one adapter pair built in init.
 * Each query prepares its own statement per call and closes it in a finally block, so a failed
 * bind or read does not leave it open.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import cu.android.chatapp.data.local.entity.MessageRetractionEntity

import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class MessageRetractionDao_Impl(
  __db: RoomDatabase,
) : MessageRetractionDao {
  /**
   * Database handle shared by all methods; each call gets its connection from it through
   * performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an insert with an update matched on targetMessageId, so writing a retraction that
   * conflicts with an existing row replaces that row instead of failing.
   */
  private val __upsertAdapterOfMessageRetractionEntity: EntityUpsertAdapter<MessageRetractionEntity>
  init {
    this.__db = __db
    // Parameter positions follow the column list in the INSERT text, so reordering one without the
    // other stores values in the wrong columns.
    this.__upsertAdapterOfMessageRetractionEntity = EntityUpsertAdapter<MessageRetractionEntity>(object : EntityInsertAdapter<MessageRetractionEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `message_retractions` (`targetMessageId`,`chatId`,`retractedBy`,`isRetractedByModerator`,`retractedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MessageRetractionEntity) {
        statement.bindText(1, entity.targetMessageId)
        statement.bindText(2, entity.chatId)
        val _tmpRetractedBy: String? = entity.retractedBy
        // A missing retractedBy is stored as SQL NULL rather than text, and the reads below turn
        // NULL back into null.
        if (_tmpRetractedBy == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRetractedBy)
        }
        // SQLite has no boolean type, so the moderator flag is written as 1 or 0, and the reads
        // treat any nonzero value as true.
        val _tmp: Int = if (entity.isRetractedByModerator) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.retractedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<MessageRetractionEntity>() {
      protected override fun createQuery(): String = "UPDATE `message_retractions` SET `targetMessageId` = ?,`chatId` = ?,`retractedBy` = ?,`isRetractedByModerator` = ?,`retractedAt` = ? WHERE `targetMessageId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MessageRetractionEntity) {
        statement.bindText(1, entity.targetMessageId)
        statement.bindText(2, entity.chatId)
        val _tmpRetractedBy: String? = entity.retractedBy
        if (_tmpRetractedBy == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRetractedBy)
        }
        val _tmp: Int = if (entity.isRetractedByModerator) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindLong(5, entity.retractedAt)
        // The sixth parameter feeds the WHERE clause, so the update hits the row whose
        // targetMessageId equals the entity's own; positions 1 to 5 repeat the insert binding.
        statement.bindText(6, entity.targetMessageId)
      }
    })
  }

  /**
   * Writable and inside a transaction, so the adapter's insert and any follow-up update it
   * triggers run as one unit.
   */
  public override suspend fun upsert(retraction: MessageRetractionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMessageRetractionEntity.upsert(_connection, retraction)
  }

  public override suspend fun getByTargetMessageId(messageId: String): MessageRetractionEntity? {
    val _sql: String = "SELECT * FROM message_retractions WHERE targetMessageId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        // Indices are looked up by name because the query uses SELECT *; a renamed or dropped
        // column makes this throw instead of reading the wrong field.
        val _columnIndexOfTargetMessageId: Int = getColumnIndexOrThrow(_stmt, "targetMessageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt, "isRetractedByModerator")
        val _columnIndexOfRetractedAt: Int = getColumnIndexOrThrow(_stmt, "retractedAt")
        val _result: MessageRetractionEntity?
        if (_stmt.step()) {
          val _tmpTargetMessageId: String
          _tmpTargetMessageId = _stmt.getText(_columnIndexOfTargetMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp != 0
          val _tmpRetractedAt: Long
          _tmpRetractedAt = _stmt.getLong(_columnIndexOfRetractedAt)
          _result = MessageRetractionEntity(
            targetMessageId = _tmpTargetMessageId,
            chatId = _tmpChatId,
            retractedBy = _tmpRetractedBy,
            isRetractedByModerator = _tmpIsRetractedByModerator,
            retractedAt = _tmpRetractedAt,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getByChatId(chatId: String): List<MessageRetractionEntity> {
    val _sql: String = "SELECT * FROM message_retractions WHERE chatId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfTargetMessageId: Int = getColumnIndexOrThrow(_stmt, "targetMessageId")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt, "isRetractedByModerator")
        val _columnIndexOfRetractedAt: Int = getColumnIndexOrThrow(_stmt, "retractedAt")
        val _result: MutableList<MessageRetractionEntity> = mutableListOf()
        // Each step advances one row; a chat with no retractions yields an empty list, never null.
        while (_stmt.step()) {
          val _item: MessageRetractionEntity
          val _tmpTargetMessageId: String
          _tmpTargetMessageId = _stmt.getText(_columnIndexOfTargetMessageId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp != 0
          val _tmpRetractedAt: Long
          _tmpRetractedAt = _stmt.getLong(_columnIndexOfRetractedAt)
          _item = MessageRetractionEntity(
            targetMessageId = _tmpTargetMessageId,
            chatId = _tmpChatId,
            retractedBy = _tmpRetractedBy,
            isRetractedByModerator = _tmpIsRetractedByModerator,
            retractedAt = _tmpRetractedAt,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears retractions of every chat at once, inside a transaction like the other writes.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM message_retractions"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the given chat's rows; an unknown chatId deletes nothing and does not fail.
   */
  public override suspend fun deleteByChatId(chatId: String): Unit {
    val _sql: String = "DELETE FROM message_retractions WHERE chatId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every field maps straight to a TEXT or INTEGER column.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
