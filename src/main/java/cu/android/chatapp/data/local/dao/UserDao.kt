/*
 * Room DAO for the `users` table, which holds both group rows and real contacts, told apart by
 * `isGroup` (0 for contacts). Reads come as one-shot suspend calls or as Flows that re-emit when
 * the table changes. Writes are whole-row upserts or narrow column updates by jid. `mirrorRoster`
 * syncs contacts in one transaction: it prunes real contacts outside the keep list, then upserts
 * the new rows, and group rows are never pruned.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * Inserts the row, or updates the existing one with the same primary key.
     */
    @Upsert
    suspend fun upsertUser(user: UserEntity)

    @Upsert
    suspend fun upsertUsers(users: List<UserEntity>)

    /**
     * Emits null while no row has this jid, then the row once it appears.
     */
    @Query("SELECT * FROM users WHERE jid = :jid")
    fun observeUserByJid(jid: String): Flow<UserEntity?>

    @Query("SELECT * FROM users WHERE jid = :jid")
    suspend fun getUserByJid(jid: String): UserEntity?

    @Query("SELECT * FROM users WHERE jid IN (:jids)")
    suspend fun getUsersByJids(jids: List<String>): List<UserEntity>

    /**
     * Group rows are included as well, unlike in `observeRealUsers`.
     */
    @Query("SELECT * FROM users")
    fun observeAllUsers(): Flow<List<UserEntity>>

    /**
     * NOCASE ignores ASCII case, so "alice" sorts before "Bob".
     */
    @Query("SELECT * FROM users WHERE isGroup = 0 ORDER BY nickname COLLATE NOCASE ASC")
    fun observeRealUsers(): Flow<List<UserEntity>>

    /**
     * Substring match on nickname or jid, e.g. "ann" matches "Joanna". With no ORDER BY, the query
     * does not fix which rows are kept when more than `limit` match.
     */
    @Query("SELECT * FROM users WHERE nickname LIKE '%' || :rawQuery || '%' OR jid LIKE '%' || :rawQuery || '%' LIMIT :limit")
    suspend fun searchUsers(rawQuery: String, limit: Int): List<UserEntity>

    /** Every jid with its cached nickname and alias-resolution time. */
    @Query("SELECT jid, nickname, aliasResolvedAt FROM users WHERE isGroup = 0")
    suspend fun getNicknames(): List<UserNicknameRow>

    /** Persist an alias onto the contact row. Returns the number of rows updated. */
    @Query("UPDATE users SET nickname = :nickname WHERE jid = :jid")
    suspend fun updateNickname(jid: String, nickname: String?): Int

    /**
     * Deletes the row whichever kind it is, group or contact.
     */
    @Query("DELETE FROM users WHERE jid = :jid")
    suspend fun deleteUserByJid(jid: String)

    @Query("SELECT jid FROM users WHERE isGroup = 0")
    suspend fun getRealUserJids(): List<String>

    /**
     * Returns nothing, so an unknown jid goes unnoticed.
     */
    @Query("UPDATE users SET isFavorite = :isFavorite WHERE jid = :jid")
    suspend fun updateFavorite(jid: String, isFavorite: Boolean)

    /**
     * Overwrites every listed column, so a null argument clears that column. The result is the
     * number of rows changed, and 0 means no row has this jid. `aliasResolvedAt` is reset to 0
     * unless the caller passes a value.
     */
    @Query("""
        UPDATE users SET nickname = :nickname, isOfficial = :official, isActiveOfficial = :active,
                         description = :description, avatarUrl = :avatarUrl,
                         avatarThumbUrl = :avatarThumbUrl, userId = :userId, createdAt = :createdAt,
                         aliasResolvedAt = :aliasResolvedAt
         WHERE jid = :jid
    """)
    suspend fun updateProfile(
        jid: String,
        nickname: String?,
        official: Boolean,
        active: Boolean,
        description: String?,
        avatarUrl: String?,
        avatarThumbUrl: String?,
        userId: String?,
        createdAt: String?,
        aliasResolvedAt: Long = 0,
    ): Int

    /**
     * Group rows are removed too.
     */
    @Query("DELETE FROM users")
    suspend fun deleteAllUsers()

    /** Removes real contacts missing from [keepJids] (all of them when it is empty),
     *  then upserts [entities], in one transaction. */
    @Transaction
    suspend fun mirrorRoster(entities: List<UserEntity>, keepJids: List<String>) {
        // With an empty keep list, every real contact is deleted.
        if (keepJids.isEmpty()) deleteAllRealUsers() else deleteRealUsersNotIn(keepJids)
        // Runs after the delete, so an entity missing from `keepJids` is removed and then inserted
        // again.
        upsertUsers(entities)
    }

    @Query("DELETE FROM users WHERE isGroup = 0")
    suspend fun deleteAllRealUsers()

    /**
     * For example, keep [a@x] deletes contact b@x but no group row.
     */
    @Query("DELETE FROM users WHERE isGroup = 0 AND jid NOT IN (:jids)")
    suspend fun deleteRealUsersNotIn(jids: List<String>)

    /**
     * `lastPresence` defaults to the call time in epoch milliseconds.
     */
    @Query("UPDATE users SET status = :status, lastPresence = :lastPresence WHERE jid = :jid")
    suspend fun updatePresenceStatus(jid: String, status: Int, lastPresence: Long = System.currentTimeMillis())
}
