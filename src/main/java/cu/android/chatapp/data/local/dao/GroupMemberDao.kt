/*
 * Room DAO for the group_members table, where rows are addressed by roomJid and jid. Member lists
 * come sorted by affiliation descending, then nickname, either once or as a Flow. Writes upsert
 * rows, update single columns or delete rows. mergeOccupants chains the read,
 * MemberListMerge.plan, a room-wide delete and an upsert inside one transaction.
 */
package cu.android.chatapp.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import cu.android.chatapp.data.local.entity.GroupMemberEntity
import cu.android.chatapp.data.local.mapper.toDomain
import cu.android.chatapp.data.local.mapper.toEntity
import cu.android.chatapp.data.remote.xmpp.MemberListMerge
import cu.android.chatapp.domain.model.GroupMember
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupMemberDao {

    // ── Queries ──────────────────────────────────────────────────────────
    @Query("SELECT * FROM group_members WHERE roomJid = :roomJid ORDER BY affiliation DESC, nickname ASC")
    suspend fun getMembersByRoom(roomJid: String): List<GroupMemberEntity>

    /**
     * Same ordering as getMembersByRoom; the Flow emits the list again whenever Room sees the
     * table change.
     */
    @Query("SELECT * FROM group_members WHERE roomJid = :roomJid ORDER BY affiliation DESC, nickname ASC")
    fun observeMembersByRoom(roomJid: String): Flow<List<GroupMemberEntity>>

    /**
     * A row qualifies if its affiliation equals either ordinal the caller passes, or if its role
     * is one of the values fixed in the query.
     */
    @Query("""
        SELECT * FROM group_members
        WHERE roomJid = :roomJid
          AND (affiliation IN(:ownerOrdinal, :adminOrdinal) OR role IN(8, 6, 5))
        ORDER BY nickname ASC
    """)
    suspend fun getApproversByRoom(
        roomJid: String,
        ownerOrdinal: Int,
        adminOrdinal: Int
    ): List<GroupMemberEntity>

    /**
     * Returns null when the room has no row for that jid.
     */
    @Query("SELECT * FROM group_members WHERE roomJid = :roomJid AND jid = :jid LIMIT 1")
    suspend fun getMember(roomJid: String, jid: String): GroupMemberEntity?

    // ── Mutations ─────────────────────────────────────────────────────────
    @Upsert
    suspend fun upsertMember(member: GroupMemberEntity)

    /**
     * Inserts new rows and updates those that conflict on the entity's key.
     */
    @Upsert
    suspend fun upsertMembers(members: List<GroupMemberEntity>)

    // Replaces the room's stored members with the merged snapshot; Room runs
    // the delete and the upsert in one transaction.
    @Transaction
    suspend fun mergeOccupants(roomJid: String, occupants: List<GroupMember>) {
        // Merge the stored members with the new occupants before replacing them.
        val kept = MemberListMerge.plan(
            getMembersByRoom(roomJid).map { it.toDomain() },
            occupants
        )
        // Deleting first drops stored members that the plan left out, since an upsert alone would
        // keep them.
        deleteMembersByRoom(roomJid)
        // Each kept member gets roomJid attached as it becomes an entity.
        upsertMembers(kept.map { it.toEntity(roomJid) })
    }

    /**
     * Like updateRole and updateOnlineStatus, this changes nothing and inserts nothing when no row
     * matches.
     */
    @Query("UPDATE group_members SET affiliation = :affiliation WHERE roomJid = :roomJid AND jid = :jid")
    suspend fun updateAffiliation(roomJid: String, jid: String, affiliation: Int)

    @Query("UPDATE group_members SET role = :role WHERE roomJid = :roomJid AND jid = :jid")
    suspend fun updateRole(roomJid: String, jid: String, role: Int)

    @Query("UPDATE group_members SET isOnline = :isOnline WHERE roomJid = :roomJid AND jid = :jid")
    suspend fun updateOnlineStatus(roomJid: String, jid: String, isOnline: Boolean)

    @Query("DELETE FROM group_members WHERE roomJid = :roomJid AND jid = :jid")
    suspend fun deleteMember(roomJid: String, jid: String)

    /**
     * Matches only rows whose jid is the empty string, so a member stored with a jid survives even
     * when its nickname matches.
     */
    @Query("DELETE FROM group_members WHERE roomJid = :roomJid AND nickname = :nickname AND jid = ''")
    suspend fun deleteMemberByNickname(roomJid: String, nickname: String)

    @Query("DELETE FROM group_members WHERE roomJid = :roomJid")
    suspend fun deleteMembersByRoom(roomJid: String)
}
