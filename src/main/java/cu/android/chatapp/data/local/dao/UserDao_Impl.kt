/*
 * Reads and writes the users table for the chat app's local store. Each method prepares a SQL
 * statement on a connection lent by performSuspending or createFlow, binds arguments by 1-based
 * position, turns result rows into UserEntity objects, and closes the statement in a finally
 * block. Writes get a writable connection inside a transaction. One-shot reads get a read-only
 * connection with no transaction. The observe methods return Flows that rerun their query whenever
 * the users table is reported changed. Upserts go through an insert adapter and an update adapter
 * that works by jid.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.UserEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements UserDao over one RoomDatabase. Its only state is two references set once at
 * construction, and every call borrows its own connection.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * The database each method hands to performSuspending or createFlow. Statements never touch it
   * directly.
   */
  private val __db: RoomDatabase

  /**
   * Joins the two adapters. Upsert tries the INSERT first, and on a uniqueness or primary-key
   * conflict it runs the UPDATE matched by jid. An existing jid is therefore overwritten in place
   * rather than deleted and reinserted.
   */
  private val __upsertAdapterOfUserEntity: EntityUpsertAdapter<UserEntity>
  /**
   * Both fields are set here from the constructor argument and two fresh adapters, before any DAO
   * method can run.
   */
  init {
    this.__db = __db
    this.__upsertAdapterOfUserEntity = EntityUpsertAdapter<UserEntity>(UserInsertAdapter(),
        UserUpdateAdapter())
  }

  /**
   * The false, true arguments request a writable connection inside a transaction. For an existing
   * jid, all sixteen columns take the entity's values, null nickname or avatar included, unlike
   * updateProfile, which keeps old values where it gets nulls.
   */
  override suspend fun upsertUser(user: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUserEntity.upsert(_connection, user)
  }

  /**
   * The whole list is upserted inside one transaction, so an exception on any element rolls back
   * the earlier ones from the same call. If a jid occurs twice, the later entry wins, because its
   * insert conflicts and falls back to update. An empty list changes nothing.
   */
  override suspend fun upsertUsers(users: List<UserEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfUserEntity.upsert(_connection, users)
  }

  /**
   * Runs the body declared in UserDao inside one transaction, so every statement that body issues
   * commits together, or rolls back together if it throws.
   */
  override suspend fun mirrorRoster(entities: List<UserEntity>, keepJids: List<String>): Unit = performInTransactionSuspending(__db) {
    // super@UserDao_Impl targets the interface's default body, so this override only adds the
    // transaction and does not call itself.
    super@UserDao_Impl.mirrorRoster(entities, keepJids)
  }

  /**
   * Returns the row for the given jid, or null when none exists. Only the first row the statement
   * yields is read.
   */
  override suspend fun getUserByJid(jid: String): UserEntity? {
    val _sql: String = "SELECT * FROM users WHERE jid = ?"
    // The true, false arguments request a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every path, including an exception
      // thrown by a getter or a column lookup.
      try {
        // SQL placeholders are numbered from 1, not 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, jid)
        // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
        // any of these sixteen names is missing from the result, so a mismatch between entity and
        // table fails here rather than reading the wrong column.
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        val _result: UserEntity?
        if (_stmt.step()) {
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Each nullable column is tested with isNull before reading, which maps SQL NULL to
          // Kotlin null. jid and name above skip that test because the properties they fill are
          // non-null.
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          // status is read as a 64-bit integer and narrowed with toInt(), so a stored 2147483648
          // would come back as -2147483648.
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          // Booleans are stored as integers, and any value whose Int form is nonzero reads as
          // true: 1 and 2 both give true, and only 0 gives false.
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          // aliasResolvedAt has no null branch, matching the non-null Long property it fills.
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          // The arguments are positional, so their order must follow the UserEntity constructor.
          // Adding or reordering a column means changing this call, the column lookups above and
          // both adapters together.
          _result = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
        } else {
          // When no row matches, the result is null and no exception is thrown.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose jid appears in the list. Order follows SQLite's scan, not the input
   * order. A jid given twice still yields one row, and unknown jids are skipped without error.
   */
  override suspend fun getUsersByJids(jids: List<String>): List<UserEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM users WHERE jid IN (")
    val _inputSize: Int = jids.size
    // Appends one placeholder per list element: for three jids the SQL becomes SELECT * FROM users
    // WHERE jid IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no
    // row.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL is built before borrowing a connection because it depends only on the list size.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds elements to placeholders 1..n in list order. The count must equal the number
        // appended above, so the list must not change between building the SQL and binding.
        for (_item: String in jids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // These lookups depend only on the prepared SQL, not on the values just bound.
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        // All matching rows are collected before returning. No match gives an empty list, never
        // null.
        val _result: MutableList<UserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: UserEntity
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          _item_1 = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
          _result.add(_item_1)
        }
        // The list is returned before finally closes the statement. The entities already hold
        // copied values, so closing does not affect them.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same single-row lookup as getUserByJid and reruns it each time the users table
   * changes, emitting null while no row matches. A write to any user row, not only this jid,
   * triggers a rerun.
   */
  override fun observeUserByJid(jid: String): Flow<UserEntity?> {
    val _sql: String = "SELECT * FROM users WHERE jid = ?"
    // arrayOf("users") names the tables whose changes rerun the query. false means each run is not
    // wrapped in a transaction.
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // A statement is prepared and closed on every rerun, so no statement lives past a single
      // emission.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, jid)
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        val _result: UserEntity?
        if (_stmt.step()) {
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          _result = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
        } else {
          _result = null
        }
        // return@createFlow hands the entity, or null, to the Flow as its next emission.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table sorted by name, stubs included, on collection and after every change to
   * users. Each emission is a new list from a fresh query.
   */
  override fun observeAllUsers(): Flow<List<UserEntity>> {
    // With no COLLATE clause, the column's own collation decides the order. For a text column
    // declared without one this is byte order, which puts uppercase first, so Zoe sorts before
    // adam.
    val _sql: String = "SELECT * FROM users ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Lookups run once per query run, not once per row.
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        val _result: MutableList<UserEntity> = mutableListOf()
        // step() returns false after the last row, ending the loop, so an empty table emits an
        // empty list.
        while (_stmt.step()) {
          val _item: UserEntity
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          _item = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as observeAllUsers but keeps only rows whose isStub is 0, which is how the adapters store
   * isStub false. Changes to stub rows still trigger reruns, because any change to users does.
   */
  override fun observeRealUsers(): Flow<List<UserEntity>> {
    val _sql: String = "SELECT * FROM users WHERE isStub = 0 ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("users")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        val _result: MutableList<UserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserEntity
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          // isStub is still read although the WHERE clause fixes it at 0, so every entity emitted
          // here has isStub false.
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          _item = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns just the jid of each non-stub row, in no guaranteed order.
   */
  override suspend fun getRealUserJids(): List<String> {
    val _sql: String = "SELECT jid FROM users WHERE isStub = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Column 0 is read by position because the SELECT names a single column, so no name
          // lookup is needed.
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
   * Lists jid, nickname and aliasResolvedAt for every row that has a nickname, stubs included,
   * without building full entities.
   */
  override suspend fun getNicknames(): List<UserNicknameRow> {
    val _sql: String = "SELECT jid, nickname, aliasResolvedAt FROM users WHERE nickname IS NOT NULL"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UserNicknameRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserNicknameRow
          val _tmpJid: String
          // Positions 0, 1 and 2 follow the SELECT list order, so reordering the SELECT means
          // changing these indexes. nickname has no isNull test because the WHERE clause already
          // excludes NULL nicknames.
          _tmpJid = _stmt.getText(0)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(1)
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(2)
          _item = UserNicknameRow(_tmpJid,_tmpNickname,_tmpAliasResolvedAt)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches name, nickname and jid of non-stub users for a substring and returns at most limit
   * rows.
   */
  override suspend fun searchUsers(rawQuery: String, limit: Int): List<UserEntity> {
    // '%' || ? || '%' wraps the term in wildcards inside SQL. Since SQLite's LIKE ignores ASCII
    // case by default, searching ali matches both Alice and Natalia. A % or _ inside rawQuery also
    // acts as a wildcard, and an empty rawQuery gives '%%', which matches every non-stub user.
    val _sql: String =
        """
        |
        |        SELECT * FROM users
        |        WHERE isStub = 0
        |          AND (name LIKE '%' || ? || '%'
        |            OR nickname LIKE '%' || ? || '%'
        |            OR jid LIKE '%' || ? || '%')
        |        ORDER BY isFavorite DESC, name ASC
        |        LIMIT ?
        |        
        """.trimMargin()
    // In the SQL above, isFavorite DESC puts rows stored as 1 before 0, and name ASC breaks ties.
    // With limit 2 and matches Bob (favorite), Ann and Cat, the result is Bob, Ann.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same term is bound to placeholders 1, 2 and 3, because each ? is a separate
        // parameter even when the values are equal.
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 2
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 4
        // limit is bound last, as an integer. In SQLite a negative LIMIT means no cap, and 0
        // returns no rows.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfJid: Int = getColumnIndexOrThrow(_stmt, "jid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfLastPresence: Int = getColumnIndexOrThrow(_stmt, "lastPresence")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatarUrl")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfStatusMessage: Int = getColumnIndexOrThrow(_stmt, "statusMessage")
        val _columnIndexOfOfficial: Int = getColumnIndexOrThrow(_stmt, "official")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfAvatarThumbUrl: Int = getColumnIndexOrThrow(_stmt, "avatarThumbUrl")
        val _columnIndexOfIsStub: Int = getColumnIndexOrThrow(_stmt, "isStub")
        val _columnIndexOfAliasResolvedAt: Int = getColumnIndexOrThrow(_stmt, "aliasResolvedAt")
        val _result: MutableList<UserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserEntity
          val _tmpJid: String
          _tmpJid = _stmt.getText(_columnIndexOfJid)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpLastPresence: Long
          _tmpLastPresence = _stmt.getLong(_columnIndexOfLastPresence)
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpStatusMessage: String?
          if (_stmt.isNull(_columnIndexOfStatusMessage)) {
            _tmpStatusMessage = null
          } else {
            _tmpStatusMessage = _stmt.getText(_columnIndexOfStatusMessage)
          }
          val _tmpOfficial: Boolean
          _tmpOfficial = _stmt.getLong(_columnIndexOfOfficial).toInt() != 0
          val _tmpActive: Boolean
          _tmpActive = _stmt.getLong(_columnIndexOfActive).toInt() != 0
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpAvatarThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarThumbUrl)) {
            _tmpAvatarThumbUrl = null
          } else {
            _tmpAvatarThumbUrl = _stmt.getText(_columnIndexOfAvatarThumbUrl)
          }
          val _tmpIsStub: Boolean
          _tmpIsStub = _stmt.getLong(_columnIndexOfIsStub).toInt() != 0
          val _tmpAliasResolvedAt: Long
          _tmpAliasResolvedAt = _stmt.getLong(_columnIndexOfAliasResolvedAt)
          _item = UserEntity(_tmpJid,_tmpName,_tmpNickname,_tmpStatus,_tmpLastPresence,_tmpAvatarUrl,_tmpIsFavorite,_tmpStatusMessage,_tmpOfficial,_tmpActive,_tmpDescription,_tmpUserId,_tmpCreatedAt,_tmpAvatarThumbUrl,_tmpIsStub,_tmpAliasResolvedAt)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites status and lastPresence for one jid in a write transaction. An unknown jid updates
   * nothing, and the Unit result gives the caller no signal of that.
   */
  override suspend fun updatePresenceStatus(
    jid: String,
    status: Int,
    lastPresence: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE users SET status = ?, lastPresence = ? WHERE jid = ?"
    // The statement is prepared inside the block because the connection exists only there.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, lastPresence)
      _argIndex = 3
      _stmt.bindText(_argIndex, jid)
      // A single step() runs the UPDATE. It yields no rows to iterate.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets only isFavorite, stored as 1 or 0, which is what the isFavorite DESC ordering in
   * searchUsers sorts on.
   */
  override suspend fun updateFavorite(jid: String, isFavorite: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE users SET isFavorite = ? WHERE jid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isFavorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, jid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row, stubs included. deleteAllRealUsers is the variant that keeps stubs.
   */
  override suspend fun deleteAllUsers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM users"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes only rows stored with isStub 0 and leaves stub rows in place.
   */
  override suspend fun deleteAllRealUsers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM users WHERE isStub = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes non-stub users whose jid is not in the list, and keeps listed users and all stubs.
   * With real rows a and b, stub row c, and jids = [a], only b is removed.
   */
  override suspend fun deleteRealUsersNotIn(jids: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM users WHERE isStub = 0 AND jid NOT IN (")
    val _inputSize: Int = jids.size
    // With an empty list the clause becomes NOT IN (), which SQLite treats as true for every row.
    // Every non-stub user is then deleted, the same as with deleteAllRealUsers.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binds the list to placeholders 1..n in order, matching the count appended above.
      for (_item: String in jids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the row for jid whether it is a stub or not. An absent jid changes nothing.
   */
  override suspend fun deleteUserByJid(jid: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM users WHERE jid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, jid)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets or clears one user's nickname and returns how many rows the UPDATE changed, 0 when no row
   * has that jid.
   */
  override suspend fun updateNickname(jid: String, nickname: String?): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE users SET nickname = ? WHERE jid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null nickname binds SQL NULL and clears the stored value, so that row then drops out of
      // getNicknames.
      if (nickname == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, nickname)
      _argIndex = 2
      _stmt.bindText(_argIndex, jid)
      _stmt.step()
      // getTotalChangedRows reads the change count of the latest statement on this connection, so
      // it must run after step() and before any other statement. As the block's last expression,
      // it becomes the return value.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Merges profile fields into an existing row. Each nullable argument replaces its column only
   * when non-null, while official, active and aliasResolvedAt are always overwritten. name,
   * status, lastPresence, statusMessage, isFavorite and isStub are untouched. Returns the
   * changed-row count, 0 for an unknown jid.
   */
  override suspend fun updateProfile(
    jid: String,
    nickname: String?,
    official: Boolean,
    active: Boolean,
    description: String?,
    avatarUrl: String?,
    avatarThumbUrl: String?,
    userId: String?,
    createdAt: String?,
    aliasResolvedAt: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        """
        |
        |        UPDATE users SET
        |            nickname = CASE WHEN ? IS NOT NULL THEN ? ELSE nickname END,
        |            official = ?,
        |            active = ?,
        |            description = CASE WHEN ? IS NOT NULL THEN ? ELSE description END,
        |            avatarUrl = CASE WHEN ? IS NOT NULL THEN ? ELSE avatarUrl END,
        |            avatarThumbUrl = CASE WHEN ? IS NOT NULL THEN ? ELSE avatarThumbUrl END,
        |            userId = CASE WHEN ? IS NOT NULL THEN ? ELSE userId END,
        |            createdAt = CASE WHEN ? IS NOT NULL THEN ? ELSE createdAt END,
        |            aliasResolvedAt = ?
        |        WHERE jid = ?
        |        
        """.trimMargin()
    // Each CASE WHEN ? IS NOT NULL THEN ? ELSE column END needs the value twice, once for the test
    // and once as the new value, so nullable arguments are bound in pairs below. For example,
    // description null with avatarUrl a.png keeps the old description and stores a.png.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binding must follow the placeholders in the SQL text: nickname 1-2, official 3, active 4,
      // description 5-6, avatarUrl 7-8, avatarThumbUrl 9-10, userId 11-12, createdAt 13-14,
      // aliasResolvedAt 15, jid 16.
      var _argIndex: Int = 1
      // Passing null here cannot clear a column. updateNickname is the method that stores a NULL
      // nickname.
      if (nickname == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, nickname)
      }
      _argIndex = 2
      if (nickname == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, nickname)
      }
      _argIndex = 3
      // The flags are bound as 1 or 0 with no CASE guard, so official and active always replace
      // the stored values.
      val _tmp: Int = if (official) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 4
      val _tmp_1: Int = if (active) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 5
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 6
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 7
      if (avatarUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, avatarUrl)
      }
      _argIndex = 8
      if (avatarUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, avatarUrl)
      }
      _argIndex = 9
      if (avatarThumbUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, avatarThumbUrl)
      }
      _argIndex = 10
      if (avatarThumbUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, avatarThumbUrl)
      }
      _argIndex = 11
      if (userId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, userId)
      }
      _argIndex = 12
      if (userId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, userId)
      }
      _argIndex = 13
      if (createdAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, createdAt)
      }
      _argIndex = 14
      if (createdAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, createdAt)
      }
      _argIndex = 15
      // aliasResolvedAt has no CASE guard either, so every call stamps it with the given value.
      _stmt.bindLong(_argIndex, aliasResolvedAt)
      _argIndex = 16
      _stmt.bindText(_argIndex, jid)
      _stmt.step()
      // The changed-row count is taken after step(), as in updateNickname, and becomes the
      // method's result.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports the type converter classes this DAO needs. The list is empty because every column maps
   * directly to text or an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
