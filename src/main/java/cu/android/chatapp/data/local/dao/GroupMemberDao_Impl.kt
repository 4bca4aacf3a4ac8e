/*
 * Room-style DAO over the group_members table. Reads run on a read-only connection and return
 * entities built by __entityStatementConverter_GroupMemberEntity. Single writes run in a
 * transaction, and the insert adapter's conflict handling makes upsertMember and upsertMembers
 * replace an existing member. mergeOccupants wraps the interface's own body in one transaction.
 * observeMembersByRoom re-queries after any write to group_members.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.GroupMemberEntity
import cu.android.chatapp.domain.model.GroupMember
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class GroupMemberDao_Impl(
  __db: RoomDatabase,
) : GroupMemberDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGroupMemberEntity: EntityInsertAdapter<GroupMemberEntity>

  init {
    this.__db = __db
    // The adapter writes INSERT OR REPLACE with an id of 0 bound as NULL, so a member that is
    // already stored for the same room and jid is replaced by the new row: that is the upsert.
    this.__insertAdapterOfGroupMemberEntity = GroupMemberInsertAdapter()
  }

  /**
   * Higher stored affiliation values come first, and ties are broken alphabetically by nickname.
   */
  public override suspend fun getMembersByRoom(roomJid: String): List<GroupMemberEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM group_members WHERE roomJid = ? ORDER BY affiliation DESC, nickname ASC").use { _stmt ->
      _stmt.bindText(1, roomJid)
      __readList(_stmt)
    }
  }

  /**
   * Same query and order as getMembersByRoom, emitted again after each write to group_members.
   */
  public override fun observeMembersByRoom(roomJid: String): Flow<List<GroupMemberEntity>> {
    val _sql: String = "SELECT * FROM group_members WHERE roomJid = ? ORDER BY affiliation DESC, nickname ASC"
    return createFlow(__db, false, arrayOf("group_members")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, roomJid)
        __readList(_stmt)
      }
    }
  }

  public override suspend fun getApproversByRoom(
    roomJid: String,
    ownerOrdinal: Int,
    adminOrdinal: Int,
  ): List<GroupMemberEntity> {
    // A member is kept when its affiliation equals either ordinal the caller passes, or when its
    // role is one of the values written into the SQL. A member matching both tests still appears
    // once.
    val _sql: String = """
        SELECT * FROM group_members
        WHERE roomJid = ?
          AND (affiliation IN(?, ?) OR role IN(8, 6, 5))
        ORDER BY nickname ASC
        """
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, roomJid)
        // The ordinals are bound in the order given, so the caller decides which stored values
        // count.
        _stmt.bindLong(2, ownerOrdinal.toLong())
        _stmt.bindLong(3, adminOrdinal.toLong())
        __readList(_stmt)
      }
    }
  }

  /**
   * LIMIT 1 returns the first match, or null when the jid is not stored for this room.
   */
  public override suspend fun getMember(roomJid: String, jid: String): GroupMemberEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM group_members WHERE roomJid = ? AND jid = ? LIMIT 1").use { _stmt ->
      _stmt.bindText(1, roomJid)
      _stmt.bindText(2, jid)
      if (_stmt.step()) __entityStatementConverter_GroupMemberEntity(_stmt) else null
    }
  }

  public override suspend fun upsertMember(member: GroupMemberEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGroupMemberEntity.insert(_connection, member)
  }

  /**
   * All members are written in one transaction through the same adapter as upsertMember.
   */
  public override suspend fun upsertMembers(members: List<GroupMemberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGroupMemberEntity.insert(_connection, members)
  }

  /**
   * Runs GroupMemberDao's default body in one transaction: the read, the delete and the upsert
   * apply together.
   */
  public override suspend fun mergeOccupants(roomJid: String, occupants: List<GroupMember>): Unit = performInTransactionSuspending(__db) {
    // The read, delete and upsert in the body either all apply or, if one throws, none do.
    super@GroupMemberDao_Impl.mergeOccupants(roomJid, occupants)
  }

  /**
   * Matches on room and jid together. An UPDATE or DELETE with no matching member returns
   * normally; the other updates and deletes here behave the same way.
   */
  public override suspend fun updateAffiliation(roomJid: String, jid: String, affiliation: Int): Unit =
      __execute("UPDATE group_members SET affiliation = ? WHERE roomJid = ? AND jid = ?") { _stmt ->
    _stmt.bindLong(1, affiliation.toLong())
    _stmt.bindText(2, roomJid)
    _stmt.bindText(3, jid)
  }

  public override suspend fun updateRole(roomJid: String, jid: String, role: Int): Unit =
      __execute("UPDATE group_members SET role = ? WHERE roomJid = ? AND jid = ?") { _stmt ->
    _stmt.bindLong(1, role.toLong())
    _stmt.bindText(2, roomJid)
    _stmt.bindText(3, jid)
  }

  public override suspend fun updateOnlineStatus(roomJid: String, jid: String, isOnline: Boolean): Unit =
      __execute("UPDATE group_members SET isOnline = ? WHERE roomJid = ? AND jid = ?") { _stmt ->
    _stmt.bindLong(1, if (isOnline) 1L else 0L)
    _stmt.bindText(2, roomJid)
    _stmt.bindText(3, jid)
  }

  public override suspend fun deleteMember(roomJid: String, jid: String): Unit =
      __execute("DELETE FROM group_members WHERE roomJid = ? AND jid = ?") { _stmt ->
    _stmt.bindText(1, roomJid)
    _stmt.bindText(2, jid)
  }

  /**
   * Deletes by nickname within the room and also requires the jid column to match the literal in
   * the WHERE clause.
   */
  public override suspend fun deleteMemberByNickname(roomJid: String, nickname: String): Unit =
      __execute("DELETE FROM group_members WHERE roomJid = ? AND nickname = ? AND jid = ''") { _stmt ->
    _stmt.bindText(1, roomJid)
    _stmt.bindText(2, nickname)
  }

  /**
   * Clears the whole room's member list.
   */
  public override suspend fun deleteMembersByRoom(roomJid: String): Unit =
      __execute("DELETE FROM group_members WHERE roomJid = ?") { _stmt ->
    _stmt.bindText(1, roomJid)
  }

  private suspend fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      _stmt.step()
    }
  }

  private fun __readList(_stmt: SQLiteStatement): List<GroupMemberEntity> {
    val _result: MutableList<GroupMemberEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(__entityStatementConverter_GroupMemberEntity(_stmt))
    }
    return _result
  }

  /**
   * Values are passed in the order of GroupMemberEntity's constructor. isOnline is read back as !=
   * 0, matching the 1 or 0 written by updateOnlineStatus.
   */
  private fun __entityStatementConverter_GroupMemberEntity(statement: SQLiteStatement): GroupMemberEntity =
      GroupMemberEntity(
    statement.getLong(getColumnIndexOrThrow(statement, "id")),
    statement.getText(getColumnIndexOrThrow(statement, "roomJid")),
    statement.getText(getColumnIndexOrThrow(statement, "jid")),
    statement.getText(getColumnIndexOrThrow(statement, "nickname")),
    statement.getLong(getColumnIndexOrThrow(statement, "role")).toInt(),
    statement.getLong(getColumnIndexOrThrow(statement, "affiliation")).toInt(),
    statement.getLong(getColumnIndexOrThrow(statement, "isOnline")).toInt() != 0,
  )

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
