/*
 * Writes every column of a MessageEntity back to its row in messages, finding the row by id.
 * Parameters 1 to 25 follow the SET list of createQuery in order, and parameter 26 fills the WHERE
 * clause. A column added to the SET list therefore needs a matching bind call at the right index,
 * and the WHERE index moves up by one.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.MessageEntity

class MessageUpdateAdapter : EntityDeleteOrUpdateAdapter<MessageEntity>() {
  /**
   * id appears in both SET and WHERE with the same value, so the statement overwrites the key with
   * itself and cannot move a message to a new id. A row with no matching id is left untouched, and
   * nothing is inserted.
   */
  public override fun createQuery(): String = "UPDATE `messages` SET `id` = ?,`chatId` = ?,`senderJid` = ?,`toJid` = ?,`body` = ?,`timestamp` = ?,`status` = ?,`isEncrypted` = ?,`attachmentUrl` = ?,`isGroup` = ?,`isOutgoing` = ?,`type` = ?,`isRetracted` = ?,`retractedBy` = ?,`isRetractedByModerator` = ?,`isForwarded` = ?,`originId` = ?,`stanzaId` = ?,`replyToId` = ?,`replyToSenderJid` = ?,`replyToBody` = ?,`isEdited` = ?,`editedAt` = ?,`sendAttempts` = ?,`nextRetryAt` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.chatId)
    statement.bindText(3, entity.senderJid)
    statement.bindText(4, entity.toJid)
    statement.bindText(5, entity.body)
    statement.bindLong(6, entity.timestamp)
    statement.bindText(7, entity.status)
    // Booleans are stored as 1 or 0, so an edited message binds 1 at parameter 22 and an unedited
    // one binds 0.
    val encryptedFlag: Int = if (entity.isEncrypted) 1 else 0
    statement.bindLong(8, encryptedFlag.toLong())
    // Each nullable field binds SQL NULL when absent, which clears any value the row held before
    // the update.
    val _tmpAttachmentUrl: String? = entity.attachmentUrl
    if (_tmpAttachmentUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpAttachmentUrl)
    }
    val groupFlag: Int = if (entity.isGroup) 1 else 0
    statement.bindLong(10, groupFlag.toLong())
    val outgoingFlag: Int = if (entity.isOutgoing) 1 else 0
    statement.bindLong(11, outgoingFlag.toLong())
    statement.bindText(12, entity.type)
    val retractedFlag: Int = if (entity.isRetracted) 1 else 0
    statement.bindLong(13, retractedFlag.toLong())
    val _tmpRetractedBy: String? = entity.retractedBy
    if (_tmpRetractedBy == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpRetractedBy)
    }
    val retractedByModeratorFlag: Int = if (entity.isRetractedByModerator) 1 else 0
    statement.bindLong(15, retractedByModeratorFlag.toLong())
    val forwardedFlag: Int = if (entity.isForwarded) 1 else 0
    statement.bindLong(16, forwardedFlag.toLong())
    val _tmpOriginId: String? = entity.originId
    if (_tmpOriginId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpOriginId)
    }
    val _tmpStanzaId: String? = entity.stanzaId
    if (_tmpStanzaId == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpStanzaId)
    }
    val _tmpReplyToId: String? = entity.replyToId
    if (_tmpReplyToId == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmpReplyToId)
    }
    val _tmpReplyToSenderJid: String? = entity.replyToSenderJid
    if (_tmpReplyToSenderJid == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmpReplyToSenderJid)
    }
    val _tmpReplyToBody: String? = entity.replyToBody
    if (_tmpReplyToBody == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmpReplyToBody)
    }
    val editedFlag: Int = if (entity.isEdited) 1 else 0
    statement.bindLong(22, editedFlag.toLong())
    val _tmpEditedAt: Long? = entity.editedAt
    if (_tmpEditedAt == null) {
      statement.bindNull(23)
    } else {
      statement.bindLong(23, _tmpEditedAt)
    }
    statement.bindLong(24, entity.sendAttempts.toLong())
    statement.bindLong(25, entity.nextRetryAt)
    // Fills the WHERE id = ? placeholder; binding any other value here would update a different
    // row.
    statement.bindText(26, entity.id)
  }
}
