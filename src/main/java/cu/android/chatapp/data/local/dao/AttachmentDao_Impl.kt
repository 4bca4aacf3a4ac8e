/*
 * Room-style DAO over the attachments table. Writes go through __execute, which runs a statement
 * inside a transaction. Reads go through __querySingle or __queryList on a read-only connection,
 * and rows are turned into entities by __entityStatementConverter_AttachmentEntity. The two insert
 * adapters share one column binding and differ only in their conflict clause. observeByMessageId
 * re-runs its query whenever the attachments table changes. Status guards in the UPDATE statements
 * keep an UPLOADED row from being rewritten by status or URL updates, and only claimForUpload
 * reports how many rows it changed.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.AttachmentEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Access to the attachments table. Its columns are snake_case (message_id, upload_status, ...)
 * and upload_status holds PENDING, UPLOADING, UPLOADED, ERROR or FAILED. Attachments of one
 * message are ordered by position.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao {
  private val __db: RoomDatabase

  /**
   * Used by insert, so a row with a clashing key is replaced.
   */
  private val __insertAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity>

  /**
   * Used by insertAll, so a row with a clashing key is left as it is and the new one is dropped.
   */
  private val __insertAdapterOfAttachmentEntity_1: EntityInsertAdapter<AttachmentEntity>

  init {
    this.__db = __db
    // REPLACE deletes a clashing row first, and that delete cascades to its transfer.
    this.__insertAdapterOfAttachmentEntity = AttachmentInsertAdapter("INSERT OR REPLACE")
    this.__insertAdapterOfAttachmentEntity_1 = AttachmentInsertAdapter("INSERT OR IGNORE")
  }

  /**
   * Ordered by position so the caller gets the attachments in the message's own order.
   */
  public override suspend fun getByMessageId(messageId: String): List<AttachmentEntity> =
      __queryList("SELECT * FROM attachments WHERE message_id = ? ORDER BY position ASC") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  public override suspend fun getById(attachmentId: String): AttachmentEntity? =
      __querySingle("SELECT * FROM attachments WHERE id = ?") { _stmt ->
    _stmt.bindText(1, attachmentId)
  }

  /**
   * LIMIT 1 means the list holds at most one entity, and it is empty when no row has this URL.
   */
  public override suspend fun getByRemoteUrl(url: String): List<AttachmentEntity> =
      __queryList("SELECT * FROM attachments WHERE remote_url = ? LIMIT 1") { _stmt ->
    _stmt.bindText(1, url)
  }

  public override suspend fun insert(attachment: AttachmentEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttachmentEntity.insertAndReturnId(_connection, attachment)
  }

  public override suspend fun insertAll(attachments: List<AttachmentEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttachmentEntity_1.insertAndReturnIdsList(_connection, attachments)
  }

  /**
   * A row already UPLOADED is never matched. For example, updateStatus(id, "ERROR") after
   * markUploaded changes nothing, and an unknown id is also a silent no-op.
   */
  public override suspend fun updateStatus(attachmentId: String, status: String): Unit =
      __execute("UPDATE attachments SET upload_status = ? WHERE id = ? AND upload_status != 'UPLOADED'") { _stmt ->
    _stmt.bindText(1, status)
    _stmt.bindText(2, attachmentId)
  }

  /**
   * Unlike the status writes, this applies whatever the row's status is.
   */
  public override suspend fun updateProgress(attachmentId: String, progress: Int): Unit =
      __execute("UPDATE attachments SET upload_progress = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, progress.toLong())
    _stmt.bindText(2, attachmentId)
  }

  /**
   * The same guard applies, so a second call with another URL leaves the first URL and status in
   * place.
   */
  public override suspend fun markUploaded(attachmentId: String, remoteUrl: String): Unit =
      __execute("UPDATE attachments SET remote_url = ?, upload_status = 'UPLOADED', upload_progress = 100 WHERE id = ? AND upload_status != 'UPLOADED'") { _stmt ->
    _stmt.bindText(1, remoteUrl)
    _stmt.bindText(2, attachmentId)
  }

  /**
   * 1 when this call moved the row from PENDING or ERROR to UPLOADING, 0 when another caller
   * already holds it or it is finished.
   */
  public override suspend fun claimForUpload(attachmentId: String): Int = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE attachments SET upload_status = 'UPLOADING', upload_progress = 0 WHERE id = ? AND upload_status IN ('PENDING', 'ERROR')").use { _stmt ->
      _stmt.bindText(1, attachmentId)
      // The status test sits inside the single UPDATE, so two callers racing for one row cannot
      // both see it change.
      _stmt.step()
      // Counts the rows changed by the statement just run on this connection; 0 means no row was
      // both matched by id and in PENDING or ERROR.
      getTotalChangedRows(_connection)
    }
  }

  public override suspend fun updateLocalPath(attachmentId: String, localPath: String): Unit =
      __execute("UPDATE attachments SET local_path = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, localPath)
    _stmt.bindText(2, attachmentId)
  }

  public override suspend fun updateWaveform(attachmentId: String, waveform: String): Unit =
      __execute("UPDATE attachments SET waveform = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, waveform)
    _stmt.bindText(2, attachmentId)
  }

  public override suspend fun updateDuration(attachmentId: String, durationMs: Long): Unit =
      __execute("UPDATE attachments SET duration_ms = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, durationMs)
    _stmt.bindText(2, attachmentId)
  }

  public override suspend fun deleteByMessageId(messageId: String): Unit =
      __execute("DELETE FROM attachments WHERE message_id = ?") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * With no ORDER BY, which of several matching rows is returned is up to SQLite.
   */
  public override suspend fun findByHash(messageId: String, hash: String): AttachmentEntity? =
      __querySingle("SELECT * FROM attachments WHERE message_id = ? AND file_hash = ? LIMIT 1") { _stmt ->
    _stmt.bindText(1, messageId)
    _stmt.bindText(2, hash)
  }

  /**
   * The oldest uploaded or pending attachment of the chat with this content hash and size.
   */
  public override suspend fun findUploadedByHashAndSize(chatId: String, hash: String, fileSize: Long): AttachmentEntity? =
      __querySingle("""
        SELECT * FROM attachments
        WHERE upload_status IN ('UPLOADED', 'PENDING')
          AND file_hash = ?
          AND file_size = ?
          AND message_id IN (SELECT id FROM messages WHERE chatId = ?)
        ORDER BY rowid ASC
        LIMIT 1
        """) { _stmt ->
    _stmt.bindText(1, hash)
    _stmt.bindLong(2, fileSize)
    // Bind order follows the placeholders: hash, size, then the chat id used by the subquery on
    // messages.
    _stmt.bindText(3, chatId)
  }

  public override fun observeByMessageId(messageId: String): Flow<List<AttachmentEntity>> {
    val _sql: String = "SELECT * FROM attachments WHERE message_id = ? ORDER BY position ASC"
    // The query re-runs whenever anything writes to the attachments table, and each run emits the
    // whole list for the message.
    return createFlow(__db, false, arrayOf("attachments")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, messageId)
        __readList(_stmt)
      }
    }
  }

  /**
   * At most five PENDING rows per call, in no stated order, so a caller working through a backlog
   * has to call again.
   */
  public override suspend fun getLocalPendingAttachments(): List<AttachmentEntity> =
      __queryList("SELECT a.* FROM attachments a WHERE a.upload_status = 'PENDING' LIMIT 5") { }

  /**
   * The same capped scan for whatever status string the caller passes.
   */
  public override suspend fun getStuckInStatus(status: String): List<AttachmentEntity> =
      __queryList("SELECT a.* FROM attachments a WHERE a.upload_status = ? LIMIT 5") { _stmt ->
    _stmt.bindText(1, status)
  }

  /**
   * The cover is ranked by MIME type first, then by position. A png at position 0 loses to a jpeg
   * at position 2 (rank 4 against 3). Two jpegs fall back to the lower position. An unlisted type
   * ranks 99 and is chosen only when nothing listed is present.
   */
  public override suspend fun getCover(messageId: String): AttachmentEntity? =
      __querySingle("""
        SELECT * FROM attachments
        WHERE message_id = ?
        ORDER BY
            CASE mime_type
                WHEN 'image/webp' THEN 1
                WHEN 'video/mp4' THEN 2
                WHEN 'image/jpeg' THEN 3
                WHEN 'image/png' THEN 4
                WHEN 'audio/aac' THEN 5
                WHEN 'application/pdf' THEN 6
                ELSE 99
            END,
            position ASC
        LIMIT 1
        """) { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * Runs in a write transaction. step's result is ignored, so an UPDATE or DELETE that matches
   * nothing returns normally.
   */
  private suspend fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      _stmt.step()
    }
  }

  /**
   * Reads only the first row and gives null when there is none.
   */
  private suspend fun __querySingle(_sql: String, _bind: (SQLiteStatement) -> Unit): AttachmentEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      if (_stmt.step()) __entityStatementConverter_AttachmentEntity(_stmt) else null
    }
  }

  private suspend fun __queryList(_sql: String, _bind: (SQLiteStatement) -> Unit): List<AttachmentEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      __readList(_stmt)
    }
  }

  /**
   * Steps until the statement is exhausted, so no match gives an empty list.
   */
  private fun __readList(_stmt: SQLiteStatement): List<AttachmentEntity> {
    val _result: MutableList<AttachmentEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(__entityStatementConverter_AttachmentEntity(_stmt))
    }
    return _result
  }

  /**
   * Column indexes are looked up by name on each call, so column order in SELECT * or a.* does not
   * matter; a missing column throws. Nullable columns are checked with isNull before reading.
   */
  private fun __entityStatementConverter_AttachmentEntity(statement: SQLiteStatement): AttachmentEntity {
    val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(statement, "local_path")
    val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(statement, "remote_url")
    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(statement, "file_name")
    val _columnIndexOfFileHash: Int = getColumnIndexOrThrow(statement, "file_hash")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(statement, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(statement, "height")
    val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(statement, "duration_ms")
    val _columnIndexOfWaveform: Int = getColumnIndexOrThrow(statement, "waveform")
    // Arguments are positional and must follow AttachmentEntity's constructor order.
    return AttachmentEntity(
      statement.getText(getColumnIndexOrThrow(statement, "id")),
      statement.getText(getColumnIndexOrThrow(statement, "message_id")),
      statement.getLong(getColumnIndexOrThrow(statement, "position")).toInt(),
      statement.getText(getColumnIndexOrThrow(statement, "media_type")),
      if (statement.isNull(_columnIndexOfLocalPath)) null else statement.getText(_columnIndexOfLocalPath),
      if (statement.isNull(_columnIndexOfRemoteUrl)) null else statement.getText(_columnIndexOfRemoteUrl),
      statement.getText(getColumnIndexOrThrow(statement, "mime_type")),
      statement.getLong(getColumnIndexOrThrow(statement, "file_size")),
      if (statement.isNull(_columnIndexOfFileName)) null else statement.getText(_columnIndexOfFileName),
      if (statement.isNull(_columnIndexOfFileHash)) null else statement.getText(_columnIndexOfFileHash),
      if (statement.isNull(_columnIndexOfWidth)) null else statement.getLong(_columnIndexOfWidth).toInt(),
      if (statement.isNull(_columnIndexOfHeight)) null else statement.getLong(_columnIndexOfHeight).toInt(),
      if (statement.isNull(_columnIndexOfDurationMs)) null else statement.getLong(_columnIndexOfDurationMs),
      if (statement.isNull(_columnIndexOfWaveform)) null else statement.getText(_columnIndexOfWaveform),
      statement.getLong(getColumnIndexOrThrow(statement, "upload_progress")).toInt(),
      statement.getText(getColumnIndexOrThrow(statement, "upload_status")),
    )
  }

  /**
   * Binds all sixteen columns in table order; [verb] carries the conflict clause.
   */
  private class AttachmentInsertAdapter(private val verb: String) : EntityInsertAdapter<AttachmentEntity>() {
    /**
     * The column order here fixes the bind indexes 1 to 16 used in bind.
     */
    protected override fun createQuery(): String = "$verb INTO `attachments` (`id`,`message_id`,`position`,`media_type`,`local_path`,`remote_url`,`mime_type`,`file_size`,`file_name`,`file_hash`,`width`,`height`,`duration_ms`,`waveform`,`upload_progress`,`upload_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Null fields bind an explicit SQL NULL; non-null fields bind text or long.
     */
    protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.messageId)
      statement.bindLong(3, entity.position.toLong())
      statement.bindText(4, entity.mediaType)
      if (entity.localPath == null) statement.bindNull(5) else statement.bindText(5, entity.localPath)
      if (entity.remoteUrl == null) statement.bindNull(6) else statement.bindText(6, entity.remoteUrl)
      statement.bindText(7, entity.mimeType)
      statement.bindLong(8, entity.fileSize)
      if (entity.fileName == null) statement.bindNull(9) else statement.bindText(9, entity.fileName)
      if (entity.fileHash == null) statement.bindNull(10) else statement.bindText(10, entity.fileHash)
      if (entity.width == null) statement.bindNull(11) else statement.bindLong(11, entity.width.toLong())
      if (entity.height == null) statement.bindNull(12) else statement.bindLong(12, entity.height.toLong())
      if (entity.durationMs == null) statement.bindNull(13) else statement.bindLong(13, entity.durationMs)
      if (entity.waveform == null) statement.bindNull(14) else statement.bindText(14, entity.waveform)
      statement.bindLong(15, entity.uploadProgress.toLong())
      statement.bindText(16, entity.uploadStatus)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
