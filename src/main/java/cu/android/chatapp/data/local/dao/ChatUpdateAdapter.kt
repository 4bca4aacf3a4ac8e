/*
 * Builds an UPDATE that rewrites every column of the chats row matched by id. It binds
 * placeholders 1 to 18 in the same order and encoding as ChatInsertAdapter, then binds the id
 * again at 19 for the WHERE clause. When no row has that id, nothing changes and nothing is
 * inserted.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.ChatEntity

class ChatUpdateAdapter : EntityDeleteOrUpdateAdapter<ChatEntity>() {
    /**
     * id appears in the SET list as well, but it is bound to the same value as the WHERE key, so
     * the row keeps its key.
     */
    override fun createQuery(): String = "UPDATE `chats` SET `id` = ?,`contactJid` = ?,`name` = ?,`isGroup` = ?,`roomJid` = ?,`lastMessageText` = ?,`lastMessageAt` = ?,`unreadCount` = ?,`isPinned` = ?,`isMuted` = ?,`draft` = ?,`lastMessageStatus` = ?,`isLastMessageMine` = ?,`subject` = ?,`isDeleted` = ?,`isEncrypted` = ?,`invitedByJid` = ?,`invitedByApprovers` = ? WHERE `id` = ?"

    /**
     * Indexes 1 to 18 must follow the SET list order. Index 19 must always be the original key, or
     * the update hits the wrong row or none at all.
     */
    override fun bind(statement: SQLiteStatement, entity: ChatEntity) {
        statement.bindText(1, entity.id)
        if (entity.contactJid == null) statement.bindNull(2) else statement.bindText(2, entity.contactJid)
        statement.bindText(3, entity.name)
        // Uses the same 1 or 0 encoding as the insert adapter, so rows read back the same no
        // matter which adapter wrote them.
        statement.bindLong(4, if (entity.isGroup) 1L else 0L)
        if (entity.roomJid == null) statement.bindNull(5) else statement.bindText(5, entity.roomJid)
        if (entity.lastMessageText == null) statement.bindNull(6) else statement.bindText(6, entity.lastMessageText)
        statement.bindLong(7, entity.lastMessageAt)
        statement.bindLong(8, entity.unreadCount.toLong())
        statement.bindLong(9, if (entity.isPinned) 1L else 0L)
        statement.bindLong(10, if (entity.isMuted) 1L else 0L)
        if (entity.draft == null) statement.bindNull(11) else statement.bindText(11, entity.draft)
        // A null status is stored as NULL, as in ChatInsertAdapter.
        if (entity.lastMessageStatus == null) statement.bindNull(12) else statement.bindLong(12, entity.lastMessageStatus.toLong())
        statement.bindLong(13, if (entity.isLastMessageMine) 1L else 0L)
        if (entity.subject == null) statement.bindNull(14) else statement.bindText(14, entity.subject)
        statement.bindLong(15, if (entity.isDeleted) 1L else 0L)
        statement.bindLong(16, if (entity.isEncrypted) 1L else 0L)
        if (entity.invitedByJid == null) statement.bindNull(17) else statement.bindText(17, entity.invitedByJid)
        if (entity.invitedByApprovers == null) statement.bindNull(18) else statement.bindText(18, entity.invitedByApprovers)
        statement.bindText(19, entity.id) // WHERE id = ?
    }
}
