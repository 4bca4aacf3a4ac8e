/*
 * Persists call-log rows in the call_history table through a RoomDatabase and reads them back as
 * CallHistoryEntity objects. Writes go through an upsert adapter built once in init, and through
 * single-statement UPDATE and DELETE queries. Each write runs via performSuspending on a writable
 * connection inside a transaction. Reads come in three shapes: paged lists ordered newest first
 * (all calls, missed-type calls, or calls with one peer), a single row by id, and a Flow counting
 * unread missed incoming calls. The paged sources and the Flow are tied to the call_history table,
 * so a write made here makes them reload or re-emit.
 */
package cu.android.chatapp.data.local.dao

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import cu.android.chatapp.data.local.entity.CallHistoryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CONFLICTING_OVERLOADS")
public class CallHistoryDao_Impl(
  private val __db: RoomDatabase,
) : CallHistoryDao {
  /**
   * Holds the insert and update statements used by upsert. It is built once in init and reused on
   * every upsert call, so the column lists and bind indexes in its two adapters must stay in step
   * with CallHistoryEntity and with each other.
   */
  private val __upsertAdapterOfCallHistoryEntity: EntityUpsertAdapter<CallHistoryEntity>

  init {
    // The upsert adapter first tries the INSERT below. When that fails on a uniqueness conflict,
    // it runs the UPDATE keyed on id instead, so an existing row is overwritten in place.
    this.__upsertAdapterOfCallHistoryEntity =
        EntityUpsertAdapter<CallHistoryEntity>(object : EntityInsertAdapter<CallHistoryEntity>() {
      // Seventeen placeholders follow the same order as the column list. Binding is 1-based, so
      // placeholder n receives the nth column named here, from id at 1 to isGroup at 17.
      protected override fun createQuery(): String =
          "INSERT INTO `call_history` (`id`,`chatId`,`peerJid`,`peerName`,`direction`,`type`,`status`,`startedAt`,`answeredAt`,`endedAt`,`durationSeconds`,`endReason`,`xmppMessageId`,`isVideo`,`isRead`,`roomJid`,`isGroup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds every field of the entity. Required fields are bound directly, while the five
      // nullable ones (peerName, answeredAt, endReason, xmppMessageId, roomJid) are checked first
      // and bound as SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: CallHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.peerJid)
        // Copying the property into a local lets the null check smart-cast it to String for
        // bindText.
        val _tmpPeerName: String? = entity.peerName
        if (_tmpPeerName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPeerName)
        }
        statement.bindText(5, entity.direction)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.startedAt)
        val _tmpAnsweredAt: Long? = entity.answeredAt
        if (_tmpAnsweredAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAnsweredAt)
        }
        statement.bindLong(10, entity.endedAt)
        // durationSeconds is an Int widened to Long because SQLite integers are bound as Long; the
        // read paths narrow it back with toInt.
        statement.bindLong(11, entity.durationSeconds.toLong())
        val _tmpEndReason: String? = entity.endReason
        if (_tmpEndReason == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpEndReason)
        }
        val _tmpXmppMessageId: String? = entity.xmppMessageId
        if (_tmpXmppMessageId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpXmppMessageId)
        }
        // Booleans are stored as the integers 1 or 0, and the readers treat any nonzero value as
        // true.
        val _tmp: Int = if (entity.isVideo) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmp_1: Int = if (entity.isRead) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmpRoomJid: String? = entity.roomJid
        if (_tmpRoomJid == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpRoomJid)
        }
        val _tmp_2: Int = if (entity.isGroup) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<CallHistoryEntity>() {
      // Rewrites all seventeen columns of the row whose id matches. id appears both in SET and in
      // WHERE, and both receive the same entity.id, so the key of the row is left unchanged.
      protected override fun createQuery(): String =
          "UPDATE `call_history` SET `id` = ?,`chatId` = ?,`peerJid` = ?,`peerName` = ?,`direction` = ?,`type` = ?,`status` = ?,`startedAt` = ?,`answeredAt` = ?,`endedAt` = ?,`durationSeconds` = ?,`endReason` = ?,`xmppMessageId` = ?,`isVideo` = ?,`isRead` = ?,`roomJid` = ?,`isGroup` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CallHistoryEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.peerJid)
        val _tmpPeerName: String? = entity.peerName
        if (_tmpPeerName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPeerName)
        }
        statement.bindText(5, entity.direction)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.status)
        statement.bindLong(8, entity.startedAt)
        val _tmpAnsweredAt: Long? = entity.answeredAt
        if (_tmpAnsweredAt == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpAnsweredAt)
        }
        statement.bindLong(10, entity.endedAt)
        statement.bindLong(11, entity.durationSeconds.toLong())
        val _tmpEndReason: String? = entity.endReason
        if (_tmpEndReason == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpEndReason)
        }
        val _tmpXmppMessageId: String? = entity.xmppMessageId
        if (_tmpXmppMessageId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpXmppMessageId)
        }
        val _tmp: Int = if (entity.isVideo) 1 else 0
        statement.bindLong(14, _tmp.toLong())
        val _tmp_1: Int = if (entity.isRead) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        val _tmpRoomJid: String? = entity.roomJid
        if (_tmpRoomJid == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpRoomJid)
        }
        val _tmp_2: Int = if (entity.isGroup) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        // Parameter 18 is the WHERE id. It must come after the seventeen SET values because it is
        // the last placeholder in the statement.
        statement.bindText(18, entity.id)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction, so the attempted insert and any fallback
   * update happen as one unit.
   */
  public override suspend fun upsert(entity: CallHistoryEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfCallHistoryEntity.upsert(_connection, entity)
  }

  /**
   * Returns a page source over all calls, or over missed-type incoming calls only, chosen by
   * filter. Read state is not part of this predicate, so missed calls that were already read are
   * still listed.
   */
  public override fun pagingSource(filter: String): PagingSource<Int, CallHistoryEntity> {
    // The filter is compared by plain SQL equality against the literal 'All'. For filter = "All",
    // every row matches. For any other value, such as "Missed" or "all", only INCOMING rows with
    // status MISSED, CANCELED, REJECTED or NO_ANSWER match. The id tiebreaker gives rows with
    // equal startedAt a fixed order, which keeps LIMIT/OFFSET pages from skipping or repeating
    // rows between loads.
    val _sql: String = """
        |
        |        SELECT * FROM call_history
        |        WHERE (? = 'All' OR (status IN ('MISSED','CANCELED','REJECTED','NO_ANSWER') AND direction = 'INCOMING'))
        |        ORDER BY startedAt DESC, id DESC
        |        
        """.trimMargin()
    // The lambda is stored with the query, not run here. convertRows replays it through
    // getBindingFunction on every page statement.
    val _statement: RoomRawQuery = RoomRawQuery(_sql, onBindStatement = {
        statement ->
      var _argIndex: Int = 1
      statement.bindText(_argIndex, filter)
    })
    // Passing "call_history" makes the source observe that table. Upserts, markRead calls and
    // deletes therefore invalidate it, and the pager loads fresh pages.
    return object : LimitOffsetPagingSource<CallHistoryEntity>(_statement, __db, "call_history") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<CallHistoryEntity> {
        // Each page is read on a read-only connection without a transaction.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // limitOffsetQuery.sql is the page-limited form of the query and carries the same filter
          // placeholder, so the binding must be applied before stepping.
          limitOffsetQuery.getBindingFunction()(_stmt)
          try {
            // Column positions are looked up by name once per page, before the row loop. A missing
            // column throws here instead of yielding misread data.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
            val _columnIndexOfPeerJid: Int = getColumnIndexOrThrow(_stmt, "peerJid")
            val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
            val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
            val _columnIndexOfAnsweredAt: Int = getColumnIndexOrThrow(_stmt, "answeredAt")
            val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
            val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
            val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
            val _columnIndexOfXmppMessageId: Int = getColumnIndexOrThrow(_stmt, "xmppMessageId")
            val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(_stmt, "roomJid")
            val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
            // Rows are appended in cursor order, so the page keeps the query's
            // startedAt-descending order. A page with no rows yields an empty list.
            val _result: MutableList<CallHistoryEntity> = mutableListOf<CallHistoryEntity>()
            while (_stmt.step()) {
              val _item: CallHistoryEntity
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpChatId: String
              _tmpChatId = _stmt.getText(_columnIndexOfChatId)
              val _tmpPeerJid: String
              _tmpPeerJid = _stmt.getText(_columnIndexOfPeerJid)
              val _tmpPeerName: String?
              if (_stmt.isNull(_columnIndexOfPeerName)) {
                _tmpPeerName = null
              } else {
                _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
              }
              val _tmpDirection: String
              _tmpDirection = _stmt.getText(_columnIndexOfDirection)
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfType)
              val _tmpStatus: String
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
              val _tmpStartedAt: Long
              _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
              val _tmpAnsweredAt: Long?
              if (_stmt.isNull(_columnIndexOfAnsweredAt)) {
                _tmpAnsweredAt = null
              } else {
                _tmpAnsweredAt = _stmt.getLong(_columnIndexOfAnsweredAt)
              }
              val _tmpEndedAt: Long
              _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
              val _tmpDurationSeconds: Int
              // Narrowed with toInt, so a stored value outside Int range would wrap rather than
              // fail. Values written by this class fit, since they started as an Int.
              _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
              val _tmpEndReason: String?
              if (_stmt.isNull(_columnIndexOfEndReason)) {
                _tmpEndReason = null
              } else {
                _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
              }
              val _tmpXmppMessageId: String?
              if (_stmt.isNull(_columnIndexOfXmppMessageId)) {
                _tmpXmppMessageId = null
              } else {
                _tmpXmppMessageId = _stmt.getText(_columnIndexOfXmppMessageId)
              }
              val _tmpIsVideo: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfIsVideo).toInt()
              // Any nonzero integer reads as true: for example, 1 or 2 give true, and only 0 gives
              // false.
              _tmpIsVideo = _tmp != 0
              val _tmpIsRead: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
              _tmpIsRead = _tmp_1 != 0
              val _tmpRoomJid: String?
              if (_stmt.isNull(_columnIndexOfRoomJid)) {
                _tmpRoomJid = null
              } else {
                _tmpRoomJid = _stmt.getText(_columnIndexOfRoomJid)
              }
              val _tmpIsGroup: Boolean
              val _tmp_2: Int
              _tmp_2 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
              _tmpIsGroup = _tmp_2 != 0
              _item = CallHistoryEntity(id = _tmpId,chatId = _tmpChatId,peerJid = _tmpPeerJid,peerName = _tmpPeerName,direction = _tmpDirection,type = _tmpType,status = _tmpStatus,startedAt = _tmpStartedAt,answeredAt = _tmpAnsweredAt,endedAt = _tmpEndedAt,durationSeconds = _tmpDurationSeconds,endReason = _tmpEndReason,xmppMessageId = _tmpXmppMessageId,isVideo = _tmpIsVideo,isRead = _tmpIsRead,roomJid = _tmpRoomJid,isGroup = _tmpIsGroup)
              _result.add(_item)
            }
            _result
          } finally {
            // Closed in finally so the statement is released even when a column lookup or row read
            // throws.
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Sets the read flag on one row by id. An unknown id updates nothing and raises no error. The
   * write touches call_history, so observeMissedCount re-emits.
   */
  public override suspend fun markRead(id: String): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "UPDATE call_history SET isRead = 1 WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Uses the same status and direction predicate as observeMissedCount, plus isRead = 0. After it
   * runs, that count drops to 0 until an unread missed incoming row is written again. Rows already
   * read are skipped, so repeat calls change nothing.
   */
  public override suspend fun markAllMissedRead(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE call_history SET isRead = 1 WHERE status IN ('MISSED','CANCELED','REJECTED','NO_ANSWER') AND direction = 'INCOMING' AND isRead = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Emits the number of unread incoming calls with status MISSED, CANCELED, REJECTED or NO_ANSWER.
   * For example, three such rows with isRead = 0 and one with isRead = 1 give 3.
   */
  public override fun observeMissedCount(): Flow<Int> {
    val _sql: String =
        "SELECT COUNT(*) FROM call_history WHERE status IN ('MISSED','CANCELED','REJECTED','NO_ANSWER') AND direction = 'INCOMING' AND isRead = 0"
    // createFlow runs the query now and again after each change to call_history, without a
    // transaction.
    return createFlow(__db, false, arrayOf("call_history")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int
        // COUNT(*) returns one row even on an empty table, giving 0; the else branch also yields 0
        // if no row comes back.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  /**
   * Same paging shape as pagingSource, but limited to rows whose peerJid matches exactly, across
   * all chats and call types, newest first.
   */
  public override fun pagingByPeer(peerJid: String): PagingSource<Int, CallHistoryEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM call_history
        |        WHERE peerJid = ?
        |        ORDER BY startedAt DESC, id DESC
        |        
        """.trimMargin()
    // Binds the peer as text at the single placeholder. This binding is replayed for every page.
    val _statement: RoomRawQuery = RoomRawQuery(_sql, onBindStatement = {
        statement ->
      var _argIndex: Int = 1
      statement.bindText(_argIndex, peerJid)
    })
    // Observes call_history as well, so a new call with this peer or a deletion reloads the list.
    return object : LimitOffsetPagingSource<CallHistoryEntity>(_statement, __db, "call_history") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<CallHistoryEntity> {
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          // Applies the peerJid binding to the page statement before the row loop.
          limitOffsetQuery.getBindingFunction()(_stmt)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
            val _columnIndexOfPeerJid: Int = getColumnIndexOrThrow(_stmt, "peerJid")
            val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
            val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
            val _columnIndexOfAnsweredAt: Int = getColumnIndexOrThrow(_stmt, "answeredAt")
            val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
            val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
            val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
            val _columnIndexOfXmppMessageId: Int = getColumnIndexOrThrow(_stmt, "xmppMessageId")
            val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(_stmt, "roomJid")
            val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
            val _result: MutableList<CallHistoryEntity> = mutableListOf<CallHistoryEntity>()
            while (_stmt.step()) {
              val _item: CallHistoryEntity
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpChatId: String
              _tmpChatId = _stmt.getText(_columnIndexOfChatId)
              val _tmpPeerJid: String
              _tmpPeerJid = _stmt.getText(_columnIndexOfPeerJid)
              val _tmpPeerName: String?
              if (_stmt.isNull(_columnIndexOfPeerName)) {
                _tmpPeerName = null
              } else {
                _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
              }
              val _tmpDirection: String
              _tmpDirection = _stmt.getText(_columnIndexOfDirection)
              val _tmpType: String
              _tmpType = _stmt.getText(_columnIndexOfType)
              val _tmpStatus: String
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
              val _tmpStartedAt: Long
              _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
              val _tmpAnsweredAt: Long?
              if (_stmt.isNull(_columnIndexOfAnsweredAt)) {
                _tmpAnsweredAt = null
              } else {
                _tmpAnsweredAt = _stmt.getLong(_columnIndexOfAnsweredAt)
              }
              val _tmpEndedAt: Long
              _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
              val _tmpDurationSeconds: Int
              _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
              val _tmpEndReason: String?
              if (_stmt.isNull(_columnIndexOfEndReason)) {
                _tmpEndReason = null
              } else {
                _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
              }
              val _tmpXmppMessageId: String?
              if (_stmt.isNull(_columnIndexOfXmppMessageId)) {
                _tmpXmppMessageId = null
              } else {
                _tmpXmppMessageId = _stmt.getText(_columnIndexOfXmppMessageId)
              }
              val _tmpIsVideo: Boolean
              val _tmp: Int
              _tmp = _stmt.getLong(_columnIndexOfIsVideo).toInt()
              _tmpIsVideo = _tmp != 0
              val _tmpIsRead: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
              _tmpIsRead = _tmp_1 != 0
              val _tmpRoomJid: String?
              if (_stmt.isNull(_columnIndexOfRoomJid)) {
                _tmpRoomJid = null
              } else {
                _tmpRoomJid = _stmt.getText(_columnIndexOfRoomJid)
              }
              val _tmpIsGroup: Boolean
              val _tmp_2: Int
              _tmp_2 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
              _tmpIsGroup = _tmp_2 != 0
              _item = CallHistoryEntity(id = _tmpId,chatId = _tmpChatId,peerJid = _tmpPeerJid,peerName = _tmpPeerName,direction = _tmpDirection,type = _tmpType,status = _tmpStatus,startedAt = _tmpStartedAt,answeredAt = _tmpAnsweredAt,endedAt = _tmpEndedAt,durationSeconds = _tmpDurationSeconds,endReason = _tmpEndReason,xmppMessageId = _tmpXmppMessageId,isVideo = _tmpIsVideo,isRead = _tmpIsRead,roomJid = _tmpRoomJid,isGroup = _tmpIsGroup)
              _result.add(_item)
            }
            _result
          } finally {
            _stmt.close()
          }
        }
      }
    }
  }

  /**
   * Reads one row by id on a read-only connection, and returns null when no row has this id.
   */
  public override suspend fun getById(id: String): CallHistoryEntity? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM call_history WHERE id = ?"
    // use closes the statement after the block, whether the block returns or throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
      val _columnIndexOfPeerJid: Int = getColumnIndexOrThrow(_stmt, "peerJid")
      val _columnIndexOfPeerName: Int = getColumnIndexOrThrow(_stmt, "peerName")
      val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
      val _columnIndexOfAnsweredAt: Int = getColumnIndexOrThrow(_stmt, "answeredAt")
      val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
      val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
      val _columnIndexOfEndReason: Int = getColumnIndexOrThrow(_stmt, "endReason")
      val _columnIndexOfXmppMessageId: Int = getColumnIndexOrThrow(_stmt, "xmppMessageId")
      val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt, "isVideo")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(_stmt, "roomJid")
      val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
      val _result: CallHistoryEntity?
      if (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpChatId: String
        _tmpChatId = _stmt.getText(_columnIndexOfChatId)
        val _tmpPeerJid: String
        _tmpPeerJid = _stmt.getText(_columnIndexOfPeerJid)
        val _tmpPeerName: String?
        if (_stmt.isNull(_columnIndexOfPeerName)) {
          _tmpPeerName = null
        } else {
          _tmpPeerName = _stmt.getText(_columnIndexOfPeerName)
        }
        val _tmpDirection: String
        _tmpDirection = _stmt.getText(_columnIndexOfDirection)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpStartedAt: Long
        _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
        val _tmpAnsweredAt: Long?
        if (_stmt.isNull(_columnIndexOfAnsweredAt)) {
          _tmpAnsweredAt = null
        } else {
          _tmpAnsweredAt = _stmt.getLong(_columnIndexOfAnsweredAt)
        }
        val _tmpEndedAt: Long
        _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
        val _tmpDurationSeconds: Int
        _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
        val _tmpEndReason: String?
        if (_stmt.isNull(_columnIndexOfEndReason)) {
          _tmpEndReason = null
        } else {
          _tmpEndReason = _stmt.getText(_columnIndexOfEndReason)
        }
        val _tmpXmppMessageId: String?
        if (_stmt.isNull(_columnIndexOfXmppMessageId)) {
          _tmpXmppMessageId = null
        } else {
          _tmpXmppMessageId = _stmt.getText(_columnIndexOfXmppMessageId)
        }
        val _tmpIsVideo: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsVideo).toInt()
        _tmpIsVideo = _tmp != 0
        val _tmpIsRead: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp_1 != 0
        val _tmpRoomJid: String?
        if (_stmt.isNull(_columnIndexOfRoomJid)) {
          _tmpRoomJid = null
        } else {
          _tmpRoomJid = _stmt.getText(_columnIndexOfRoomJid)
        }
        val _tmpIsGroup: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
        _tmpIsGroup = _tmp_2 != 0
        _result = CallHistoryEntity(id = _tmpId,chatId = _tmpChatId,peerJid = _tmpPeerJid,peerName = _tmpPeerName,direction = _tmpDirection,type = _tmpType,status = _tmpStatus,startedAt = _tmpStartedAt,answeredAt = _tmpAnsweredAt,endedAt = _tmpEndedAt,durationSeconds = _tmpDurationSeconds,endReason = _tmpEndReason,xmppMessageId = _tmpXmppMessageId,isVideo = _tmpIsVideo,isRead = _tmpIsRead,roomJid = _tmpRoomJid,isGroup = _tmpIsGroup)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Removes the row with this id; an id with no row is a no-op. The paged sources and the
   * missed-count Flow see the change through call_history invalidation.
   */
  public override suspend fun deleteById(id: String): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM call_history WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Deletes rows by a strict comparison on startedAt. With threshold 1000, a row started at 999 is
   * removed and one started at 1000 is kept. The threshold must use the same time unit as the
   * stored startedAt values.
   */
  public override suspend fun deleteOlderThan(threshold: Long): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM call_history WHERE startedAt < ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, threshold)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps directly to text or integer values.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
