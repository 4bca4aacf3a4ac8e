/*
 * Implements the reminder participant DAO on top of a RoomDatabase. A single insert adapter is
 * built in init. It binds the four entity fields into an INSERT OR REPLACE, and the upsert path
 * runs it as a suspending write. getParticipants returns a Flow that runs the select again
 * whenever reminder_participants changes, rebuilding entities row by row. Participation values are
 * stored as text and read back through the same Converters instance, so both directions use one
 * mapping.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.database.Converters
import cu.android.chatapp.data.local.entity.ReminderParticipantEntity
import cu.android.chatapp.domain.model.Participation
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS", "FROM_MISSING_DEFAULT_PARAMETER")
public class ReminderParticipantDao_Impl(
  __db: RoomDatabase,
) : ReminderParticipantDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfReminderParticipantEntity: EntityInsertAdapter<ReminderParticipantEntity>

  /**
   * Converts Participation to text when binding and back to Participation when reading rows.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    // Built once and reused for every upsert, so the SQL and the binding are not recreated on each
    // call.
    this.__insertAdapterOfReminderParticipantEntity = object : EntityInsertAdapter<ReminderParticipantEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reminder_participants` (`reminderId`,`jid`,`participation`,`respondedAt`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderParticipantEntity) {
        statement.bindText(1, entity.reminderId)
        statement.bindText(2, entity.jid)
        // The enum-like Participation goes to the database as the text the converter produces.
        statement.bindText(3, __converters.fromParticipation(entity.participation))
        statement.bindLong(4, entity.respondedAt)
      }
    }
  }

  /**
   * The flags passed are not read-only and in-transaction, so the insert runs as a write inside a
   * transaction on a pooled connection.
   */
  public override suspend fun upsert(participant: ReminderParticipantEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderParticipantEntity.insert(_connection, participant)
  }

  public override fun getParticipants(reminderId: String): Flow<List<ReminderParticipantEntity>> {
    val _sql: String = "SELECT * FROM reminder_participants WHERE reminderId = ? ORDER BY respondedAt ASC"
    // Watches the reminder_participants table, so any write to that table, for any reminder,
    // re-runs this query and emits a fresh list.
    return createFlow(__db, false, arrayOf("reminder_participants")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reminderId)
        // Column positions are resolved by name once before the loop. A missing column throws
        // instead of reading the wrong index.
        val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminderId")
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfParticipation: Int = getColumnIndexOrThrow(_stmt, "participation")
        val _columnIndexOfRespondedAt: Int = getColumnIndexOrThrow(_stmt, "respondedAt")
        val _result: MutableList<ReminderParticipantEntity> = mutableListOf()
        // step() returns false after the last row, so a reminder with no participants yields an
        // empty list, not null.
        while (_stmt.step()) {
          val _item: ReminderParticipantEntity
          val _tmpReminderId: String
          _tmpReminderId = _stmt.getText(_columnIndexOfReminderId)
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpParticipation: Participation
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfParticipation)
          // Text read back is mapped through the same converter used in bind, keeping stored
          // values round-trippable.
          _tmpParticipation = __converters.toParticipation(_tmp)
          val _tmpRespondedAt: Long
          _tmpRespondedAt = _stmt.getLong(_columnIndexOfRespondedAt)
          _item = ReminderParticipantEntity(_tmpReminderId,_tmpJid,_tmpParticipation,_tmpRespondedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when reading or converting a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
