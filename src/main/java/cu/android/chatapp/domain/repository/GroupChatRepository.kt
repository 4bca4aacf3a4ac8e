/*
 * Declares the contract for group chat rooms: watching stored groups, syncing, creating and
 * joining rooms, sending messages, reading members and moderating users. Group lists and single
 * groups come back as Flows that keep emitting. Remote operations are suspend functions that
 * report success or failure through Result.
 */
package cu.android.chatapp.domain.repository

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.domain.model.GroupMember
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import cu.android.chatapp.domain.model.ReplyContext
import kotlinx.coroutines.flow.Flow

interface GroupChatRepository {
    fun getGroups(): Flow<List<GroupChat>>
    fun getGroup(roomJid: String): Flow<GroupChat?>

    suspend fun syncGroups(): Result<Unit>

    suspend fun createRoom(name: String, nickname: String): Result<GroupChat>

    /**
     * The silent flag defaults to false, so callers that omit it always ask for a non-silent join.
     */
    suspend fun joinRoom(
        roomJid: String,
        nickname: String,
        silent: Boolean = false
    ): Result<GroupChat>

    suspend fun getRoomInfo(roomJid: String): Result<GroupChat>

    suspend fun getMembers(roomJid: String): Result<List<GroupMember>>

    /**
     * Returns Result<Unit> rather than the member list, unlike getMembers, so callers only learn
     * whether it succeeded.
     */
    suspend fun updateLocalMembers(roomJid: String): Result<Unit>

    /**
     * replyTo defaults to null, so a plain message needs no reply context.
     */
    suspend fun sendMessage(
        roomJid: String,
        text: String,
        replyTo: ReplyContext? = null,
    ): Result<Unit>

    suspend fun sendStructuredMessage(roomJid: String, jsonPayload: String): Result<Unit>

    suspend fun leaveRoom(roomJid: String): Result<Unit>

    /**
     * Returns a nullable String instead of Result, so null is the only way it can signal a missing
     * name.
     */
    suspend fun getRoomDisplayName(roomJid: String): String?

    suspend fun getRoomApprovers(roomJid: String): Result<List<GroupMember>>

    suspend fun inviteUser(roomJid: String, userJid: String, reason: String): Result<Unit>
    /**
     * Returns a bare String, not Result, and inviterJid is optional with a default of null.
     */
    suspend fun getInvitationLink(roomJid: String, inviterJid: String? = null): String

    suspend fun kickUser(roomJid: String, userJid: String, reason: String): Result<Unit>

    suspend fun banUser(roomJid: String, userJid: String, reason: String): Result<Unit>

    suspend fun changeSubject(roomJid: String, subject: String): Result<Unit>

    /**
     * Role and affiliation are changed by two separate calls, each taking its own enum type.
     */
    suspend fun setRole(roomJid: String, userJid: String, role: MucRole): Result<Unit>

    suspend fun setAffiliation(roomJid: String, userJid: String, affiliation: MucAffiliation): Result<Unit>
}
