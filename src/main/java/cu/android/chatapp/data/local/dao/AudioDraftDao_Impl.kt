/*
 * Implements the draft DAO on Room's SQLite statement API: each method runs its block through
 * performSuspending on the given database, binding arguments by 1-based position and finding
 * result columns by name. Writes go through an upsert adapter that pairs an INSERT with an UPDATE
 * keyed on chatId. The two flags passed to performSuspending mark the block as read-only or not
 * and say whether a transaction wraps it.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import cu.android.chatapp.data.local.entity.AudioDraftEntity

import kotlin.reflect.KClass

public class AudioDraftDao_Impl(
  __db: RoomDatabase,
) : AudioDraftDao {
  private val __db: RoomDatabase

  /**
   * Upsert tries the INSERT first and, when it fails on a uniqueness conflict, runs the UPDATE for
   * the same entity instead.
   */
  private val __upsertAdapterOfAudioDraftEntity: EntityUpsertAdapter<AudioDraftEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfAudioDraftEntity = EntityUpsertAdapter<AudioDraftEntity>(object : EntityInsertAdapter<AudioDraftEntity>() {
      // Column order here fixes the bind positions 1 to 5 used in bind below.
      protected override fun createQuery(): String = "INSERT INTO `audio_drafts` (`chatId`,`filePath`,`durationMs`,`waveform`,`createdAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AudioDraftEntity) {
        statement.bindText(1, entity.chatId)
        statement.bindText(2, entity.filePath)
        statement.bindLong(3, entity.durationMs)
        // Waveform is the only nullable column, so it alone needs a bindNull branch.
        val _tmpWaveform: String? = entity.waveform
        if (_tmpWaveform == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWaveform)
        }
        statement.bindLong(5, entity.createdAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<AudioDraftEntity>() {
      // Rewrites every column, chatId included, of the row whose chatId matches; position 6 is the
      // WHERE value.
      protected override fun createQuery(): String = "UPDATE `audio_drafts` SET `chatId` = ?,`filePath` = ?,`durationMs` = ?,`waveform` = ?,`createdAt` = ? WHERE `chatId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AudioDraftEntity) {
        statement.bindText(1, entity.chatId)
        statement.bindText(2, entity.filePath)
        statement.bindLong(3, entity.durationMs)
        val _tmpWaveform: String? = entity.waveform
        if (_tmpWaveform == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpWaveform)
        }
        statement.bindLong(5, entity.createdAt)
        // Binds chatId again for the WHERE clause, so the row updated is the one with the entity's
        // own chatId.
        statement.bindText(6, entity.chatId)
      }
    })
  }

  /**
   * A write wrapped in a transaction, so the insert attempt and the fallback update run as one
   * unit.
   */
  public override suspend fun upsert(draft: AudioDraftEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAudioDraftEntity.upsert(_connection, draft)
  }

  /**
   * Read-only and without a transaction.
   */
  public override suspend fun getByChatId(chatId: String): AudioDraftEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM audio_drafts WHERE chatId = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatId)
      // Indices come from the column names of SELECT *, so a missing column throws rather than
      // reading the wrong field.
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
      val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
      val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
      val _columnIndexOfWaveform: Int = getColumnIndexOrThrow(_stmt, "waveform")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      // Stays null when step() finds no row; otherwise only the first row is mapped.
      val _result: AudioDraftEntity?
      if (_stmt.step()) {
        val _tmpChatId: String
        _tmpChatId = _stmt.getText(_columnIndexOfChatId)
        val _tmpFilePath: String
        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        val _tmpDurationMs: Long
        _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
        // The null check keeps a stored NULL waveform as null in the entity.
        val _tmpWaveform: String?
        if (_stmt.isNull(_columnIndexOfWaveform)) {
          _tmpWaveform = null
        } else {
          _tmpWaveform = _stmt.getText(_columnIndexOfWaveform)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        // Arguments are positional, so their order must match AudioDraftEntity's constructor
        // parameters.
        _result = AudioDraftEntity(_tmpChatId, _tmpFilePath, _tmpDurationMs, _tmpWaveform, _tmpCreatedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Deleting for a chat with no draft changes nothing and raises no error.
   */
  public override suspend fun deleteByChatId(chatId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM audio_drafts WHERE chatId = ?"
    _connection.prepare(_sql).use { _stmt ->
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, chatId)
      _stmt.step()
    }
  }

  /**
   * Returns no converters because every column maps to a plain String or Long.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
