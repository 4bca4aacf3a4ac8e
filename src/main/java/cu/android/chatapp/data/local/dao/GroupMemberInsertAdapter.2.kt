package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.GroupMemberEntity

class GroupMemberInsertAdapter : EntityInsertAdapter<GroupMemberEntity>() {
  /**
   * An id of 0 is bound as NULL so the database assigns the key. A row that clashes on a key is
   * replaced rather than rejected.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `group_members` (`id`,`roomJid`,`jid`,`nickname`,`role`,`affiliation`,`isOnline`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: GroupMemberEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.roomJid)
    statement.bindText(3, entity.jid)
    statement.bindText(4, entity.nickname)
    statement.bindLong(5, entity.role.toLong())
    statement.bindLong(6, entity.affiliation.toLong())
    // Booleans are stored as 1 or 0.
    val onlineFlag: Int = if (entity.isOnline) 1 else 0
    statement.bindLong(7, onlineFlag.toLong())
  }
}
