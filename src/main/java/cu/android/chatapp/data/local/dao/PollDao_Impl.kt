/*
 * Implements PollDao on a Room database, storing polls, votes and poll participants in three
 * tables. Three insert adapters are built once in init. Each holds an INSERT OR REPLACE statement
 * and binds entity fields by position, and a shared Converters instance turns the option and
 * vote-count lists into single text values and back. Writes run through performSuspending as
 * writable transactions, and one-shot reads run read-only without a transaction. Flow reads go
 * through createFlow, which re-runs the query whenever its listed table changes, so writes made
 * through this class reach collectors of that table.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import cu.android.chatapp.data.local.database.Converters
import cu.android.chatapp.data.local.entity.PollEntity
import cu.android.chatapp.data.local.entity.PollParticipantEntity
import cu.android.chatapp.data.local.entity.PollVoteEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PollDao_Impl(
  __db: RoomDatabase,
) : PollDao {
  /**
   * Connection source for every write, one-shot read and observed query in this class.
   */
  private val __db: RoomDatabase

  /**
   * Built in init and reused for every poll insert, so the SQL text is created once.
   */
  private val __insertAdapterOfPollEntity: EntityInsertAdapter<PollEntity>

  private val __insertAdapterOfPollVoteEntity: EntityInsertAdapter<PollVoteEntity>

  /**
   * Used for both the single and the list participant inserts.
   */
  private val __insertAdapterOfPollParticipantEntity: EntityInsertAdapter<PollParticipantEntity>

  /**
   * Shared by the insert adapters and all readers, so list columns are encoded and decoded by the
   * same pair of functions in both directions.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertAdapterOfPollEntity = object : EntityInsertAdapter<PollEntity>() {
      // The ten placeholders line up with bind positions 1 to 10 in this column order, so adding a
      // column means changing both the list and the bind indices. With OR REPLACE, an incoming
      // poll that clashes with a stored row on a unique constraint overwrites that row instead of
      // failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `polls` (`id`,`chatId`,`question`,`options`,`optionVotes`,`createdByJid`,`expiresAt`,`isActive`,`status`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.chatId)
        statement.bindText(3, entity.question)
        // The options list is stored as one text value, and readers turn it back with
        // toStringList.
        statement.bindText(4, __converters.fromStringList(entity.options))
        // Vote counts go through fromIntList here and through the same converter in
        // updateOptionVotes, so both writers produce the same stored form.
        statement.bindText(5, __converters.fromIntList(entity.optionVotes))
        statement.bindText(6, entity.createdByJid)
        // A null expiry is bound as SQL NULL rather than a number. closeExpiredPolls skips NULL
        // expiries, so such a poll is never closed by time.
        val _tmpExpiresAt: Long? = entity.expiresAt
        if (_tmpExpiresAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpExpiresAt)
        }
        // The boolean is stored as 1 or 0, and readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.status)
        statement.bindLong(10, entity.createdAt)
      }
    }
    this.__insertAdapterOfPollVoteEntity = object : EntityInsertAdapter<PollVoteEntity>() {
      // Re-inserting a vote that clashes on a unique constraint, such as the same id, replaces the
      // stored vote instead of adding a second row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `poll_votes` (`id`,`pollId`,`optionId`,`voterJid`,`votedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollVoteEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.pollId)
        statement.bindText(3, entity.optionId)
        statement.bindText(4, entity.voterJid)
        statement.bindLong(5, entity.votedAt)
      }
    }
    this.__insertAdapterOfPollParticipantEntity = object : EntityInsertAdapter<PollParticipantEntity>() {
      // nullif turns a bound id of 0 into NULL, so an entity with id 0 reaches the table with a
      // NULL id. Any other id is stored as given and can replace a clashing row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `poll_participants` (`id`,`pollId`,`jid`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PollParticipantEntity) {
        // Bound as a plain long; the zero-to-NULL step happens in the SQL above, not here.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.pollId)
        statement.bindText(3, entity.jid)
      }
    }
  }

  /**
   * Runs as a writable transaction; observers of polls are notified after it commits.
   */
  public override suspend fun insertPoll(poll: PollEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollEntity.insert(_connection, poll)
  }

  /**
   * Changes only poll_votes, so getVotes collectors re-query but poll flows do not.
   */
  public override suspend fun insertVote(vote: PollVoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollVoteEntity.insert(_connection, vote)
  }

  /**
   * All rows are written inside one transaction. An empty list writes nothing.
   */
  public override suspend fun insertParticipants(participants: List<PollParticipantEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollParticipantEntity.insert(_connection, participants)
  }

  public override suspend fun insertParticipant(participant: PollParticipantEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollParticipantEntity.insert(_connection, participant)
  }

  /**
   * Rewrites the question column only. An unknown pollId matches no row and changes nothing
   * without raising an error.
   */
  public override suspend fun updatePollTitle(pollId: String, title: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE polls SET question = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, title)
      // Bind order follows placeholder order: the title fills the SET value first, and the id
      // fills the WHERE value second.
      _argIndex = 2
      _stmt.bindText(_argIndex, pollId)
      _stmt.step()
    }
  }

  /**
   * Sets both the flag and the status text in one statement, so the two columns change together.
   * Calling it again on a closed poll rewrites the same values.
   */
  public override suspend fun closePoll(pollId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE polls SET isActive = 0, status = 'CLOSED' WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, pollId)
      _stmt.step()
    }
  }

  /**
   * Closes only open-flagged polls whose expiry is set and not later than now. For example, with
   * now = 1000, a poll expiring at 1000 closes, one at 1001 stays open, and one with NULL expiry
   * stays open.
   */
  public override suspend fun closeExpiredPolls(now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE polls SET isActive = 0, status = 'CLOSED' WHERE isActive = 1 AND expiresAt IS NOT NULL AND expiresAt <= ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, now)
      _stmt.step()
    }
  }

  /**
   * Changes only the status text and leaves isActive as it was, unlike closePoll, which sets both.
   */
  public override suspend fun updatePollStatus(pollId: String, status: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE polls SET status = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, pollId)
      _stmt.step()
    }
  }

  /**
   * Replaces the whole stored vote-count list rather than adjusting single entries. For example,
   * passing [2, 0, 5] overwrites whatever list was stored for that poll.
   */
  public override suspend fun updateOptionVotes(pollId: String, votes: List<Int>): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE polls SET optionVotes = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __converters.fromIntList(votes))
      _argIndex = 2
      _stmt.bindText(_argIndex, pollId)
      _stmt.step()
    }
  }

  /**
   * Emits the poll with this id, or null, and emits again after every change to the polls table,
   * even one that touches other rows.
   */
  public override fun getPoll(pollId: String): Flow<PollEntity?> {
    val _sql: String = "SELECT * FROM polls WHERE id = ?"
    return createFlow(__db, false, arrayOf("polls")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        // Columns are found by name because the query uses SELECT *. A missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfOptionVotes: Int = getColumnIndexOrThrow(_stmt, "optionVotes")
        val _columnIndexOfCreatedByJid: Int = getColumnIndexOrThrow(_stmt, "createdByJid")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: PollEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpOptions: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOptions)
          // Text from the options column is decoded back into the list that fromStringList
          // produced on insert.
          _tmpOptions = __converters.toStringList(_tmp)
          val _tmpOptionVotes: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOptionVotes)
          _tmpOptionVotes = __converters.toIntList(_tmp_1)
          val _tmpCreatedByJid: String
          _tmpCreatedByJid = _stmt.getText(_columnIndexOfCreatedByJid)
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          // The stored 1 or 0 is turned back into a boolean; for example, 1 gives true and 0 gives
          // false.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = PollEntity(_tmpId,_tmpChatId,_tmpQuestion,_tmpOptions,_tmpOptionVotes,_tmpCreatedByJid,_tmpExpiresAt,_tmpIsActive,_tmpStatus,_tmpCreatedAt)
        } else {
          // With no matching row, null is emitted rather than an error.
          _result = null
        }
        return@createFlow _result
      } finally {
        // Closing in finally releases the statement even if binding, column lookup or decoding
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query once as a read-only operation without a transaction, and returns the first
   * matching poll or null instead of a stream.
   */
  public override suspend fun getPollOnce(pollId: String): PollEntity? {
    val _sql: String = "SELECT * FROM polls WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfOptionVotes: Int = getColumnIndexOrThrow(_stmt, "optionVotes")
        val _columnIndexOfCreatedByJid: Int = getColumnIndexOrThrow(_stmt, "createdByJid")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: PollEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpOptions: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOptions)
          _tmpOptions = __converters.toStringList(_tmp)
          val _tmpOptionVotes: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOptionVotes)
          _tmpOptionVotes = __converters.toIntList(_tmp_1)
          val _tmpCreatedByJid: String
          _tmpCreatedByJid = _stmt.getText(_columnIndexOfCreatedByJid)
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = PollEntity(_tmpId,_tmpChatId,_tmpQuestion,_tmpOptions,_tmpOptionVotes,_tmpCreatedByJid,_tmpExpiresAt,_tmpIsActive,_tmpStatus,_tmpCreatedAt)
        } else {
          _result = null
        }
        // The value returned from the block becomes the result of the suspend call.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every poll of one chat, newest first. For example, createdAt values 100, 300 and 200
   * come out as 300, 200, 100.
   */
  public override fun getPolls(chatId: String): Flow<List<PollEntity>> {
    val _sql: String = "SELECT * FROM polls WHERE chatId = ? ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("polls")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfOptionVotes: Int = getColumnIndexOrThrow(_stmt, "optionVotes")
        val _columnIndexOfCreatedByJid: Int = getColumnIndexOrThrow(_stmt, "createdByJid")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Starts empty, so a chat with no polls emits an empty list, not null.
        val _result: MutableList<PollEntity> = mutableListOf()
        // Each step moves to the next row, and the loop ends when step returns false after the
        // last one.
        while (_stmt.step()) {
          val _item: PollEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpOptions: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOptions)
          _tmpOptions = __converters.toStringList(_tmp)
          val _tmpOptionVotes: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOptionVotes)
          _tmpOptionVotes = __converters.toIntList(_tmp_1)
          val _tmpCreatedByJid: String
          _tmpCreatedByJid = _stmt.getText(_columnIndexOfCreatedByJid)
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // Constructor arguments are passed by position in the entity's field order, so
          // reordering PollEntity fields would mismatch values here.
          _item = PollEntity(_tmpId,_tmpChatId,_tmpQuestion,_tmpOptions,_tmpOptionVotes,_tmpCreatedByJid,_tmpExpiresAt,_tmpIsActive,_tmpStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects by the literal status text 'OPEN' rather than the isActive flag, and nothing is bound
   * because the query has no placeholders.
   */
  public override fun getActivePolls(): Flow<List<PollEntity>> {
    // Status text must match 'OPEN' exactly, because SQLite compares with = case-sensitively by
    // default.
    val _sql: String = "SELECT * FROM polls WHERE status = 'OPEN' ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("polls")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfOptionVotes: Int = getColumnIndexOrThrow(_stmt, "optionVotes")
        val _columnIndexOfCreatedByJid: Int = getColumnIndexOrThrow(_stmt, "createdByJid")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<PollEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PollEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpOptions: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOptions)
          _tmpOptions = __converters.toStringList(_tmp)
          val _tmpOptionVotes: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOptionVotes)
          _tmpOptionVotes = __converters.toIntList(_tmp_1)
          val _tmpCreatedByJid: String
          _tmpCreatedByJid = _stmt.getText(_columnIndexOfCreatedByJid)
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = PollEntity(_tmpId,_tmpChatId,_tmpQuestion,_tmpOptions,_tmpOptionVotes,_tmpCreatedByJid,_tmpExpiresAt,_tmpIsActive,_tmpStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns polls whose status text equals the given value exactly, newest first, and re-emits on
   * any change to polls.
   */
  public override fun getPollsByStatus(status: String): Flow<List<PollEntity>> {
    val _sql: String = "SELECT * FROM polls WHERE status = ? ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("polls")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfOptionVotes: Int = getColumnIndexOrThrow(_stmt, "optionVotes")
        val _columnIndexOfCreatedByJid: Int = getColumnIndexOrThrow(_stmt, "createdByJid")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<PollEntity> = mutableListOf()
        // Decoding follows the same per-row steps as getPolls, including the NULL check on expiry
        // and the nonzero test on isActive.
        while (_stmt.step()) {
          val _item: PollEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpOptions: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfOptions)
          _tmpOptions = __converters.toStringList(_tmp)
          val _tmpOptionVotes: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOptionVotes)
          _tmpOptionVotes = __converters.toIntList(_tmp_1)
          val _tmpCreatedByJid: String
          _tmpCreatedByJid = _stmt.getText(_columnIndexOfCreatedByJid)
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = PollEntity(_tmpId,_tmpChatId,_tmpQuestion,_tmpOptions,_tmpOptionVotes,_tmpCreatedByJid,_tmpExpiresAt,_tmpIsActive,_tmpStatus,_tmpCreatedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read of the participant jids for a poll. An unknown pollId yields an empty list.
   */
  public override suspend fun getParticipantJids(pollId: String): List<String> {
    val _sql: String = "SELECT jid FROM poll_participants WHERE pollId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only column, because the query selects jid alone.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes only poll_votes, so it re-emits on vote inserts and not on changes to polls or
   * participants.
   */
  public override fun getVotes(pollId: String): Flow<List<PollVoteEntity>> {
    val _sql: String = "SELECT * FROM poll_votes WHERE pollId = ?"
    return createFlow(__db, false, arrayOf("poll_votes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPollId: Int = getColumnIndexOrThrow(_stmt, "pollId")
        val _columnIndexOfOptionId: Int = getColumnIndexOrThrow(_stmt, "optionId")
        val _columnIndexOfVoterJid: Int = getColumnIndexOrThrow(_stmt, "voterJid")
        val _columnIndexOfVotedAt: Int = getColumnIndexOrThrow(_stmt, "votedAt")
        // Rows come back in whatever order SQLite returns them, because the query has no ORDER BY.
        val _result: MutableList<PollVoteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PollVoteEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPollId: String
          _tmpPollId = _stmt.getText(_columnIndexOfPollId)
          val _tmpOptionId: String
          _tmpOptionId = _stmt.getText(_columnIndexOfOptionId)
          val _tmpVoterJid: String
          _tmpVoterJid = _stmt.getText(_columnIndexOfVoterJid)
          val _tmpVotedAt: Long
          _tmpVotedAt = _stmt.getLong(_columnIndexOfVotedAt)
          // Arguments are passed in field order: id, pollId, optionId, voterJid, votedAt.
          _item = PollVoteEntity(_tmpId,_tmpPollId,_tmpOptionId,_tmpVoterJid,_tmpVotedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes only poll_participants, so each insertParticipant or insertParticipants call triggers
   * a new emission.
   */
  public override fun getParticipants(pollId: String): Flow<List<PollParticipantEntity>> {
    val _sql: String = "SELECT * FROM poll_participants WHERE pollId = ?"
    return createFlow(__db, false, arrayOf("poll_participants")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPollId: Int = getColumnIndexOrThrow(_stmt, "pollId")
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _result: MutableList<PollParticipantEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PollParticipantEntity
          val _tmpId: Long
          // The id is read as a long, matching how the insert adapter binds it.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPollId: String
          _tmpPollId = _stmt.getText(_columnIndexOfPollId)
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          _item = PollParticipantEntity(_tmpId,_tmpPollId,_tmpJid)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, since this class creates its own Converters instance instead of
     * having one supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
