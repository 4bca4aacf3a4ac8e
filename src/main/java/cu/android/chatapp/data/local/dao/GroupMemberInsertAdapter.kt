/*
 * Writes GroupMemberEntity rows with INSERT OR REPLACE, binding seven values that map one to one
 * onto the columns.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.GroupMemberEntity

class GroupMemberInsertAdapter : EntityInsertAdapter<GroupMemberEntity>() {
    override fun createQuery(): String {
        // With nullif(?, 0), an id of 0 is inserted as NULL so SQLite can assign a key, for
        // example 0 becomes NULL and 7 stays 7.
        return "INSERT OR REPLACE INTO `group_members` (`id`,`roomJid`,`jid`,`nickname`,`role`,`affiliation`,`isOnline`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: GroupMemberEntity
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.roomJid)
        statement.bindText(3, entity.jid)
        statement.bindText(4, entity.nickname)
        // role and affiliation are stored as integers, and isOnline as 1 or 0.
        statement.bindLong(5, entity.role.toLong())
        statement.bindLong(6, entity.affiliation.toLong())
        statement.bindLong(7, if (entity.isOnline) 1L else 0L)
    }
}
