/*
 * Room DAO over the chats and group_members tables. It offers Flows that re-emit on table changes,
 * suspend single-column updates, a soft delete through the isDeleted flag with a matching restore,
 * and a hard delete. Only observeAllChats hides soft-deleted rows, while every lookup by id
 * returns them too. insertGroupChatWithMembers runs restore, member clear, chat upsert and member
 * insert in that order inside one transaction.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.ChatEntity
import cu.android.chatapp.data.local.entity.GroupMemberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatDao {
    /**
     * Drops soft-deleted rows, then sorts pinned chats (1) above unpinned (0) and, within each
     * group, the newest lastMessageAt first.
     */
    @Query("SELECT * FROM chats WHERE isDeleted = 0 ORDER BY isPinned DESC, lastMessageAt DESC")
    fun observeAllChats(): Flow<List<ChatEntity>>

    /**
     * There is no isDeleted filter, so a soft-deleted chat still emits here. The Flow emits null
     * while no row has this id.
     */
    @Query("SELECT * FROM chats WHERE id = :chatId")
    fun observeChatById(chatId: String): Flow<ChatEntity?>

    @Upsert
    suspend fun upsertChat(chat: ChatEntity)

    @Query("UPDATE chats SET lastMessageText = :body WHERE id = :chatId")
    suspend fun updateLastMessageText(chatId: String, body: String)

    /**
     * Changes the preview only while it still equals placeholderBody. If a newer message replaced
     * the preview in the meantime, no row matches and that newer text stays.
     */
    @Query("UPDATE chats SET lastMessageText = :realBody WHERE id = :chatId AND lastMessageText = :placeholderBody")
    suspend fun updateLastMessageTextIfPlaceholder(chatId: String, realBody: String, placeholderBody: String)

    /**
     * Runs the same SQL as getChatByIdIncludingDeleted, so it also returns soft-deleted rows.
     */
    @Query("SELECT * FROM chats WHERE id = :chatId")
    suspend fun getChatById(chatId: String): ChatEntity?

    @Query("UPDATE chats SET unreadCount = 0 WHERE id = :chatId")
    suspend fun resetUnreadCount(chatId: String)

    /**
     * A null draft is written as SQL NULL.
     */
    @Query("UPDATE chats SET draft = :draft WHERE id = :chatId")
    suspend fun updateDraft(chatId: String, draft: String?)

    @Query("UPDATE chats SET isPinned = :isPinned WHERE id = :chatId")
    suspend fun updatePinnedStatus(chatId: String, isPinned: Boolean)

    @Query("UPDATE chats SET isMuted = :isMuted WHERE id = :chatId")
    suspend fun updateMutedStatus(chatId: String, isMuted: Boolean)

    @Query("UPDATE chats SET isEncrypted = :isEncrypted WHERE id = :chatId")
    suspend fun updateEncryptionStatus(chatId: String, isEncrypted: Boolean)

    /**
     * Removes the row for good, unlike markAsDeleted, which restoreChat can undo.
     */
    @Query("DELETE FROM chats WHERE id = :chatId")
    suspend fun deleteChatById(chatId: String)

    /**
     * The row and its data stay in place, and restoreChat brings it back into observeAllChats.
     */
    @Query("UPDATE chats SET isDeleted = 1 WHERE id = :chatId")
    suspend fun markAsDeleted(chatId: String)

    @Query("SELECT * FROM chats WHERE id = :chatId")
    suspend fun getChatByIdIncludingDeleted(chatId: String): ChatEntity?

    @Query("UPDATE chats SET isDeleted = 0 WHERE id = :chatId")
    suspend fun restoreChat(chatId: String)

    /**
     * Only chats is cleared; group_members rows stay.
     */
    @Query("DELETE FROM chats")
    suspend fun deleteAllChats()

    /**
     * With REPLACE, an incoming member that hits an existing key or unique constraint overwrites
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertGroupMembers(members: List<GroupMemberEntity>)

    /**
     * Keyed by roomJid, so only members whose roomJid equals this value are removed.
     */
    @Query("DELETE FROM group_members WHERE roomJid = :roomJid")
    suspend fun deleteMembersByRoom(roomJid: String)

    @Query("UPDATE chats SET subject = :subject WHERE id = :chatId")
    suspend fun updateSubject(chatId: String, subject: String)

    /**
     * Stores a single inviter per chat, and each call overwrites the last one.
     */
    @Query("UPDATE chats SET invitedByJid = :inviterJid WHERE id = :chatId")
    suspend fun rememberInviter(chatId: String, inviterJid: String)

    /**
     * Returns null both when the chat does not exist and when no inviter was stored.
     */
    @Query("SELECT invitedByJid FROM chats WHERE id = :chatId")
    suspend fun getInviter(chatId: String): String?

    @Query("UPDATE chats SET invitedByApprovers = :approversCsv WHERE id = :chatId")
    suspend fun rememberInviterApprovers(chatId: String, approversCsv: String)

    /**
     * Returns the text exactly as rememberInviterApprovers stored it. Nothing here splits it.
     */
    @Query("SELECT invitedByApprovers FROM chats WHERE id = :chatId")
    suspend fun getInviterApprovers(chatId: String): String?

    @Transaction
    suspend fun insertGroupChatWithMembers(
        chat: ChatEntity,
        members: List<GroupMemberEntity>
    ) {
        // The chat id doubles as the room key for member deletion. Members whose roomJid differs
        // from chat.id are not cleared by the next call.
        val normalizedRoomJid = chat.id
        restoreChat(normalizedRoomJid)
        // Clearing first makes the stored member list exactly the given one, so members left out
        // of the new list are dropped. An empty list leaves the room with no members.
        deleteMembersByRoom(normalizedRoomJid)
        upsertChat(chat)
        if (members.isEmpty()) return
        upsertGroupMembers(members)
    }
}
