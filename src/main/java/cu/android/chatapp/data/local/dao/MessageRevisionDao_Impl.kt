/*
 * Implements the message-revision DAO over Room by preparing and stepping SQLite statements
 * directly rather than through generated queries. Each suspending method hands its work to
 * performSuspending with the database: reads pass (true, false) and writes pass (false, true).
 * Inside that block the method binds the message or revision id as parameter 1, reads result
 * columns by index and closes the statement in a finally block. Inserts reuse one adapter built in
 * init, so its SQL and binding logic exist once per DAO instance.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.MessageRevisionEntity
import kotlin.reflect.KClass

@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName")
public class MessageRevisionDao_Impl(
  __db: RoomDatabase,
) : MessageRevisionDao() {
  /**
   * Database that every method hands to performSuspending to obtain a connection.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfMessageRevisionEntity:
      EntityInsertAdapter<MessageRevisionEntity>

  init {
    this.__db = __db
    // INSERT OR IGNORE makes SQLite skip, without an error, a row that would break a uniqueness
    // constraint instead of replacing the existing row.
    this.__insertAdapterOfMessageRevisionEntity = object : EntityInsertAdapter<MessageRevisionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `message_revisions` (`id`,`messageId`,`body`,`editedAt`,`editedBy`) VALUES (?,?,?,?,?)"

      // Bind indexes 1–5 must follow the column list in createQuery exactly; reordering either
      // side would store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: MessageRevisionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.body)
        statement.bindLong(4, entity.editedAt)
        // editedBy is the only nullable column, so a null must go through bindNull rather than
        // bindText.
        val _tmpEditedBy: String? = entity.editedBy
        if (_tmpEditedBy == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEditedBy)
        }
      }
    }
  }

  /**
   * Runs as a write and returns whatever id the shared adapter reports for the inserted revision.
   */
  public override suspend fun insertRevision(revision: MessageRevisionEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMessageRevisionEntity.insertAndReturnId(_connection, revision)
  }

  /**
   * COUNT(*) always yields one row, so step() normally succeeds and the else branch only covers an
   * empty result; three revisions for a message return 3, and an unknown messageId returns 0.
   */
  public override suspend fun countRevisions(messageId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM message_revisions WHERE messageId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * step() executes the DELETE; an id that matches no row changes nothing and raises no error.
   */
  public override suspend fun deleteRevision(revisionId: String) {
    val _sql: String = "DELETE FROM message_revisions WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, revisionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * EXISTS yields 0 or 1, which is mapped to a Boolean through `!= 0`; a present id gives 1 and so
   * true.
   */
  public override suspend fun exists(revisionStanzaId: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM message_revisions WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, revisionStanzaId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a message's revisions newest first by editedAt, or an empty list when none exist.
   */
  public override suspend fun getRevisions(messageId: String): List<MessageRevisionEntity> {
    val _sql: String = "SELECT * FROM message_revisions WHERE messageId = ? ORDER BY editedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        // Because the query is SELECT *, column positions are resolved by name once before the
        // loop; a missing column throws here instead of producing a half-read row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfEditedBy: Int = getColumnIndexOrThrow(_stmt, "editedBy")
        val _result: MutableList<MessageRevisionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageRevisionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpEditedAt: Long
          _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          // A NULL editedBy must be tested with isNull, because getText cannot represent NULL as a
          // Kotlin null.
          val _tmpEditedBy: String?
          if (_stmt.isNull(_columnIndexOfEditedBy)) {
            _tmpEditedBy = null
          } else {
            _tmpEditedBy = _stmt.getText(_columnIndexOfEditedBy)
          }
          // Constructor arguments are positional, so their order must match
          // MessageRevisionEntity's parameter order.
          _item = MessageRevisionEntity(_tmpId,_tmpMessageId,_tmpBody,_tmpEditedAt,_tmpEditedBy)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are reported because every column maps directly to text or a long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
