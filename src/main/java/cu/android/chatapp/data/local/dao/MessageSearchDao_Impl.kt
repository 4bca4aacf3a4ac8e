/*
 * Runs the app's search queries against SQLite and maps the results into MessageEntity,
 * ChatEntity, AttachmentEntity, MessageHitRow, FtsTermRow or plain strings. Text search goes
 * through the messages_fts index, and each matching docid is turned back into a message id by
 * joining fts_doc_map, so a message can only be found when both tables hold a row for it. Each
 * suspend method builds its SQL, binds arguments by 1-based position in the order the placeholders
 * appear, steps the statement and closes it in a finally block. All work runs through
 * performSuspending on the one RoomDatabase held in __db. The paged search instead gives a
 * RoomRawQuery to LimitOffsetPagingSource, which adds paging limits itself and reloads when any of
 * the four watched tables changes.
 */
package cu.android.chatapp.`data`.local.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.`data`.local.entity.AttachmentEntity
import cu.android.chatapp.`data`.local.entity.ChatEntity
import cu.android.chatapp.`data`.local.entity.MessageEntity
import kotlin.reflect.KClass

/**
 * Implements MessageSearchDao over a single RoomDatabase. The only field is the database
 * reference, and each call prepares, uses and closes its own statement, so no call depends on an
 * earlier one having run.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class MessageSearchDao_Impl(
  __db: RoomDatabase,
) : MessageSearchDao {
  /**
   * The database every query runs against. It is assigned once in init and never reassigned, and
   * the anonymous paging source below captures the same instance for its queries and its table
   * invalidation tracking.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns the number of rows in the messages_fts index. COUNT(*) yields exactly one row even for
   * an empty table, so an empty index returns 0 from that row, and the else branch only covers a
   * statement that produces no row at all. The count is read as a Long and narrowed with toInt,
   * which keeps only the low 32 bits if it ever exceeds Int.MAX_VALUE.
   */
  public override suspend fun countFtsRows(): Int {
    val _sql: String = "SELECT COUNT(*) FROM messages_fts"
    // performSuspending(db, true, false) runs the block as a read-only operation without opening a
    // transaction, which is enough for one SELECT that reads a single table.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when stepping or reading a
        // column throws, so a failed call does not leave the statement open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Finds messages whose body matches an FTS query, newest first, with at most limit rows. query
   * goes to MATCH unchanged, so FTS query syntax such as quoted phrases, prefix stars and OR is
   * honoured. A malformed expression makes SQLite raise an error, and that error propagates out of
   * this call rather than producing an empty list.
   */
  public override suspend fun searchMessages(
    query: String,
    groupsOnly: Boolean,
    limit: Int,
  ): List<MessageEntity> {
    // The subquery collects the docids the index matches, and fts_doc_map maps each docid to a
    // messages.id. The second placeholder acts as a switch: binding 0 makes ? = 0 true, so every
    // row passes, while binding 1 leaves only rows with isGroup = 1. Sorting by timestamp DESC
    // before LIMIT keeps the newest hits, so a limit of 20 returns the 20 latest matches.
    // trimMargin strips each line up to its '|', and SQLite ignores the leftover blank lines and
    // indentation.
    val _sql: String = """
        |
        |        SELECT messages.* FROM messages
        |        JOIN fts_doc_map ON messages.id = fts_doc_map.messageId
        |        WHERE fts_doc_map.docid IN (
        |            SELECT docid FROM messages_fts WHERE messages_fts.body MATCH ?
        |        )
        |          AND (? = 0 OR messages.isGroup = 1)
        |        ORDER BY messages.timestamp DESC
        |        LIMIT ?
        |        
    """.trimMargin()
    // Read-only and without a transaction, like the other searches here. The FTS subquery and the
    // join run as one statement, so they see the same data.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions follow the placeholders in the SQL. Position 1 is the MATCH text, position 2
        // is the group switch and position 3 is the row cap. Moving a placeholder in the SQL means
        // moving its bind call to the matching index here.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        // groupsOnly true binds 1, so ? = 0 fails and the clause then requires messages.isGroup =
        // 1. groupsOnly false binds 0, and the whole parenthesised clause is true for every row.
        _stmt.bindLong(_argIndex, if (groupsOnly) 1L else 0L)
        _argIndex = 3
        // The limit is bound as an integer. SQLite treats a negative LIMIT as having no upper
        // bound, so -1 returns every match, while 0 returns an empty list.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up by name once, before the row loop, because messages.*
        // expands in the table's own column order. getColumnIndexOrThrow fails at once if the
        // messages table lacks a column that MessageEntity needs, instead of letting the loop read
        // from a wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderJid: Int = getColumnIndexOrThrow(_stmt, "senderJid")
        val _columnIndexOfToJid: Int = getColumnIndexOrThrow(_stmt, "toJid")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentUrl")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRetracted: Int = getColumnIndexOrThrow(_stmt, "isRetracted")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt,
            "isRetractedByModerator")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "originId")
        val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(_stmt, "stanzaId")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(_stmt, "replyToSenderJid")
        val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(_stmt, "replyToBody")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "isEdited")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "nextRetryAt")
        // Rows are appended in cursor order, so the list keeps the newest-first order of the SQL.
        // When nothing matches, the loop never runs and the method returns an empty list, not
        // null.
        val _result: MutableList<MessageEntity> = mutableListOf()
        // step returns true while a row is available and false once the result set is exhausted,
        // so this loop reads each row exactly once.
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderJid: String
          _tmpSenderJid = _stmt.getText(_columnIndexOfSenderJid)
          val _tmpToJid: String
          _tmpToJid = _stmt.getText(_columnIndexOfToJid)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          // timestamp is non-null and kept as a full Long. It is also the value the SQL sorted on,
          // so consecutive items never have an increasing timestamp.
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          // SQLite has no boolean type, so each flag is stored as an integer and decoded as
          // nonzero meaning true: 0 gives false, while 1, or any other nonzero value, gives true.
          // The same decoding applies to every flag read below.
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          // Nullable columns are tested with isNull before they are read, so a SQL NULL becomes
          // Kotlin null in the entity. Non-null columns above are read directly, without that
          // test.
          val _tmpAttachmentUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null
          } else {
            _tmpAttachmentUrl = _stmt.getText(_columnIndexOfAttachmentUrl)
          }
          val _tmpIsGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          // When groupsOnly is true, the WHERE clause has already required isGroup = 1, so this
          // decodes to true for every row in that case.
          _tmpIsGroup = _tmp_1 != 0
          val _tmpIsOutgoing: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_2 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRetracted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRetracted).toInt()
          _tmpIsRetracted = _tmp_3 != 0
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp_4 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_5 != 0
          val _tmpOriginId: String?
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
          }
          val _tmpStanzaId: String?
          if (_stmt.isNull(_columnIndexOfStanzaId)) {
            _tmpStanzaId = null
          } else {
            _tmpStanzaId = _stmt.getText(_columnIndexOfStanzaId)
          }
          val _tmpReplyToId: String?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getText(_columnIndexOfReplyToId)
          }
          val _tmpReplyToSenderJid: String?
          if (_stmt.isNull(_columnIndexOfReplyToSenderJid)) {
            _tmpReplyToSenderJid = null
          } else {
            _tmpReplyToSenderJid = _stmt.getText(_columnIndexOfReplyToSenderJid)
          }
          val _tmpReplyToBody: String?
          if (_stmt.isNull(_columnIndexOfReplyToBody)) {
            _tmpReplyToBody = null
          } else {
            _tmpReplyToBody = _stmt.getText(_columnIndexOfReplyToBody)
          }
          val _tmpIsEdited: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_6 != 0
          // editedAt is a nullable Long. NULL stays null, and any stored value is read at full
          // 64-bit width.
          val _tmpEditedAt: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpSendAttempts: Int
          // sendAttempts is narrowed from Long to Int with toInt. nextRetryAt is non-null and read
          // as a plain Long.
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          // The constructor arguments are positional, so their order must match MessageEntity's
          // parameter list. Five methods in this class build MessageEntity this way, and a field
          // added to or reordered in the entity has to be reflected in all five.
          _item = MessageEntity(_tmpId,_tmpChatId,_tmpSenderJid,_tmpToJid,_tmpBody,_tmpTimestamp,_tmpStatus,_tmpIsEncrypted,_tmpAttachmentUrl,_tmpIsGroup,_tmpIsOutgoing,_tmpType,_tmpIsRetracted,_tmpRetractedBy,_tmpIsRetractedByModerator,_tmpIsForwarded,_tmpOriginId,_tmpStanzaId,_tmpReplyToId,_tmpReplyToSenderJid,_tmpReplyToBody,_tmpIsEdited,_tmpEditedAt,_tmpSendAttempts,_tmpNextRetryAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds chats whose own name, or the nickname or name of the user whose jid equals the chat's
   * contactJid, contains rawQuery as a substring. Chats with isDeleted other than 0 are skipped.
   * Results are ordered by lastMessageAt, most recent first, and capped at limit.
   */
  public override suspend fun searchChatNames(
    rawQuery: String,
    groupsOnly: Boolean,
    limit: Int,
  ): List<ChatEntity> {
    // The LEFT JOIN keeps chats that have no matching users row. For those chats users.nickname
    // and users.name are NULL, a LIKE against NULL is never true, and so only chats.name can match
    // them. Wrapping the text as '%' || ? || '%' turns it into a substring test, so 'ann' matches
    // 'Joanna'. SQLite LIKE ignores case for ASCII letters, and any % or _ inside rawQuery acts as
    // a wildcard.
    val _sql: String = """
        |
        |        SELECT chats.* FROM chats
        |        LEFT JOIN users ON users.jid = chats.contactJid
        |        WHERE chats.isDeleted = 0
        |          AND (? = 0 OR chats.isGroup = 1)
        |          AND (chats.name LIKE '%' || ? || '%'
        |            OR users.nickname LIKE '%' || ? || '%'
        |            OR users.name LIKE '%' || ? || '%')
        |        ORDER BY chats.lastMessageAt DESC
        |        LIMIT ?
        |        
    """.trimMargin()
    // Runs read-only and outside a transaction. The join and all three LIKE tests are evaluated
    // inside the single statement.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There are five placeholders. Position 1 is the group switch, positions 2 to 4 receive
        // the same rawQuery for the three LIKE tests, and position 5 is the limit. Unlike the
        // message searches, the switch is bound first, because it comes first in this SQL.
        var _argIndex: Int = 1
        // The same 0/1 switch as in the message searches, here applied to chats.isGroup: true
        // leaves only group chats, and false leaves every chat.
        _stmt.bindLong(_argIndex, if (groupsOnly) 1L else 0L)
        _argIndex = 2
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 4
        _stmt.bindText(_argIndex, rawQuery)
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        // The query selects chats.* only, so the result holds only the chats columns. Names such
        // as name and isGroup therefore resolve to the chat's own columns, even though the joined
        // users table also has a name column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(_stmt, "roomJid")
        val _columnIndexOfLastMessageText: Int = getColumnIndexOrThrow(_stmt, "lastMessageText")
        val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "lastMessageAt")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        val _columnIndexOfLastMessageStatus: Int = getColumnIndexOrThrow(_stmt,
            "lastMessageStatus")
        val _columnIndexOfIsLastMessageMine: Int = getColumnIndexOrThrow(_stmt,
            "isLastMessageMine")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfInvitedByJid: Int = getColumnIndexOrThrow(_stmt, "invitedByJid")
        val _columnIndexOfInvitedByApprovers: Int = getColumnIndexOrThrow(_stmt,
            "invitedByApprovers")
        val _result: MutableList<ChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // contactJid may be NULL. Such a chat can still match here, but only through chats.name,
          // because the users join has no row to compare.
          val _tmpContactJid: String?
          if (_stmt.isNull(_columnIndexOfContactJid)) {
            _tmpContactJid = null
          } else {
            _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsGroup: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp != 0
          val _tmpRoomJid: String?
          if (_stmt.isNull(_columnIndexOfRoomJid)) {
            _tmpRoomJid = null
          } else {
            _tmpRoomJid = _stmt.getText(_columnIndexOfRoomJid)
          }
          val _tmpLastMessageText: String?
          if (_stmt.isNull(_columnIndexOfLastMessageText)) {
            _tmpLastMessageText = null
          } else {
            _tmpLastMessageText = _stmt.getText(_columnIndexOfLastMessageText)
          }
          val _tmpLastMessageAt: Long
          // lastMessageAt is non-null and is the sort key, so consecutive chats in the list never
          // have an increasing value.
          _tmpLastMessageAt = _stmt.getLong(_columnIndexOfLastMessageAt)
          val _tmpUnreadCount: Int
          // unreadCount is narrowed from Long to Int with toInt.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpDraft: String?
          if (_stmt.isNull(_columnIndexOfDraft)) {
            _tmpDraft = null
          } else {
            _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          }
          // lastMessageStatus is a nullable Int: NULL stays null, and any stored number is
          // narrowed to Int.
          val _tmpLastMessageStatus: Int?
          if (_stmt.isNull(_columnIndexOfLastMessageStatus)) {
            _tmpLastMessageStatus = null
          } else {
            _tmpLastMessageStatus = _stmt.getLong(_columnIndexOfLastMessageStatus).toInt()
          }
          val _tmpIsLastMessageMine: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsLastMessageMine).toInt()
          _tmpIsLastMessageMine = _tmp_3 != 0
          val _tmpSubject: String?
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          }
          val _tmpIsDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          // The WHERE clause admits only rows with isDeleted = 0, so this flag decodes to false
          // for every chat this method returns.
          _tmpIsDeleted = _tmp_4 != 0
          val _tmpIsEncrypted: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp_5 != 0
          val _tmpInvitedByJid: String?
          if (_stmt.isNull(_columnIndexOfInvitedByJid)) {
            _tmpInvitedByJid = null
          } else {
            _tmpInvitedByJid = _stmt.getText(_columnIndexOfInvitedByJid)
          }
          val _tmpInvitedByApprovers: String?
          if (_stmt.isNull(_columnIndexOfInvitedByApprovers)) {
            _tmpInvitedByApprovers = null
          } else {
            _tmpInvitedByApprovers = _stmt.getText(_columnIndexOfInvitedByApprovers)
          }
          // The arguments are positional and must follow ChatEntity's parameter order, exactly as
          // in the matching call in chatsByIds.
          _item = ChatEntity(_tmpId,_tmpContactJid,_tmpName,_tmpIsGroup,_tmpRoomJid,_tmpLastMessageText,_tmpLastMessageAt,_tmpUnreadCount,_tmpIsPinned,_tmpIsMuted,_tmpDraft,_tmpLastMessageStatus,_tmpIsLastMessageMine,_tmpSubject,_tmpIsDeleted,_tmpIsEncrypted,_tmpInvitedByJid,_tmpInvitedByApprovers)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchMessagesWithLinks(
    query: String,
    groupsOnly: Boolean,
    limit: Int,
  ): List<MessageEntity> {
    // The three link patterns are literals in the SQL, not placeholders, so this query binds the
    // same three positions as searchMessages. A row must satisfy both the FTS match and at least
    // one of the link patterns.
    val _sql: String = """
        |
        |        SELECT messages.* FROM messages
        |        JOIN fts_doc_map ON messages.id = fts_doc_map.messageId
        |        WHERE fts_doc_map.docid IN (
        |            SELECT docid FROM messages_fts WHERE messages_fts.body MATCH ?
        |        )
        |          AND (messages.body LIKE '%http://%'
        |            OR messages.body LIKE '%https://%'
        |            OR messages.body LIKE '%www.%')
        |          AND (? = 0 OR messages.isGroup = 1)
        |        ORDER BY messages.timestamp DESC
        |        LIMIT ?
        |        
    """.trimMargin()
    // Runs read-only and without a transaction, like the other single-statement searches.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Position 1 is the MATCH text, position 2 is the group switch and position 3 is the
        // limit. The literal LIKE patterns take no positions.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindLong(_argIndex, if (groupsOnly) 1L else 0L)
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderJid: Int = getColumnIndexOrThrow(_stmt, "senderJid")
        val _columnIndexOfToJid: Int = getColumnIndexOrThrow(_stmt, "toJid")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentUrl")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRetracted: Int = getColumnIndexOrThrow(_stmt, "isRetracted")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt,
            "isRetractedByModerator")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "originId")
        val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(_stmt, "stanzaId")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(_stmt, "replyToSenderJid")
        val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(_stmt, "replyToBody")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "isEdited")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "nextRetryAt")
        // Rows map the same way as in searchMessages, so any column added to the messages table
        // has to be read here as well.
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderJid: String
          _tmpSenderJid = _stmt.getText(_columnIndexOfSenderJid)
          val _tmpToJid: String
          _tmpToJid = _stmt.getText(_columnIndexOfToJid)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpAttachmentUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null
          } else {
            _tmpAttachmentUrl = _stmt.getText(_columnIndexOfAttachmentUrl)
          }
          val _tmpIsGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_1 != 0
          val _tmpIsOutgoing: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_2 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRetracted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRetracted).toInt()
          _tmpIsRetracted = _tmp_3 != 0
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp_4 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_5 != 0
          val _tmpOriginId: String?
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
          }
          val _tmpStanzaId: String?
          if (_stmt.isNull(_columnIndexOfStanzaId)) {
            _tmpStanzaId = null
          } else {
            _tmpStanzaId = _stmt.getText(_columnIndexOfStanzaId)
          }
          val _tmpReplyToId: String?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getText(_columnIndexOfReplyToId)
          }
          val _tmpReplyToSenderJid: String?
          if (_stmt.isNull(_columnIndexOfReplyToSenderJid)) {
            _tmpReplyToSenderJid = null
          } else {
            _tmpReplyToSenderJid = _stmt.getText(_columnIndexOfReplyToSenderJid)
          }
          val _tmpReplyToBody: String?
          if (_stmt.isNull(_columnIndexOfReplyToBody)) {
            _tmpReplyToBody = null
          } else {
            _tmpReplyToBody = _stmt.getText(_columnIndexOfReplyToBody)
          }
          val _tmpIsEdited: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_6 != 0
          val _tmpEditedAt: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          _item = MessageEntity(_tmpId,_tmpChatId,_tmpSenderJid,_tmpToJid,_tmpBody,_tmpTimestamp,_tmpStatus,_tmpIsEncrypted,_tmpAttachmentUrl,_tmpIsGroup,_tmpIsOutgoing,_tmpType,_tmpIsRetracted,_tmpRetractedBy,_tmpIsRetractedByModerator,_tmpIsForwarded,_tmpOriginId,_tmpStanzaId,_tmpReplyToId,_tmpReplyToSenderJid,_tmpReplyToBody,_tmpIsEdited,_tmpEditedAt,_tmpSendAttempts,_tmpNextRetryAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the attachments of messages that match the FTS query, restricted to the given media
   * types and to attachments whose upload_status is 'UPLOADED', ordered by newest parent message.
   * The SQL is built at call time, because the IN list needs one placeholder per entry of
   * mediaTypes. An empty mediaTypes produces IN (), which SQLite accepts and which matches
   * nothing, so the result is then empty.
   */
  public override suspend fun searchMedia(
    query: String,
    mediaTypes: List<String>,
    groupsOnly: Boolean,
    limit: Int,
  ): List<AttachmentEntity> {
    val _stringBuilder = StringBuilder()
    // This fixed prefix ends with the opening parenthesis of the media_type IN list. The
    // placeholders are appended straight after it, and the closing parenthesis is appended after
    // them.
    _stringBuilder.append("""
        |
        |        SELECT attachments.* FROM attachments
        |        JOIN messages ON messages.id = attachments.message_id
        |        JOIN fts_doc_map ON messages.id = fts_doc_map.messageId
        |        WHERE fts_doc_map.docid IN (
        |            SELECT docid FROM messages_fts WHERE messages_fts.body MATCH ?
        |        )
        |          AND attachments.media_type IN (
    """.trimMargin())
    // _inputSize sets how many positions the IN list takes, and so it shifts the index of every
    // placeholder that follows.
    val _inputSize: Int = mediaTypes.size
    // appendPlaceholders writes _inputSize question marks separated by commas. For example, 3
    // gives ?,?,? and 0 writes nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // Only attachments whose upload_status equals 'UPLOADED' exactly are returned. Any other
    // status is filtered out, whatever its media type.
    _stringBuilder.append("""
        |
        |          AND attachments.upload_status = 'UPLOADED'
    """.trimMargin())
    _stringBuilder.appendLine()
    // The group switch and the limit are appended as bare ? placeholders after the IN list, which
    // is why their bind indexes depend on _inputSize.
    _stringBuilder.append("          AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR messages.isGroup = 1)")
    _stringBuilder.appendLine()
    // Ordering uses the parent message's timestamp, so several attachments of one message come out
    // next to each other, with no defined order among them. LIMIT counts attachment rows, not
    // messages, so one message with many attachments can use up the whole cap.
    _stringBuilder.appendLine("        ORDER BY messages.timestamp DESC")
    _stringBuilder.append("        LIMIT ")
    _stringBuilder.append("?")
    _stringBuilder.appendLine()
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // For n media types the layout is: 1 is the MATCH text, 2 to 1+n are the types in list
        // order, 2+n is the group switch and 3+n is the limit. With two types, the query goes to
        // 1, the types to 2 and 3, groupsOnly to 4 and the limit to 5.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        for (_item: String in mediaTypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The loop has already left _argIndex at 2 + _inputSize. Setting it from _inputSize ties
        // the index to the SQL layout directly, rather than to how far the loop advanced.
        _argIndex = 2 + _inputSize
        _stmt.bindLong(_argIndex, if (groupsOnly) 1L else 0L)
        _argIndex = 3 + _inputSize
        _stmt.bindLong(_argIndex, limit.toLong())
        // The attachments table uses snake_case column names, and the query selects attachments.*
        // only, so the joined messages columns such as messages.id never shadow attachments.id
        // here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "message_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "media_type")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "local_path")
        val _columnIndexOfRemoteUrl: Int = getColumnIndexOrThrow(_stmt, "remote_url")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mime_type")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
        val _columnIndexOfFileHash: Int = getColumnIndexOrThrow(_stmt, "file_hash")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "duration_ms")
        val _columnIndexOfWaveform: Int = getColumnIndexOrThrow(_stmt, "waveform")
        val _columnIndexOfUploadProgress: Int = getColumnIndexOrThrow(_stmt, "upload_progress")
        val _columnIndexOfUploadStatus: Int = getColumnIndexOrThrow(_stmt, "upload_status")
        // An empty result list is returned as is when nothing matches. The loop variable is
        // _item_1 because _item is already taken by the binding loop above.
        val _result: MutableList<AttachmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: AttachmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpPosition: Int
          // position is non-null and narrowed to Int. width and height below are nullable and are
          // narrowed only when a value is present.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpMediaType: String
          // The IN filter guarantees that this value equals one of the strings passed in
          // mediaTypes.
          _tmpMediaType = _stmt.getText(_columnIndexOfMediaType)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpRemoteUrl: String?
          if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
            _tmpRemoteUrl = null
          } else {
            _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl)
          }
          val _tmpMimeType: String
          // mime_type and file_size are non-null, while file_name and file_hash may be NULL and
          // map to null.
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpFileHash: String?
          if (_stmt.isNull(_columnIndexOfFileHash)) {
            _tmpFileHash = null
          } else {
            _tmpFileHash = _stmt.getText(_columnIndexOfFileHash)
          }
          val _tmpWidth: Int?
          if (_stmt.isNull(_columnIndexOfWidth)) {
            _tmpWidth = null
          } else {
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          // duration_ms is a nullable Long: NULL stays null, and a stored value is kept at full
          // width.
          val _tmpDurationMs: Long?
          if (_stmt.isNull(_columnIndexOfDurationMs)) {
            _tmpDurationMs = null
          } else {
            _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          }
          val _tmpWaveform: String?
          if (_stmt.isNull(_columnIndexOfWaveform)) {
            _tmpWaveform = null
          } else {
            _tmpWaveform = _stmt.getText(_columnIndexOfWaveform)
          }
          // upload_progress is narrowed to Int. upload_status equals 'UPLOADED' for every returned
          // row, because of the WHERE filter.
          val _tmpUploadProgress: Int
          _tmpUploadProgress = _stmt.getLong(_columnIndexOfUploadProgress).toInt()
          val _tmpUploadStatus: String
          _tmpUploadStatus = _stmt.getText(_columnIndexOfUploadStatus)
          // The arguments are positional, in AttachmentEntity's parameter order, from id through
          // upload status.
          _item_1 = AttachmentEntity(_tmpId,_tmpMessageId,_tmpPosition,_tmpMediaType,_tmpLocalPath,_tmpRemoteUrl,_tmpMimeType,_tmpFileSize,_tmpFileName,_tmpFileHash,_tmpWidth,_tmpHeight,_tmpDurationMs,_tmpWaveform,_tmpUploadProgress,_tmpUploadStatus)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a PagingSource over all FTS matches, newest first. It selects only the eight fields a
   * MessageHitRow needs, including the chat's name and contactJid from chats. The SQL has no
   * LIMIT; LimitOffsetPagingSource adds its own LIMIT and OFFSET for each page and runs a count of
   * the query to size the list. The inner join on chats drops messages whose chatId has no chats
   * row.
   */
  public override fun searchMessagesPaged(query: String, groupsOnly: Boolean): PagingSource<Int,
      MessageHitRow> {
    // The binding lambda is stored in the RoomRawQuery and replayed for each page query and count
    // query built from it. It therefore binds the same positions the SQL uses: 1 is the MATCH text
    // and 2 is the group switch.
    val _rawQuery: RoomRawQuery = RoomRawQuery("""
        |
        |        SELECT messages.id AS messageId,
        |               messages.chatId AS chatId,
        |               chats.name AS chatName,
        |               chats.contactJid AS chatContactJid,
        |               messages.body AS body,
        |               messages.timestamp AS timestamp,
        |               messages.isOutgoing AS isOutgoing,
        |               messages.isGroup AS isGroup
        |        FROM messages
        |        JOIN chats ON chats.id = messages.chatId
        |        JOIN fts_doc_map ON messages.id = fts_doc_map.messageId
        |        WHERE fts_doc_map.docid IN (
        |            SELECT docid FROM messages_fts WHERE messages_fts.body MATCH ?
        |        )
        |          AND (? = 0 OR messages.isGroup = 1)
        |        ORDER BY messages.timestamp DESC
        |        
    """.trimMargin()) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, query)
      _argIndex = 2
      // As in the other searches, 1 restricts results to group messages and 0 lets every message
      // through.
      _stmt.bindLong(_argIndex, if (groupsOnly) 1L else 0L)
    }
    // These four table names are the tables the source watches. A write to any of them invalidates
    // the source, so the pager loads fresh pages. A table read by the SQL but missing from this
    // list would leave pages stale after writes to that table.
    return object : LimitOffsetPagingSource<MessageHitRow>(_rawQuery, __db, "messages", "chats", "fts_doc_map", "messages_fts") {
      /**
       * Runs one page query produced by LimitOffsetPagingSource and maps its rows. itemCount comes
       * from the count query and is not used for mapping.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<MessageHitRow> {
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
          limitOffsetQuery.getBindingFunction().invoke(_stmt)
          try {
            // Columns are read by position, 0 to 7, in the order of the SELECT list. Moving a
            // column in the SELECT without updating these indexes would read the wrong field
            // without any error.
            val _result: MutableList<MessageHitRow> = mutableListOf()
            while (_stmt.step()) {
              val _item: MessageHitRow
              val _tmpMessageId: String
              _tmpMessageId = _stmt.getText(0)
              val _tmpChatId: String
              _tmpChatId = _stmt.getText(1)
              val _tmpChatName: String
              _tmpChatName = _stmt.getText(2)
              val _tmpChatContactJid: String?
              if (_stmt.isNull(3)) {
                _tmpChatContactJid = null
              } else {
                _tmpChatContactJid = _stmt.getText(3)
              }
              val _tmpBody: String
              _tmpBody = _stmt.getText(4)
              val _tmpTimestamp: Long
              _tmpTimestamp = _stmt.getLong(5)
              val _tmpIsOutgoing: Boolean
              val _tmp: Int
              // isOutgoing and isGroup are integer flags decoded as nonzero meaning true.
              _tmp = _stmt.getLong(6).toInt()
              _tmpIsOutgoing = _tmp != 0
              val _tmpIsGroup: Boolean
              val _tmp_1: Int
              _tmp_1 = _stmt.getLong(7).toInt()
              _tmpIsGroup = _tmp_1 != 0
              // The arguments are positional, in MessageHitRow's parameter order, which matches
              // the SELECT order.
              _item = MessageHitRow(_tmpMessageId,_tmpChatId,_tmpChatName,_tmpChatContactJid,_tmpBody,_tmpTimestamp,_tmpIsOutgoing,_tmpIsGroup)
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
   * Loads the messages whose id is in messageIds. The SQL has no ORDER BY, so the order is
   * whatever SQLite returns. Ids with no stored message are skipped, an id listed twice still
   * yields its row once, and an empty list gives IN (), which matches no rows.
   */
  public override suspend fun messagesByIds(messageIds: List<String>): List<MessageEntity> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM messages WHERE id IN (")
    val _inputSize: Int = messageIds.size
    // One placeholder is written per id, and each id is bound below in list order, starting at
    // index 1.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs read-only and outside a transaction, like the searches.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in messageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // SELECT * on messages, so column positions are again resolved by name before the loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderJid: Int = getColumnIndexOrThrow(_stmt, "senderJid")
        val _columnIndexOfToJid: Int = getColumnIndexOrThrow(_stmt, "toJid")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentUrl")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRetracted: Int = getColumnIndexOrThrow(_stmt, "isRetracted")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt,
            "isRetractedByModerator")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "originId")
        val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(_stmt, "stanzaId")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(_stmt, "replyToSenderJid")
        val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(_stmt, "replyToBody")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "isEdited")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "nextRetryAt")
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderJid: String
          _tmpSenderJid = _stmt.getText(_columnIndexOfSenderJid)
          val _tmpToJid: String
          _tmpToJid = _stmt.getText(_columnIndexOfToJid)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpAttachmentUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null
          } else {
            _tmpAttachmentUrl = _stmt.getText(_columnIndexOfAttachmentUrl)
          }
          val _tmpIsGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_1 != 0
          val _tmpIsOutgoing: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_2 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRetracted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRetracted).toInt()
          _tmpIsRetracted = _tmp_3 != 0
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp_4 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_5 != 0
          val _tmpOriginId: String?
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
          }
          val _tmpStanzaId: String?
          if (_stmt.isNull(_columnIndexOfStanzaId)) {
            _tmpStanzaId = null
          } else {
            _tmpStanzaId = _stmt.getText(_columnIndexOfStanzaId)
          }
          val _tmpReplyToId: String?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getText(_columnIndexOfReplyToId)
          }
          val _tmpReplyToSenderJid: String?
          if (_stmt.isNull(_columnIndexOfReplyToSenderJid)) {
            _tmpReplyToSenderJid = null
          } else {
            _tmpReplyToSenderJid = _stmt.getText(_columnIndexOfReplyToSenderJid)
          }
          val _tmpReplyToBody: String?
          if (_stmt.isNull(_columnIndexOfReplyToBody)) {
            _tmpReplyToBody = null
          } else {
            _tmpReplyToBody = _stmt.getText(_columnIndexOfReplyToBody)
          }
          val _tmpIsEdited: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_6 != 0
          val _tmpEditedAt: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          // The arguments are positional in MessageEntity's order, the same as in the four other
          // MessageEntity builders.
          _item_1 = MessageEntity(_tmpId,_tmpChatId,_tmpSenderJid,_tmpToJid,_tmpBody,_tmpTimestamp,_tmpStatus,_tmpIsEncrypted,_tmpAttachmentUrl,_tmpIsGroup,_tmpIsOutgoing,_tmpType,_tmpIsRetracted,_tmpRetractedBy,_tmpIsRetractedByModerator,_tmpIsForwarded,_tmpOriginId,_tmpStanzaId,_tmpReplyToId,_tmpReplyToSenderJid,_tmpReplyToBody,_tmpIsEdited,_tmpEditedAt,_tmpSendAttempts,_tmpNextRetryAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads chats by id under the same rules as messagesByIds: no defined order, unknown ids
   * skipped, duplicates collapsed, and empty input matching nothing. Unlike searchChatNames, it
   * does not filter on isDeleted, so chats with isDeleted set are returned as well.
   */
  public override suspend fun chatsByIds(chatIds: List<String>): List<ChatEntity> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM chats WHERE id IN (")
    val _inputSize: Int = chatIds.size
    // One placeholder is written per chat id, and each id is bound below in list order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in chatIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(_stmt, "contactJid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(_stmt, "roomJid")
        val _columnIndexOfLastMessageText: Int = getColumnIndexOrThrow(_stmt, "lastMessageText")
        val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "lastMessageAt")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfIsPinned: Int = getColumnIndexOrThrow(_stmt, "isPinned")
        val _columnIndexOfIsMuted: Int = getColumnIndexOrThrow(_stmt, "isMuted")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        val _columnIndexOfLastMessageStatus: Int = getColumnIndexOrThrow(_stmt,
            "lastMessageStatus")
        val _columnIndexOfIsLastMessageMine: Int = getColumnIndexOrThrow(_stmt,
            "isLastMessageMine")
        val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfInvitedByJid: Int = getColumnIndexOrThrow(_stmt, "invitedByJid")
        val _columnIndexOfInvitedByApprovers: Int = getColumnIndexOrThrow(_stmt,
            "invitedByApprovers")
        val _result: MutableList<ChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ChatEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpContactJid: String?
          if (_stmt.isNull(_columnIndexOfContactJid)) {
            _tmpContactJid = null
          } else {
            _tmpContactJid = _stmt.getText(_columnIndexOfContactJid)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIsGroup: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp != 0
          val _tmpRoomJid: String?
          if (_stmt.isNull(_columnIndexOfRoomJid)) {
            _tmpRoomJid = null
          } else {
            _tmpRoomJid = _stmt.getText(_columnIndexOfRoomJid)
          }
          val _tmpLastMessageText: String?
          if (_stmt.isNull(_columnIndexOfLastMessageText)) {
            _tmpLastMessageText = null
          } else {
            _tmpLastMessageText = _stmt.getText(_columnIndexOfLastMessageText)
          }
          val _tmpLastMessageAt: Long
          _tmpLastMessageAt = _stmt.getLong(_columnIndexOfLastMessageAt)
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpIsPinned: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPinned).toInt()
          _tmpIsPinned = _tmp_1 != 0
          val _tmpIsMuted: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsMuted).toInt()
          _tmpIsMuted = _tmp_2 != 0
          val _tmpDraft: String?
          if (_stmt.isNull(_columnIndexOfDraft)) {
            _tmpDraft = null
          } else {
            _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          }
          val _tmpLastMessageStatus: Int?
          if (_stmt.isNull(_columnIndexOfLastMessageStatus)) {
            _tmpLastMessageStatus = null
          } else {
            _tmpLastMessageStatus = _stmt.getLong(_columnIndexOfLastMessageStatus).toInt()
          }
          val _tmpIsLastMessageMine: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsLastMessageMine).toInt()
          _tmpIsLastMessageMine = _tmp_3 != 0
          val _tmpSubject: String?
          if (_stmt.isNull(_columnIndexOfSubject)) {
            _tmpSubject = null
          } else {
            _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          }
          val _tmpIsDeleted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
          // Unlike in searchChatNames, this flag can decode to true here, because the query does
          // not filter on isDeleted.
          _tmpIsDeleted = _tmp_4 != 0
          val _tmpIsEncrypted: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp_5 != 0
          val _tmpInvitedByJid: String?
          if (_stmt.isNull(_columnIndexOfInvitedByJid)) {
            _tmpInvitedByJid = null
          } else {
            _tmpInvitedByJid = _stmt.getText(_columnIndexOfInvitedByJid)
          }
          val _tmpInvitedByApprovers: String?
          if (_stmt.isNull(_columnIndexOfInvitedByApprovers)) {
            _tmpInvitedByApprovers = null
          } else {
            _tmpInvitedByApprovers = _stmt.getText(_columnIndexOfInvitedByApprovers)
          }
          _item_1 = ChatEntity(_tmpId,_tmpContactJid,_tmpName,_tmpIsGroup,_tmpRoomJid,_tmpLastMessageText,_tmpLastMessageAt,_tmpUnreadCount,_tmpIsPinned,_tmpIsMuted,_tmpDraft,_tmpLastMessageStatus,_tmpIsLastMessageMine,_tmpSubject,_tmpIsDeleted,_tmpIsEncrypted,_tmpInvitedByJid,_tmpInvitedByApprovers)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every message of one chat, oldest first. It is the only method in this class that
   * passes true as the inTransaction argument of performSuspending, so this read runs inside a
   * transaction.
   */
  public override suspend fun messagesByChatForTest(chatId: String): List<MessageEntity> {
    // Ordered by timestamp ASC. Messages with equal timestamps have no defined order among them.
    val _sql: String = "SELECT * FROM messages WHERE chatId = ? ORDER BY timestamp ASC"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderJid: Int = getColumnIndexOrThrow(_stmt, "senderJid")
        val _columnIndexOfToJid: Int = getColumnIndexOrThrow(_stmt, "toJid")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentUrl")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRetracted: Int = getColumnIndexOrThrow(_stmt, "isRetracted")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt,
            "isRetractedByModerator")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "originId")
        val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(_stmt, "stanzaId")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(_stmt, "replyToSenderJid")
        val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(_stmt, "replyToBody")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "isEdited")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "nextRetryAt")
        val _result: MutableList<MessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          // The WHERE clause makes this equal to the chatId argument for every returned row.
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderJid: String
          _tmpSenderJid = _stmt.getText(_columnIndexOfSenderJid)
          val _tmpToJid: String
          _tmpToJid = _stmt.getText(_columnIndexOfToJid)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpAttachmentUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null
          } else {
            _tmpAttachmentUrl = _stmt.getText(_columnIndexOfAttachmentUrl)
          }
          val _tmpIsGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_1 != 0
          val _tmpIsOutgoing: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_2 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRetracted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRetracted).toInt()
          _tmpIsRetracted = _tmp_3 != 0
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp_4 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_5 != 0
          val _tmpOriginId: String?
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
          }
          val _tmpStanzaId: String?
          if (_stmt.isNull(_columnIndexOfStanzaId)) {
            _tmpStanzaId = null
          } else {
            _tmpStanzaId = _stmt.getText(_columnIndexOfStanzaId)
          }
          val _tmpReplyToId: String?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getText(_columnIndexOfReplyToId)
          }
          val _tmpReplyToSenderJid: String?
          if (_stmt.isNull(_columnIndexOfReplyToSenderJid)) {
            _tmpReplyToSenderJid = null
          } else {
            _tmpReplyToSenderJid = _stmt.getText(_columnIndexOfReplyToSenderJid)
          }
          val _tmpReplyToBody: String?
          if (_stmt.isNull(_columnIndexOfReplyToBody)) {
            _tmpReplyToBody = null
          } else {
            _tmpReplyToBody = _stmt.getText(_columnIndexOfReplyToBody)
          }
          val _tmpIsEdited: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_6 != 0
          val _tmpEditedAt: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          _item = MessageEntity(_tmpId,_tmpChatId,_tmpSenderJid,_tmpToJid,_tmpBody,_tmpTimestamp,_tmpStatus,_tmpIsEncrypted,_tmpAttachmentUrl,_tmpIsGroup,_tmpIsOutgoing,_tmpType,_tmpIsRetracted,_tmpRetractedBy,_tmpIsRetractedByModerator,_tmpIsForwarded,_tmpOriginId,_tmpStanzaId,_tmpReplyToId,_tmpReplyToSenderJid,_tmpReplyToBody,_tmpIsEdited,_tmpEditedAt,_tmpSendAttempts,_tmpNextRetryAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the most recent message in chatId whose body matches query, or null when none does.
   * The choice is made by timestamp alone, with no relevance score: LIMIT 1 after ORDER BY
   * messages.timestamp DESC picks the newest hit.
   */
  public override suspend fun bestMatchInChat(query: String, chatId: String): MessageEntity? {
    val _sql: String = """
        |
        |        SELECT messages.* FROM messages
        |        JOIN fts_doc_map ON messages.id = fts_doc_map.messageId
        |        WHERE fts_doc_map.docid IN (
        |            SELECT docid FROM messages_fts WHERE messages_fts.body MATCH ?
        |        )
        |          AND messages.chatId = ?
        |        ORDER BY messages.timestamp DESC
        |        LIMIT 1
        |        
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Both arguments are text. Position 1 is the MATCH expression and position 2 is the chat
        // id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, chatId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
        val _columnIndexOfSenderJid: Int = getColumnIndexOrThrow(_stmt, "senderJid")
        val _columnIndexOfToJid: Int = getColumnIndexOrThrow(_stmt, "toJid")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsEncrypted: Int = getColumnIndexOrThrow(_stmt, "isEncrypted")
        val _columnIndexOfAttachmentUrl: Int = getColumnIndexOrThrow(_stmt, "attachmentUrl")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRetracted: Int = getColumnIndexOrThrow(_stmt, "isRetracted")
        val _columnIndexOfRetractedBy: Int = getColumnIndexOrThrow(_stmt, "retractedBy")
        val _columnIndexOfIsRetractedByModerator: Int = getColumnIndexOrThrow(_stmt,
            "isRetractedByModerator")
        val _columnIndexOfIsForwarded: Int = getColumnIndexOrThrow(_stmt, "isForwarded")
        val _columnIndexOfOriginId: Int = getColumnIndexOrThrow(_stmt, "originId")
        val _columnIndexOfStanzaId: Int = getColumnIndexOrThrow(_stmt, "stanzaId")
        val _columnIndexOfReplyToId: Int = getColumnIndexOrThrow(_stmt, "replyToId")
        val _columnIndexOfReplyToSenderJid: Int = getColumnIndexOrThrow(_stmt, "replyToSenderJid")
        val _columnIndexOfReplyToBody: Int = getColumnIndexOrThrow(_stmt, "replyToBody")
        val _columnIndexOfIsEdited: Int = getColumnIndexOrThrow(_stmt, "isEdited")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfSendAttempts: Int = getColumnIndexOrThrow(_stmt, "sendAttempts")
        val _columnIndexOfNextRetryAt: Int = getColumnIndexOrThrow(_stmt, "nextRetryAt")
        // Only the first row is read. When there is no row, the method returns null rather than
        // throwing.
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpChatId: String
          _tmpChatId = _stmt.getText(_columnIndexOfChatId)
          val _tmpSenderJid: String
          _tmpSenderJid = _stmt.getText(_columnIndexOfSenderJid)
          val _tmpToJid: String
          _tmpToJid = _stmt.getText(_columnIndexOfToJid)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsEncrypted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEncrypted).toInt()
          _tmpIsEncrypted = _tmp != 0
          val _tmpAttachmentUrl: String?
          if (_stmt.isNull(_columnIndexOfAttachmentUrl)) {
            _tmpAttachmentUrl = null
          } else {
            _tmpAttachmentUrl = _stmt.getText(_columnIndexOfAttachmentUrl)
          }
          val _tmpIsGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp_1 != 0
          val _tmpIsOutgoing: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_2 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRetracted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsRetracted).toInt()
          _tmpIsRetracted = _tmp_3 != 0
          val _tmpRetractedBy: String?
          if (_stmt.isNull(_columnIndexOfRetractedBy)) {
            _tmpRetractedBy = null
          } else {
            _tmpRetractedBy = _stmt.getText(_columnIndexOfRetractedBy)
          }
          val _tmpIsRetractedByModerator: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRetractedByModerator).toInt()
          _tmpIsRetractedByModerator = _tmp_4 != 0
          val _tmpIsForwarded: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsForwarded).toInt()
          _tmpIsForwarded = _tmp_5 != 0
          val _tmpOriginId: String?
          if (_stmt.isNull(_columnIndexOfOriginId)) {
            _tmpOriginId = null
          } else {
            _tmpOriginId = _stmt.getText(_columnIndexOfOriginId)
          }
          val _tmpStanzaId: String?
          if (_stmt.isNull(_columnIndexOfStanzaId)) {
            _tmpStanzaId = null
          } else {
            _tmpStanzaId = _stmt.getText(_columnIndexOfStanzaId)
          }
          val _tmpReplyToId: String?
          if (_stmt.isNull(_columnIndexOfReplyToId)) {
            _tmpReplyToId = null
          } else {
            _tmpReplyToId = _stmt.getText(_columnIndexOfReplyToId)
          }
          val _tmpReplyToSenderJid: String?
          if (_stmt.isNull(_columnIndexOfReplyToSenderJid)) {
            _tmpReplyToSenderJid = null
          } else {
            _tmpReplyToSenderJid = _stmt.getText(_columnIndexOfReplyToSenderJid)
          }
          val _tmpReplyToBody: String?
          if (_stmt.isNull(_columnIndexOfReplyToBody)) {
            _tmpReplyToBody = null
          } else {
            _tmpReplyToBody = _stmt.getText(_columnIndexOfReplyToBody)
          }
          val _tmpIsEdited: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsEdited).toInt()
          _tmpIsEdited = _tmp_6 != 0
          val _tmpEditedAt: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmpEditedAt = null
          } else {
            _tmpEditedAt = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpSendAttempts: Int
          _tmpSendAttempts = _stmt.getLong(_columnIndexOfSendAttempts).toInt()
          val _tmpNextRetryAt: Long
          _tmpNextRetryAt = _stmt.getLong(_columnIndexOfNextRetryAt)
          _result = MessageEntity(_tmpId,_tmpChatId,_tmpSenderJid,_tmpToJid,_tmpBody,_tmpTimestamp,_tmpStatus,_tmpIsEncrypted,_tmpAttachmentUrl,_tmpIsGroup,_tmpIsOutgoing,_tmpType,_tmpIsRetracted,_tmpRetractedBy,_tmpIsRetractedByModerator,_tmpIsForwarded,_tmpOriginId,_tmpStanzaId,_tmpReplyToId,_tmpReplyToSenderJid,_tmpReplyToBody,_tmpIsEdited,_tmpEditedAt,_tmpSendAttempts,_tmpNextRetryAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters jids down to those that are the contactJid of at least one chat with isDeleted = 0.
   * The output has no defined order, jids without such a chat are left out, and a jid appears once
   * per matching chat, so two such chats for one contact list it twice.
   */
  public override suspend fun contactJidsWithChat(jids: List<String>): List<String> {
    val _stringBuilder = StringBuilder()
    // The isDeleted = 0 test runs before the IN list, and only the contactJid column is selected.
    _stringBuilder.append("SELECT contactJid FROM chats WHERE isDeleted = 0 AND contactJid IN (")
    val _inputSize: Int = jids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in jids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          // The single selected column sits at index 0, so no lookup by name is needed. It matched
          // a value in the IN list, so it is not NULL here.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists index terms whose length lies between minLength and maxLength inclusive, most frequent
   * first, with at most limit rows. It reads messages_fts_aux. The col = '*' filter keeps one row
   * per term, holding that term's totals across all indexed columns; per-column rows would repeat
   * a term.
   */
  public override suspend fun vocabularyTerms(
    minLength: Int,
    maxLength: Int,
    limit: Int,
  ): List<FtsTermRow> {
    // LENGTH counts the characters of the indexed term. With minLength 3 and maxLength 5, 'chat'
    // qualifies while 'hi' and 'messages' do not. If minLength is greater than maxLength, no term
    // can qualify and the list is empty.
    val _sql: String = """
        |
        |        SELECT term AS term, occurrences AS occurrences
        |        FROM messages_fts_aux
        |        WHERE col = '*'
        |          AND LENGTH(term) >= ?
        |          AND LENGTH(term) <= ?
        |        ORDER BY occurrences DESC
        |        LIMIT ?
        |        
    """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Position 1 is the minimum length, position 2 is the maximum length and position 3 is the
        // limit.
        _stmt.bindLong(_argIndex, minLength.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxLength.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        // Unlike the entity queries, these lookups use getColumnIndex, which returns -1 for a
        // missing column instead of throwing. The loop then decides, column by column, what a
        // missing column means.
        val _columnIndexOfTerm: Int = getColumnIndex(_stmt, "term")
        val _columnIndexOfOccurrences: Int = getColumnIndex(_stmt, "occurrences")
        val _result: MutableList<FtsTermRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: FtsTermRow
          val _tmpTerm: String
          // term is non-null in FtsTermRow, so a missing term column raises an error on the first
          // row. When there are no rows, the check never runs.
          _tmpTerm = if (_columnIndexOfTerm == -1) {
            error("Missing column 'term' for a NON-NULL value, column not found in result.")
          } else {
            _stmt.getText(_columnIndexOfTerm)
          }
          val _tmpOccurrences: Long
          // A missing occurrences column falls back to 0 instead of failing.
          _tmpOccurrences = if (_columnIndexOfOccurrences == -1) 0L else _stmt.getLong(_columnIndexOfOccurrences)
          _item = FtsTermRow(_tmpTerm,_tmpOccurrences)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list. Every column here is read with the statement's
   * own text and integer getters, so no TypeConverter class is involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
