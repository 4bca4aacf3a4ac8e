package cu.android.chatapp.data.remote.xmpp

import cu.android.chatapp.domain.NicknameCandidates
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.RoomMembersOnlyException
import cu.android.chatapp.domain.RoomNotFoundException
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.util.toLocalPart
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.jxmpp.stringprep.XmppStringprepException

@Singleton
class XmppMucManager(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucListener: XmppMucListener,
    internal val activeRooms: ConcurrentHashMap<String, MultiUserChat>,
    private val roomNicknames: ConcurrentHashMap<String, String>,
) {

    /**
     * Join a room, trying the derived nickname candidates (see [NicknameCandidates])
     * one after another while the server reports a nickname conflict. Everything
     * after a successful join (bookmark upsert, occupant list) is built off the
     * actually-negotiated nickname, not the one the user asked for.
     * Also persists a conference bookmark (autojoin=true) for the room.
     * @param roomJid The JID of the room (e.g., "room@conference.example")
     * @param nickname The nickname for this group chat user. If taken, the next
     *   derived candidate is tried automatically.
     * @param fetchHistory Whether to fetch the room history after joining.
     */
    suspend fun joinRoom(roomJid: String, nickname: String, fetchHistory: Boolean): Result<GroupChat> =
        withContext(Dispatchers.IO) {
            try {
                val manager = getMucManager()
                    ?: return@withContext Result.Error(Exception("No XMPP connection"))

                // A JID without a local part is not an EntityBareJid. The cast then throws and
                // ends in the generic catch below.
                val roomEntityBareJid: EntityBareJid = try {
                    JidCreate.bareFrom(roomJid) as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room JID: ${e.message}"))
                }

                // The map is keyed by the roomJid string exactly as passed in. The listener is
                // attached only when a new MultiUserChat is created, so rejoining reuses the
                // instance without adding a second listener.
                val multiUserChat = activeRooms.getOrPut(roomJid) {
                    manager.getMultiUserChat(roomEntityBareJid).apply {
                        addMessageListener(xmppMucListener)
                    }
                }

                // Clear a leftover occupancy of ours before joining again
                releaseStaleOccupancy(multiUserChat, nickname)

                var chosenNickname: Resourcepart? = null
                var lastFailure: Throwable? = null
                // Candidates are tried in index order and only a Conflict moves on. If every
                // candidate conflicts, lastFailure stays null and the "all in use" error is
                // returned.
                for (index in 0 until NicknameCandidates.total) {
                    val candidateNickname = try {
                        Resourcepart.from(NicknameCandidates.at(nickname, index))
                    } catch (e: XmppStringprepException) {
                        // One candidate that fails stringprep aborts the whole join instead of
                        // being skipped.
                        return@withContext Result.Error(Exception("Invalid nickname: ${e.message}"))
                    }

                    when (val attempt = attemptJoin(multiUserChat, candidateNickname, roomJid, fetchHistory)) {
                        is NickJoinAttempt.Joined, is NickJoinAttempt.AlreadyJoined -> {
                            chosenNickname = candidateNickname
                            break
                        }
                        // Nickname taken: try the next candidate
                        is NickJoinAttempt.Conflict -> continue
                        is NickJoinAttempt.MembersOnly -> return@withContext Result.Error(
                            RoomMembersOnlyException(roomJid, attempt.cause)
                        )
                        is NickJoinAttempt.NotFound -> return@withContext Result.Error(
                            RoomNotFoundException(roomJid, attempt.cause)
                        )
                        is NickJoinAttempt.Failed -> {
                            // Any other failure stops the loop at once. Its cause is returned
                            // below in place of the generic "all in use" error.
                            lastFailure = attempt.cause
                            break
                        }
                    }
                }

                if (chosenNickname == null) {
                    return@withContext Result.Error(
                        lastFailure
                            ?: Exception("Los apodos derivados de \"$nickname\" ya estan todos en uso en esta sala.")
                    )
                }

                // Even a Joined or AlreadyJoined result is checked against the live room state
                // before any local state is written.
                if (!multiUserChat.isJoined) {
                    return@withContext Result.Error(Exception("Failed to join room"))
                }

                // The negotiated nickname is stored, not the requested one, because it may be a
                // later candidate.
                roomNicknames[roomJid] = chosenNickname.toString()
                xmppMucListener.setLocalUser(null, chosenNickname.toString())
                xmppMucListener.setStoredNickname(roomJid, chosenNickname.toString())

                if (fetchHistory) {
                    fetchRoomHistory(roomEntityBareJid)
                }

                // Persist an autojoin bookmark (best-effort: never fails the join).
                try {
                    xmppConnectionManager.getConnection()?.let { connection ->
                        val bookmarkName = multiUserChat.subject?.takeIf { it.isNotBlank() }
                            ?: roomJid.toLocalPart().takeIf { it.isNotBlank() }
                            ?: roomJid
                        upsertConferenceBookmark(connection, bookmarkName, roomEntityBareJid, autojoin = true, nickname = chosenNickname)
                    }
                } catch (e: Exception) {
                    android.util.Log.w("XmppMucManager", "Failed to bookmark room on join", e)
                }

                // Get occupants, role and affiliation
                val occupants = getOccupants(multiUserChat)
                val myRole = getMyRole(multiUserChat, chosenNickname.toString())
                val myAffiliation = getMyAffiliation(multiUserChat, chosenNickname.toString())

                // If the room subject isn't known yet, query the room info directly.
                var roomSubject = multiUserChat.subject
                // The subject can still be null right after joining. A failed room-info query
                // leaves it null rather than failing the join.
                if (roomSubject == null) {
                    roomSubject = try {
                        (JidCreate.bareFrom(roomJid) as? org.jxmpp.jid.EntityBareJid)
                            ?.let { getMucManager()?.getRoomInfo(it) }
                            ?.subject
                    } catch (_: Exception) {
                        null
                    }
                }
                val displayName = roomSubject ?: roomJid.toLocalPart()

                val groupChat = GroupChat(
                    roomJid = roomJid,
                    displayName = displayName,
                    subject = roomSubject,
                    occupants = occupants,
                    yourRole = myRole,
                    yourAffiliation = myAffiliation,
                    occupantCount = occupants.size,
                )

                Result.Success(groupChat)

            } catch (e: SmackException) {
                android.util.Log.e("XmppMucManager", "Smack error joining room $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                android.util.Log.e("XmppMucManager", "XMPP error joining room $roomJid", e)
                // The stanza error condition is preferred because it is shorter and more specific
                // than the exception message.
                val errorCondition = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorCondition"))
            } catch (e: InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers can still see it.
                Thread.currentThread().interrupt()
                android.util.Log.e("XmppMucManager", "Interrupted joining room $roomJid", e)
                Result.Error(Exception("Operation cancelled"))
            } catch (e: Exception) {
                android.util.Log.e("XmppMucManager", "Error joining room $roomJid", e)
                Result.Error(e)
            }
        }
}
