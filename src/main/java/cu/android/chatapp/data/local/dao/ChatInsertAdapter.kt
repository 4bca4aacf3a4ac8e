/*
 * Binds a ChatEntity into an INSERT that writes all 18 chats columns. createQuery supplies the SQL
 * once, and bind then fills the placeholders for each entity. Nullable fields become SQL NULL and
 * booleans become 1 or 0, which matches the integer comparisons such as isDeleted = 0 in ChatDao.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.ChatEntity

class ChatInsertAdapter : EntityInsertAdapter<ChatEntity>() {
    /**
     * The statement has no OR REPLACE or OR IGNORE clause of its own, so a key conflict is not
     * resolved here.
     */
    override fun createQuery(): String =
        "INSERT INTO `chats` (`id`,`contactJid`,`name`,`isGroup`,`roomJid`,`lastMessageText`,`lastMessageAt`,`unreadCount`,`isPinned`,`isMuted`,`draft`,`lastMessageStatus`,`isLastMessageMine`,`subject`,`isDeleted`,`isEncrypted`,`invitedByJid`,`invitedByApprovers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholders are 1-based and must follow the column order in createQuery exactly. Adding a
     * column means changing both the SQL and these indexes together.
     */
    override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        statement.bindText(1, entity.id)
        // Null is bound explicitly because bindText takes a non-null String. The check also lets
        // the compiler smart-cast the field in the else branch.
        if (entity.contactJid == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, entity.contactJid)
        }
        statement.bindText(3, entity.name)
        // A Kotlin Boolean becomes 1 for true and 0 for false.
        statement.bindLong(4, (if (entity.isGroup) 1 else 0).toLong())
        if (entity.roomJid == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.roomJid)
        }
        if (entity.lastMessageText == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, entity.lastMessageText)
        }
        // Stored as a raw Long, so observeAllChats sorts chats by this number.
        statement.bindLong(7, entity.lastMessageAt)
        statement.bindLong(8, entity.unreadCount.toLong())
        statement.bindLong(9, (if (entity.isPinned) 1 else 0).toLong())
        statement.bindLong(10, (if (entity.isMuted) 1 else 0).toLong())
        if (entity.draft == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, entity.draft)
        }
        // A missing status is stored as NULL rather than 0, so queries can tell "no status" apart
        // from a status whose value is zero.
        if (entity.lastMessageStatus == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.lastMessageStatus.toLong())
        }
        statement.bindLong(13, (if (entity.isLastMessageMine) 1 else 0).toLong())
        if (entity.subject == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, entity.subject)
        }
        statement.bindLong(15, (if (entity.isDeleted) 1 else 0).toLong())
        statement.bindLong(16, (if (entity.isEncrypted) 1 else 0).toLong())
        if (entity.invitedByJid == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, entity.invitedByJid)
        }
        if (entity.invitedByApprovers == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, entity.invitedByApprovers)
        }
    }
}
