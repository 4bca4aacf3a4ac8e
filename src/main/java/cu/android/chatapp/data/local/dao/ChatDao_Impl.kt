/*
 * Room-style DAO over the chats table, plus the group_members writes used when a group chat is
 * created. Single-statement writes share __execute, which runs them in a transaction. Reads use
 * __querySingle and __queryText on a read-only connection. The observe methods use createFlow on
 * the chats table, so they emit again after any write to it. Booleans are stored as 1 or 0 and
 * read back as != 0. A chat is hidden from the list by setting isDeleted, and only deleteChatById
 * and deleteAllChats remove rows.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.GroupMemberEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Access to the chats table, plus the group member writes that go with creating a group chat.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  private val __db: RoomDatabase

  /**
   * Pairs an insert adapter with an update adapter.
   */
  private val __upsertAdapterOfChatEntity: EntityUpsertAdapter<ChatEntity>

  private val __insertAdapterOfGroupMemberEntity: EntityInsertAdapter<GroupMemberEntity>

  init {
    this.__db = __db
    // The insert is tried first and the update by id follows on a key conflict. The row is never
    // deleted, so the chat's messages do not cascade away on an upsert.
    this.__upsertAdapterOfChatEntity = EntityUpsertAdapter<ChatEntity>(ChatInsertAdapter(),
        ChatUpdateAdapter())
    // INSERT OR REPLACE: a member already stored for the same room and jid is replaced.
    this.__insertAdapterOfGroupMemberEntity = GroupMemberInsertAdapter()
  }

  /**
   * Leaves out rows flagged isDeleted. Because isPinned is stored as 1 or 0, sorting it descending
   * puts pinned chats first, each group newest first.
   */
  public override fun observeAllChats(): Flow<List<ChatEntity>> =
      __observeList("SELECT * FROM chats WHERE isDeleted = 0 ORDER BY isPinned DESC, lastMessageAt DESC") { }

  public override fun observeChatById(chatId: String): Flow<ChatEntity?> {
    val _sql: String = "SELECT * FROM chats WHERE id = ?"
    // Emits null while no row has this id. isDeleted is not filtered, so a soft-deleted chat is
    // still emitted.
    return createFlow(__db, false, arrayOf("chats")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, chatId)
        if (_stmt.step()) __entityStatementConverter_ChatEntity(_stmt) else null
      }
    }
  }

  public override suspend fun upsertChat(chat: ChatEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfChatEntity.upsert(_connection, chat)
  }

  public override suspend fun updateLastMessageText(chatId: String, body: String): Unit =
      __execute("UPDATE chats SET lastMessageText = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, body)
    _stmt.bindText(2, chatId)
  }

  /**
   * Compare-and-set on the preview text. It changes only while the stored text still equals
   * placeholderBody: if a later message already replaced the placeholder, or the column is NULL,
   * nothing changes.
   */
  public override suspend fun updateLastMessageTextIfPlaceholder(chatId: String, realBody: String, placeholderBody: String): Unit =
      __execute("UPDATE chats SET lastMessageText = ? WHERE id = ? AND lastMessageText = ?") { _stmt ->
    _stmt.bindText(1, realBody)
    _stmt.bindText(2, chatId)
    _stmt.bindText(3, placeholderBody)
  }

  /**
   * Reads the row whatever its isDeleted flag.
   */
  public override suspend fun getChatById(chatId: String): ChatEntity? = __querySingle(chatId)

  public override suspend fun getChatByIdIncludingDeleted(chatId: String): ChatEntity? = __querySingle(chatId)

  public override suspend fun resetUnreadCount(chatId: String): Unit =
      __execute("UPDATE chats SET unreadCount = 0 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * A null draft binds SQL NULL, which clears the column.
   */
  public override suspend fun updateDraft(chatId: String, draft: String?): Unit =
      __execute("UPDATE chats SET draft = ? WHERE id = ?") { _stmt ->
    if (draft == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, draft)
    }
    _stmt.bindText(2, chatId)
  }

  public override suspend fun updatePinnedStatus(chatId: String, isPinned: Boolean): Unit =
      __execute("UPDATE chats SET isPinned = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, if (isPinned) 1L else 0L)
    _stmt.bindText(2, chatId)
  }

  public override suspend fun updateMutedStatus(chatId: String, isMuted: Boolean): Unit =
      __execute("UPDATE chats SET isMuted = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, if (isMuted) 1L else 0L)
    _stmt.bindText(2, chatId)
  }

  public override suspend fun updateEncryptionStatus(chatId: String, isEncrypted: Boolean): Unit =
      __execute("UPDATE chats SET isEncrypted = ? WHERE id = ?") { _stmt ->
    _stmt.bindLong(1, if (isEncrypted) 1L else 0L)
    _stmt.bindText(2, chatId)
  }

  /**
   * Removes the row itself, unlike markAsDeleted, which only sets the flag that observeAllChats
   * filters on.
   */
  public override suspend fun deleteChatById(chatId: String): Unit =
      __execute("DELETE FROM chats WHERE id = ?") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  public override suspend fun markAsDeleted(chatId: String): Unit =
      __execute("UPDATE chats SET isDeleted = 1 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * Clears the flag, so the chat shows in observeAllChats again.
   */
  public override suspend fun restoreChat(chatId: String): Unit =
      __execute("UPDATE chats SET isDeleted = 0 WHERE id = ?") { _stmt ->
    _stmt.bindText(1, chatId)
  }

  /**
   * Deletes every chat row, soft-deleted ones included.
   */
  public override suspend fun deleteAllChats(): Unit = __execute("DELETE FROM chats") { }

  /**
   * The whole list is written in one transaction.
   */
  public override suspend fun upsertGroupMembers(members: List<GroupMemberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGroupMemberEntity.insert(_connection, members)
  }

  /**
   * Touches only group_members; the chats row is left.
   */
  public override suspend fun deleteMembersByRoom(roomJid: String): Unit =
      __execute("DELETE FROM group_members WHERE roomJid = ?") { _stmt ->
    _stmt.bindText(1, roomJid)
  }

  public override suspend fun updateSubject(chatId: String, subject: String): Unit =
      __execute("UPDATE chats SET subject = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, subject)
    _stmt.bindText(2, chatId)
  }

  public override suspend fun rememberInviter(chatId: String, inviterJid: String): Unit =
      __execute("UPDATE chats SET invitedByJid = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, inviterJid)
    _stmt.bindText(2, chatId)
  }

  public override suspend fun getInviter(chatId: String): String? = __queryText("SELECT invitedByJid FROM chats WHERE id = ?", chatId)

  /**
   * The string is stored as given; splitting it is left to the caller.
   */
  public override suspend fun rememberInviterApprovers(chatId: String, approversCsv: String): Unit =
      __execute("UPDATE chats SET invitedByApprovers = ? WHERE id = ?") { _stmt ->
    _stmt.bindText(1, approversCsv)
    _stmt.bindText(2, chatId)
  }

  /**
   * Null both when the chat is missing and when no approvers were stored.
   */
  public override suspend fun getInviterApprovers(chatId: String): String? = __queryText("SELECT invitedByApprovers FROM chats WHERE id = ?", chatId)

  /**
   * Runs ChatDao's default body in one transaction, so the chat and its members land together.
   */
  public override suspend fun insertGroupChatWithMembers(chat: ChatEntity, members: List<GroupMemberEntity>): Unit = performInTransactionSuspending(__db) {
    // The body runs inside performInTransactionSuspending, so an exception rolls back the chat and
    // members together.
    super@ChatDao_Impl.insertGroupChatWithMembers(chat, members)
  }

  /**
   * The result of step is ignored, so an UPDATE that matches no id returns normally.
   */
  private suspend fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      _stmt.step()
    }
  }

  /**
   * getChatById and getChatByIdIncludingDeleted both read through here.
   */
  private suspend fun __querySingle(chatId: String): ChatEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM chats WHERE id = ?").use { _stmt ->
      _stmt.bindText(1, chatId)
      if (_stmt.step()) __entityStatementConverter_ChatEntity(_stmt) else null
    }
  }

  /**
   * A missing row and a NULL column both give null.
   */
  private suspend fun __queryText(_sql: String, chatId: String): String? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, chatId)
      // Column 0 is the only selected column. isNull is checked before getText, so a NULL value
      // gives null.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
    }
  }

  /**
   * The query re-runs on each write to chats and emits a fresh full list.
   */
  private fun __observeList(_sql: String, _bind: (SQLiteStatement) -> Unit): Flow<List<ChatEntity>> =
      createFlow(__db, false, arrayOf("chats")) { _connection ->
    _connection.prepare(_sql).use { _stmt ->
      _bind(_stmt)
      val _result: MutableList<ChatEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverter_ChatEntity(_stmt))
      }
      _result
    }
  }

  /**
   * Nullable columns are checked with isNull first. lastMessageStatus stays an Int? and the flag
   * columns become booleans via != 0.
   */
  private fun __entityStatementConverter_ChatEntity(statement: SQLiteStatement): ChatEntity {
    val _columnIndexOfContactJid: Int = getColumnIndexOrThrow(statement, "contactJid")
    val _columnIndexOfRoomJid: Int = getColumnIndexOrThrow(statement, "roomJid")
    val _columnIndexOfLastMessageText: Int = getColumnIndexOrThrow(statement, "lastMessageText")
    val _columnIndexOfDraft: Int = getColumnIndexOrThrow(statement, "draft")
    val _columnIndexOfLastMessageStatus: Int = getColumnIndexOrThrow(statement, "lastMessageStatus")
    val _columnIndexOfSubject: Int = getColumnIndexOrThrow(statement, "subject")
    val _columnIndexOfInvitedByJid: Int = getColumnIndexOrThrow(statement, "invitedByJid")
    val _columnIndexOfInvitedByApprovers: Int = getColumnIndexOrThrow(statement, "invitedByApprovers")
    return ChatEntity(
      statement.getText(getColumnIndexOrThrow(statement, "id")),
      if (statement.isNull(_columnIndexOfContactJid)) null else statement.getText(_columnIndexOfContactJid),
      statement.getText(getColumnIndexOrThrow(statement, "name")),
      statement.getLong(getColumnIndexOrThrow(statement, "isGroup")).toInt() != 0,
      if (statement.isNull(_columnIndexOfRoomJid)) null else statement.getText(_columnIndexOfRoomJid),
      if (statement.isNull(_columnIndexOfLastMessageText)) null else statement.getText(_columnIndexOfLastMessageText),
      statement.getLong(getColumnIndexOrThrow(statement, "lastMessageAt")),
      statement.getLong(getColumnIndexOrThrow(statement, "unreadCount")).toInt(),
      statement.getLong(getColumnIndexOrThrow(statement, "isPinned")).toInt() != 0,
      statement.getLong(getColumnIndexOrThrow(statement, "isMuted")).toInt() != 0,
      if (statement.isNull(_columnIndexOfDraft)) null else statement.getText(_columnIndexOfDraft),
      if (statement.isNull(_columnIndexOfLastMessageStatus)) null else statement.getLong(_columnIndexOfLastMessageStatus).toInt(),
      statement.getLong(getColumnIndexOrThrow(statement, "isLastMessageMine")).toInt() != 0,
      if (statement.isNull(_columnIndexOfSubject)) null else statement.getText(_columnIndexOfSubject),
      statement.getLong(getColumnIndexOrThrow(statement, "isDeleted")).toInt() != 0,
      statement.getLong(getColumnIndexOrThrow(statement, "isEncrypted")).toInt() != 0,
      if (statement.isNull(_columnIndexOfInvitedByJid)) null else statement.getText(_columnIndexOfInvitedByJid),
      if (statement.isNull(_columnIndexOfInvitedByApprovers)) null else statement.getText(_columnIndexOfInvitedByApprovers),
    )
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
