/*
 * Implements MessageDao on Room's connection API. Writes go through __execute, and single or list
 * reads of whole rows go through __querySingle and __queryList. Every SELECT * result is turned
 * into a MessageEntity by __entityStatementConverter_MessageEntity. The three observed queries use
 * createFlow instead, which runs the query again and emits a fresh list after any write to the
 * named tables. The forward-only status updates embed the CASE expression built by rankOf, so
 * updateMessageStatusIfHigher and markSentAsReadUpTo share one ranking. The send-queue methods
 * share the status, sendAttempts and nextRetryAt columns: requeue and reset set nextRetryAt to 0,
 * which getRetryableMessages treats as due at once.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.database.Converters
import cu.android.chatapp.data.local.entity.MessageEntity
import cu.android.chatapp.domain.model.MessageStatus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Access to the messages table. Every full-row read goes through
 * __entityStatementConverter_MessageEntity, so a column added to MessageEntity is added there, in
 * both adapters and in MessageSearchDao_Impl.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  /**
   * Internal rather than private because MessagePagingSource runs its reads on this database.
   */
  internal val __db: RoomDatabase

  /**
   * Plain insert used by insertMessage; on a duplicate id the statement fails and the exception
   * reaches the caller instead of being absorbed.
   */
  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>

  /**
   * Used only by upsertMessage.
   */
  private val __upsertAdapterOfMessageEntity: EntityUpsertAdapter<MessageEntity>

  /**
   * Built directly rather than supplied by Room, which is why getRequiredConverters returns an
   * empty list; only updateStatus uses it.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    // A separate MessageInsertAdapter instance from the one inside the upsert adapter.
    this.__insertAdapterOfMessageEntity = MessageInsertAdapter()
    // The insert is tried first; on a key conflict the full-row update runs instead, so the row is
    // never deleted and nothing cascades from it.
    this.__upsertAdapterOfMessageEntity = EntityUpsertAdapter<MessageEntity>(MessageInsertAdapter(),
        MessageUpdateAdapter())
  }

  /**
   * Runs on a write connection inside a transaction, so an insert that falls back to an update is
   * never seen half done.
   */
  public override suspend fun upsertMessage(message: MessageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMessageEntity.upsert(_connection, message)
  }

  /**
   * Throws on an existing id rather than overwriting it; callers that may see the same message
   * twice use upsertMessage.
   */
  public override suspend fun insertMessage(message: MessageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMessageEntity.insert(_connection, message)
  }

  /**
   * Returns null when no row has this id; the row is read by column name, so it works with SELECT
   * *.
   */
  public override suspend fun getMessageById(messageId: String): MessageEntity? =
      __querySingle("SELECT * FROM messages WHERE id = ?") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * Each of the first three placeholders needs its own binding even though they all take
   * referenceId. With several matches and no ORDER BY, which row LIMIT 1 returns is not fixed.
   */
  public override suspend fun findByReferencedId(referenceId: String, selfMessageId: String): MessageEntity? =
      __querySingle("SELECT * FROM messages WHERE (id = ? OR originId = ? OR stanzaId = ?) AND id != ? LIMIT 1") { _stmt ->
    _stmt.bindText(1, referenceId)
    _stmt.bindText(2, referenceId)
    _stmt.bindText(3, referenceId)
    _stmt.bindText(4, selfMessageId)
  }

  /**
   * The id tie-break gives messages with the same timestamp a stable order, so the list does not
   * reshuffle between emissions.
   */
  public override fun observeMessagesByChatId(chatId: String): Flow<List<MessageEntity>> {
    val _sql: String = "SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp ASC, id ASC"
    // Re-runs after every write to messages and emits the whole chat again.
    return createFlow(__db, false, arrayOf("messages")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, chatId)
        // A chat with no messages emits an empty list rather than nothing.
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_MessageEntity(_stmt))
        }
        _result
      }
    }
  }

  /**
   * Orders by timestamp only, so rows with equal timestamps may come back in any order.
   */
  public override suspend fun getMessagesByChatIdForDebug(chatId: String): List<MessageEntity> =
      __queryList("SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp ASC") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * Same ordering as the chat-preview subquery, so both agree on which message is newest.
   */
  public override suspend fun getLastMessage(chatId: String): MessageEntity? =
      __querySingle("SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp DESC, id DESC LIMIT 1") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * Returns newest first, the reverse of observeMessagesByChatId; a caller showing oldest at the
   * top has to reverse the list.
   */
  public override fun observeTimelineWindow(chatId: String, limit: Int): Flow<List<TimelineRow>> {
    val _sql: String = """
        SELECT m.id, m.chatId, m.senderJid, m.body, m.timestamp, m.status, m.isGroup, m.isOutgoing,
               m.type, m.isRetracted, m.retractedBy, m.isRetractedByModerator, m.isForwarded,
               m.originId, m.stanzaId, m.replyToId, m.replyToSenderJid, m.replyToBody, m.isEdited,
               m.editedAt, a.id AS attachmentId, a.media_type AS attachmentMediaType,
               a.local_path AS attachmentLocalPath, a.remote_url AS attachmentRemoteUrl,
               a.mime_type AS attachmentMimeType, a.file_size AS attachmentFileSize,
               a.file_name AS attachmentFileName, a.width AS attachmentWidth,
               a.height AS attachmentHeight, a.duration_ms AS attachmentDurationMs,
               a.waveform AS attachmentWaveform, a.upload_progress AS attachmentUploadProgress,
               t.status AS transferStatus, t.bytes_transferred AS transferBytesTransferred,
               t.total_bytes AS transferTotalBytes, t.pause_reason AS transferPauseReason,
               t.terminal_reason AS transferTerminalReason
        FROM messages m
        LEFT JOIN attachments a ON a.message_id = m.id AND a.position = 0
        LEFT JOIN transfers t ON t.attachment_id = a.id
        WHERE m.chatId = ?
        ORDER BY m.timestamp DESC, m.id DESC
        LIMIT ?
        """
    // Attachment and transfer progress change the rows too, so those tables are observed as well.
    return createFlow(__db, false, arrayOf("messages", "attachments", "transfers")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, chatId)
        // A LIMIT of 50 yields the 50 newest rows; a negative value makes SQLite apply no limit.
        _stmt.bindLong(2, limit.toLong())
        val _result: MutableList<TimelineRow> = mutableListOf()
        // Columns are read by position, in the select order above, as MessagePagingSource does.
        while (_stmt.step()) {
          // Indexes 20 to 31 come from the attachment and 32 to 36 from the transfer. Because of
          // the LEFT JOINs, a message with no attachment at position 0 gets NULL in all of them,
          // so each is read through isNull.
          _result.add(TimelineRow(
            _stmt.getText(0),
            _stmt.getText(1),
            _stmt.getText(2),
            _stmt.getText(3),
            _stmt.getLong(4),
            _stmt.getText(5),
            _stmt.getLong(6).toInt() != 0,
            _stmt.getLong(7).toInt() != 0,
            _stmt.getText(8),
            _stmt.getLong(9).toInt() != 0,
            if (_stmt.isNull(10)) null else _stmt.getText(10),
            _stmt.getLong(11).toInt() != 0,
            _stmt.getLong(12).toInt() != 0,
            if (_stmt.isNull(13)) null else _stmt.getText(13),
            if (_stmt.isNull(14)) null else _stmt.getText(14),
            if (_stmt.isNull(15)) null else _stmt.getText(15),
            if (_stmt.isNull(16)) null else _stmt.getText(16),
            if (_stmt.isNull(17)) null else _stmt.getText(17),
            _stmt.getLong(18).toInt() != 0,
            if (_stmt.isNull(19)) null else _stmt.getLong(19),
            if (_stmt.isNull(20)) null else _stmt.getText(20),
            if (_stmt.isNull(21)) null else _stmt.getText(21),
            if (_stmt.isNull(22)) null else _stmt.getText(22),
            if (_stmt.isNull(23)) null else _stmt.getText(23),
            if (_stmt.isNull(24)) null else _stmt.getText(24),
            if (_stmt.isNull(25)) null else _stmt.getLong(25),
            if (_stmt.isNull(26)) null else _stmt.getText(26),
            if (_stmt.isNull(27)) null else _stmt.getLong(27).toInt(),
            if (_stmt.isNull(28)) null else _stmt.getLong(28).toInt(),
            if (_stmt.isNull(29)) null else _stmt.getLong(29),
            if (_stmt.isNull(30)) null else _stmt.getText(30),
            if (_stmt.isNull(31)) null else _stmt.getLong(31).toInt(),
            if (_stmt.isNull(32)) null else _stmt.getText(32),
            if (_stmt.isNull(33)) null else _stmt.getLong(33),
            if (_stmt.isNull(34)) null else _stmt.getLong(34),
            if (_stmt.isNull(35)) null else _stmt.getText(35),
            if (_stmt.isNull(36)) null else _stmt.getText(36),
          ))
        }
        // Column order here must match the SELECT list exactly, because nothing checks it by name.
        _result
      }
    }
  }

  /**
   * Transfers are not observed here because none of their columns are selected.
   */
  public override fun observeChatPreviews(): Flow<List<ChatPreviewRow>> {
    val _sql: String = """
        SELECT c.id AS chatId, c.contactJid, c.name AS chatName, c.isGroup, c.roomJid, c.isDeleted,
               c.unreadCount, c.isPinned, c.isMuted, c.draft, c.isEncrypted, m.id AS messageId,
               m.body AS messageBody, m.timestamp AS messageTimestamp, m.status AS messageStatus,
               m.isGroup AS messageIsGroup, m.isOutgoing AS messageIsOutgoing,
               m.isRetracted AS messageIsRetracted,
               m.isRetractedByModerator AS messageIsRetractedByModerator, m.type AS messageType,
               a.media_type AS attachmentMediaType, a.file_name AS attachmentFileName
        FROM chats c
        LEFT JOIN messages m ON m.id = (
            SELECT id FROM messages WHERE chatId = c.id ORDER BY timestamp DESC, id DESC LIMIT 1)
        LEFT JOIN attachments a ON a.message_id = m.id AND a.position = 0
        ORDER BY c.isPinned DESC, COALESCE(m.timestamp, c.lastMessageAt) DESC
        """
    // Chats are included in the observed tables, so a pin, mute, draft or unread change also emits
    // a new list.
    return createFlow(__db, false, arrayOf("chats", "messages", "attachments")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<ChatPreviewRow> = mutableListOf()
        // A chat without messages leaves every message and attachment column NULL.
        while (_stmt.step()) {
          // Index 2 (chatName) and index 6 (unreadCount) are read without a null check, so a NULL
          // there would not come back as null.
          _result.add(ChatPreviewRow(
            _stmt.getText(0),
            if (_stmt.isNull(1)) null else _stmt.getText(1),
            _stmt.getText(2),
            _stmt.getLong(3).toInt() != 0,
            if (_stmt.isNull(4)) null else _stmt.getText(4),
            _stmt.getLong(5).toInt() != 0,
            _stmt.getLong(6).toInt(),
            _stmt.getLong(7).toInt() != 0,
            _stmt.getLong(8).toInt() != 0,
            if (_stmt.isNull(9)) null else _stmt.getText(9),
            _stmt.getLong(10).toInt() != 0,
            if (_stmt.isNull(11)) null else _stmt.getText(11),
            if (_stmt.isNull(12)) null else _stmt.getText(12),
            if (_stmt.isNull(13)) null else _stmt.getLong(13),
            if (_stmt.isNull(14)) null else _stmt.getText(14),
            if (_stmt.isNull(15)) null else _stmt.getLong(15).toInt() != 0,
            if (_stmt.isNull(16)) null else _stmt.getLong(16).toInt() != 0,
            if (_stmt.isNull(17)) null else _stmt.getLong(17).toInt() != 0,
            if (_stmt.isNull(18)) null else _stmt.getLong(18).toInt() != 0,
            if (_stmt.isNull(19)) null else _stmt.getText(19),
            if (_stmt.isNull(20)) null else _stmt.getText(20),
            if (_stmt.isNull(21)) null else _stmt.getText(21),
          ))
        }
        // Ordering example: a pinned chat whose last message is a week old still comes before an
        // unpinned chat with a message from a minute ago. A chat without messages falls back to
        // lastMessageAt for its place.
        _result
      }
    }
  }

  /**
   * Unconditional, so unlike updateMessageStatusIfHigher it can move a message back, for example
   * from READ to SENT.
   */
  public override suspend fun updateMessageStatus(messageId: String, status: String): Unit =
      __execute("UPDATE messages SET status = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, status)
    _stmt.bindText(2, messageId)
  }

  /**
   * Same statement as updateMessageStatus, with the text taken from the enum.
   */
  public override suspend fun updateStatus(messageId: String, status: MessageStatus): Unit =
      __execute("UPDATE messages SET status = ? WHERE id = ?") { _stmt ->
    // Stored by name through the converter, the same text updateMessageStatus writes.
    _stmt.bindText(1, __converters.fromMessageStatus(status))
    _stmt.bindText(2, messageId)
  }

  /**
   * The third placeholder sits inside rankOf("?") and takes the new status again. Trace: stored
   * DELIVERED ranks 3 and new READ ranks 4, and 3 < 4, so it updates. Stored READ with new
   * DELIVERED gives 4 < 3, so the row is left alone. An equal rank also changes nothing.
   */
  public override suspend fun updateMessageStatusIfHigher(messageId: String, status: String): Unit =
      __execute("UPDATE messages SET status = ? WHERE id = ? AND $RANK_OF_STATUS < ${rankOf("?")}") { _stmt ->
    _stmt.bindText(1, status)
    _stmt.bindText(2, messageId)
    _stmt.bindText(3, status)
  }

  /**
   * ERROR ranks 0, so a later updateMessageStatusIfHigher with SENT (rank 2) still replaces it.
   */
  public override suspend fun markMessageError(messageId: String): Unit =
      __execute("UPDATE messages SET status = 'ERROR' WHERE id = ?") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * Writes both columns regardless of the current status.
   */
  public override suspend fun updateBodyAndStatus(messageId: String, body: String, status: String): Unit =
      __execute("UPDATE messages SET body = ?, status = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, body)
    _stmt.bindText(2, status)
    _stmt.bindText(3, messageId)
  }

  /**
   * Writes the attachmentUrl column on the message row; observeTimelineWindow takes its URL from
   * the attachments table instead.
   */
  public override suspend fun updateMediaUrl(messageId: String, mediaUrl: String): Unit =
      __execute("UPDATE messages SET attachmentUrl = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, mediaUrl)
    _stmt.bindText(2, messageId)
  }

  /**
   * Only our own rows are touched, because senderJid must equal localJid. Trace with fromStatus
   * SENT and toStatus READ: SENT (2) and DELIVERED (3) rows at or before upTo become READ, while
   * PENDING (0), SENDING (1) and READ (4) rows stay as they are.
   */
  public override suspend fun markSentAsReadUpTo(
    chatId: String,
    localJid: String,
    fromStatus: String,
    upTo: Long,
    toStatus: String,
  ): Unit = __execute("UPDATE messages SET status = ? WHERE chatId = ? AND senderJid = ? AND timestamp <= ? " +
      "AND $RANK_OF_STATUS >= ${rankOf("?")} AND $RANK_OF_STATUS < ${rankOf("?")}") { _stmt ->
    _stmt.bindText(1, toStatus)
    // RANK_OF_STATUS holds no placeholders, so the numbering counts only the ? marks, in string
    // order.
    _stmt.bindText(2, chatId)
    _stmt.bindText(3, localJid)
    _stmt.bindLong(4, upTo)
    // Binding order follows the string: the lower bound fromStatus comes before the upper bound
    // toStatus.
    _stmt.bindText(5, fromStatus)
    _stmt.bindText(6, toStatus)
  }

  /**
   * Uses a read-only connection with no transaction of its own; markAllIncomingAsRead supplies the
   * transaction.
   */
  public override suspend fun getLastUnreadIncoming(chatId: String, ownJid: String, readStatus: String): MessageStatusRow? {
    val _sql: String = "SELECT id, status, timestamp FROM messages WHERE chatId = ? AND senderJid != ? AND status != ? ORDER BY timestamp DESC, id DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, chatId)
        _stmt.bindText(2, ownJid)
        _stmt.bindText(3, readStatus)
        // Only the first row is stepped; the ORDER BY makes it the newest unread incoming message,
        // with id breaking timestamp ties.
        if (_stmt.step()) MessageStatusRow(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2)) else null
      }
    }
  }

  /**
   * Applies the same filter as getLastUnreadIncoming, so it changes exactly the rows that query
   * could have returned.
   */
  public override suspend fun markIncomingAsRead(chatId: String, ownJid: String, readStatus: String): Unit =
      __execute("UPDATE messages SET status = ? WHERE chatId = ? AND senderJid != ? AND status != ?") { _stmt ->
    _stmt.bindText(1, readStatus)
    _stmt.bindText(2, chatId)
    _stmt.bindText(3, ownJid)
    _stmt.bindText(4, readStatus)
  }

  /**
   * Runs MessageDao's default body in one transaction, so the row it returns is the newest one
   * that the update turned read.
   */
  public override suspend fun markAllIncomingAsRead(chatId: String, ownJid: String, readStatus: String): MessageStatusRow? = performInTransactionSuspending(__db) {
    // Calls the interface's default body, which skips the update when the select finds nothing and
    // then returns null.
    super@MessageDao_Impl.markAllIncomingAsRead(chatId, ownJid, readStatus)
  }

  /**
   * Always sets isEdited to 1; restoreBody is the only write here that can clear it.
   */
  public override suspend fun applyCorrection(messageId: String, body: String, editedAt: Long): Unit =
      __execute("UPDATE messages SET body = ?, isEdited = 1, editedAt = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, body)
    _stmt.bindLong(2, editedAt)
    _stmt.bindText(3, messageId)
  }

  /**
   * Same statement as applyCorrection, with newText as the body.
   */
  public override suspend fun editMessage(messageId: String, newText: String, editedAt: Long): Unit =
      applyCorrection(messageId, newText, editedAt)

  /**
   * Binds isEdited itself instead of using the interface's SQL expression, with the same result.
   */
  public override suspend fun restoreBody(messageId: String, body: String, editedAt: Long?): Unit =
      __execute("UPDATE messages SET body = ?, editedAt = ?, isEdited = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, body)
    // Example: editedAt null stores NULL with isEdited 0, and editedAt 1234 stores 1234 with
    // isEdited 1.
    if (editedAt == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindLong(2, editedAt)
    }
    _stmt.bindLong(3, if (editedAt == null) 0L else 1L)
    _stmt.bindText(4, messageId)
  }

  /**
   * Leaves body untouched; only the retraction columns change.
   */
  public override suspend fun retractMessage(messageId: String, retractedBy: String?, isRetractedByModerator: Boolean): Unit =
      __execute("UPDATE messages SET isRetracted = 1, retractedBy = ?, isRetractedByModerator = ? WHERE id = ?") { _stmt ->
    if (retractedBy == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, retractedBy)
    }
    // Booleans are stored as 1 or 0, which is how the readers above decode them.
    _stmt.bindLong(2, if (isRetractedByModerator) 1L else 0L)
    _stmt.bindText(3, messageId)
  }

  /**
   * Affects no row when the id is unknown, and no error is raised.
   */
  public override suspend fun deleteMessageById(messageId: String): Unit =
      __execute("DELETE FROM messages WHERE id = ?") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * Removes only message rows; the chat row itself stays.
   */
  public override suspend fun deleteMessagesByChatId(chatId: String): Unit =
      __execute("DELETE FROM messages WHERE chatId = ?") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * The pattern is bound as given, so the caller has to supply any % or _ wildcards. SQLite's LIKE
   * ignores case for ASCII letters by default.
   */
  public override suspend fun findMessageByBodyPattern(pattern: String): MessageEntity? =
      __querySingle("SELECT * FROM messages WHERE body LIKE ? LIMIT 1") { _stmt ->
    _stmt.bindText(1, pattern)
  }

  /**
   * The pattern is matched with LIKE, so its wildcards are the caller's to include.
   */
  public override suspend fun findRecentOutgoingGroupMessage(
    chatId: String,
    body: String,
    localSenderJid: String,
    localFullJidPattern: String,
    since: Long,
  ): MessageEntity? = __querySingle("SELECT * FROM messages WHERE chatId = ? AND body = ? AND timestamp >= ? " +
      "AND (senderJid = ? OR senderJid LIKE ?) ORDER BY (status IN ('DELIVERED', 'READ')), timestamp ASC LIMIT 1") { _stmt ->
    _stmt.bindText(1, chatId)
    // Since is inclusive: a message stamped exactly at since still matches.
    _stmt.bindText(2, body)
    _stmt.bindLong(3, since)
    _stmt.bindText(4, localSenderJid)
    _stmt.bindText(5, localFullJidPattern)
  }

  /**
   * Both ends of BETWEEN are inclusive.
   */
  public override suspend fun findRecentOutgoing1to1(
    chatId: String,
    senderJid: String,
    since: Long,
    until: Long,
    body: String,
  ): MessageEntity? = __querySingle("SELECT * FROM messages WHERE chatId = ? AND senderJid = ? AND timestamp BETWEEN ? AND ? " +
      "AND (? = '' OR body = ?) ORDER BY (status IN ('DELIVERED', 'READ')), timestamp ASC LIMIT 1") { _stmt ->
    _stmt.bindText(1, chatId)
    _stmt.bindText(2, senderJid)
    _stmt.bindLong(3, since)
    _stmt.bindLong(4, until)
    // Body is bound twice because the empty-string test and the equality test each have their own
    // placeholder. An empty body makes the first test true, so any body matches.
    _stmt.bindText(5, body)
    _stmt.bindText(6, body)
  }

  /**
   * requeueFailedMessages and resetSendAttempts set nextRetryAt to 0, so those rows are due for
   * any non-negative now.
   */
  public override suspend fun getRetryableMessages(now: Long): List<MessageEntity> =
      __queryList("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'PENDING' AND nextRetryAt <= ? ORDER BY timestamp ASC") { _stmt ->
    _stmt.bindLong(1, now)
  }

  /**
   * Compares the message's creation timestamp, not its retry time, so a row can be both expired
   * and retryable.
   */
  public override suspend fun getExpiredPendingMessages(cutoff: Long): List<MessageEntity> =
      __queryList("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'PENDING' AND timestamp < ? ORDER BY timestamp ASC") { _stmt ->
    _stmt.bindLong(1, cutoff)
  }

  /**
   * Nothing to bind, so the lambda is empty.
   */
  public override suspend fun getFailedOutgoingMessages(): List<MessageEntity> =
      __queryList("SELECT * FROM messages WHERE isOutgoing = 1 AND status = 'ERROR' ORDER BY timestamp ASC") { }

  /**
   * Trace: when NOW_MS is 5_000_000 and olderThan is 60_000, rows with a timestamp below 4_940_000
   * match. The message timestamp is compared, not the time it entered SENDING, and outgoing and
   * incoming rows alike are matched.
   */
  public override suspend fun getStaleSendingMessages(olderThan: Long): List<MessageEntity> =
      __queryList("SELECT * FROM messages WHERE status = 'SENDING' AND timestamp < $NOW_MS - ?") { _stmt ->
    _stmt.bindLong(1, olderThan)
  }

  /**
   * Same condition as getStaleSendingMessages, but the current time is taken again when this
   * statement runs.
   */
  public override suspend fun recoverStaleSendingMessages(olderThan: Long): Unit =
      __execute("UPDATE messages SET status = 'PENDING' WHERE status = 'SENDING' AND timestamp < $NOW_MS - ?") { _stmt ->
    _stmt.bindLong(1, olderThan)
  }

  /**
   * One placeholder is appended per id, so the SQL text differs with the size of the list.
   */
  public override suspend fun requeueFailedMessages(messageIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE messages SET status = 'PENDING', sendAttempts = 0, nextRetryAt = 0 WHERE id IN (")
    // With an empty list no placeholders are appended and the statement reads IN ().
    appendPlaceholders(_stringBuilder, messageIds.size)
    _stringBuilder.append(")")
    __execute(_stringBuilder.toString()) { _stmt ->
      var _argIndex: Int = 1
      // Ids are bound from index 1 in list order; a repeated id just matches the same row again.
      for (_item: String in messageIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
    }
  }

  /**
   * Stores the count and retry time exactly as passed; the backoff is computed by the caller.
   */
  public override suspend fun markSendAttempt(messageId: String, sendAttempts: Int, nextRetryAt: Long): Unit =
      __execute("UPDATE messages SET sendAttempts = ?, nextRetryAt = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, sendAttempts.toLong())
    _stmt.bindLong(2, nextRetryAt)
    _stmt.bindText(3, messageId)
  }

  /**
   * Leaves sendAttempts as it is.
   */
  public override suspend fun scheduleNextRetry(messageId: String, nextRetryAt: Long): Unit =
      __execute("UPDATE messages SET nextRetryAt = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, nextRetryAt)
    _stmt.bindText(2, messageId)
  }

  /**
   * Sets nextRetryAt to 0, making the row due at once for getRetryableMessages if it is PENDING.
   */
  public override suspend fun resetSendAttempts(messageId: String): Unit =
      __execute("UPDATE messages SET sendAttempts = 0, nextRetryAt = 0 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, messageId)
  }

  /**
   * Writes run on a write connection inside their own transaction.
   */
  private suspend fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      // A single step runs the UPDATE or DELETE; its row count is not returned, so callers cannot
      // tell whether any row matched.
      _stmt.step()
    }
  }

  /**
   * Read-only connection without a transaction; only the first row is converted, and an empty
   * result gives null.
   */
  private suspend fun __querySingle(_sql: String, _bind: (SQLiteStatement) -> Unit): MessageEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      if (_stmt.step()) __entityStatementConverter_MessageEntity(_stmt) else null
    }
  }

  /**
   * Returns an empty list, never null, when no row matches.
   */
  private suspend fun __queryList(_sql: String, _bind: (SQLiteStatement) -> Unit): List<MessageEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      val _result: MutableList<MessageEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_MessageEntity(_stmt))
      }
      _result
    }
  }

  /**
   * Reads the current row of a SELECT * over messages. Columns are looked up by name, so their
   * order in the table does not matter.
   */
  private fun __entityStatementConverter_MessageEntity(statement: SQLiteStatement): MessageEntity {
    // Nullable columns have their index looked up once, because it is used both for the null check
    // and for the read.
    val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(statement, "retractedBy")
    val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(statement, "attachmentUrl")
    val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(statement, "originId")
    val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(statement, "stanzaId")
    val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(statement, "replyToId")
    val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(statement, "replyToSenderJid")
    val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(statement, "replyToBody")
    val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(statement, "editedAt")
    // Arguments are positional, so they must follow MessageEntity's constructor order exactly. A
    // name missing from the result makes getColumnIndexOrThrow throw, which is why only SELECT *
    // queries use this.
    return MessageEntity(
      statement.getText(getColumnIndexOrThrow(statement, "id")),
      statement.getText(getColumnIndexOrThrow(statement, "chatId")),
      statement.getText(getColumnIndexOrThrow(statement, "senderJid")),
      statement.getText(getColumnIndexOrThrow(statement, "toJid")),
      statement.getText(getColumnIndexOrThrow(statement, "body")),
      statement.getLong(getColumnIndexOrThrow(statement, "timestamp")),
      statement.getText(getColumnIndexOrThrow(statement, "status")),
      statement.getLong(getColumnIndexOrThrow(statement, "isEncrypted")).toInt() != 0,
      if (statement.isNull(_columnIndexOfAttachmentUrl)) null else statement.getText(_columnIndexOfAttachmentUrl),
      statement.getLong(getColumnIndexOrThrow(statement, "isGroup")).toInt() != 0,
      statement.getLong(getColumnIndexOrThrow(statement, "isOutgoing")).toInt() != 0,
      statement.getText(getColumnIndexOrThrow(statement, "type")),
      statement.getLong(getColumnIndexOrThrow(statement, "isRetracted")).toInt() != 0,
      if (statement.isNull(_columnIndexOfRetractedBy)) null else statement.getText(_columnIndexOfRetractedBy),
      statement.getLong(getColumnIndexOrThrow(statement, "isRetractedByModerator")).toInt() != 0,
      statement.getLong(getColumnIndexOrThrow(statement, "isForwarded")).toInt() != 0,
      if (statement.isNull(_columnIndexOfOriginId)) null else statement.getText(_columnIndexOfOriginId),
      if (statement.isNull(_columnIndexOfStanzaId)) null else statement.getText(_columnIndexOfStanzaId),
      if (statement.isNull(_columnIndexOfReplyToId)) null else statement.getText(_columnIndexOfReplyToId),
      if (statement.isNull(_columnIndexOfReplyToSenderJid)) null else statement.getText(_columnIndexOfReplyToSenderJid),
      if (statement.isNull(_columnIndexOfReplyToBody)) null else statement.getText(_columnIndexOfReplyToBody),
      statement.getLong(getColumnIndexOrThrow(statement, "isEdited")).toInt() != 0,
      if (statement.isNull(_columnIndexOfEditedAt)) null else statement.getLong(_columnIndexOfEditedAt),
      statement.getLong(getColumnIndexOrThrow(statement, "sendAttempts")).toInt(),
      statement.getLong(getColumnIndexOrThrow(statement, "nextRetryAt")),
    )
  }

  /**
   * Holds SQL fragments that are spliced into statements as text; they contain no placeholders of
   * their own.
   */
  public companion object {
    /**
     * Ranks a status text so that updates only move it forward: PENDING, ERROR and unknown texts
     * rank lowest, then SENDING, SENT, DELIVERED and READ.
     */
    private fun rankOf(expr: String): String =
        "(CASE $expr WHEN 'READ' THEN 4 WHEN 'DELIVERED' THEN 3 WHEN 'SENT' THEN 2 WHEN 'SENDING' THEN 1 ELSE 0 END)"

    /**
     * Ranks the stored column, while rankOf("?") ranks a bound value; comparing the two gives the
     * forward-only rule.
     */
    private val RANK_OF_STATUS: String = rankOf("status")

    /** The current time in epoch milliseconds, as SQLite computes it. */
    private const val NOW_MS: String = "(CAST(strftime('%s', 'now') AS INTEGER) * 1000)"

    /**
     * Empty because this class creates its own Converters instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
