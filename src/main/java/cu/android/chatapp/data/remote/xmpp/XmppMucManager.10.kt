package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.MucAffiliation
import cu.android.chatapp.domain.model.MucRole
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smackx.bookmarks.BookmarkedConference
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppMucListener: XmppMucListener
) {
    /**
     * Keyed by room JID string, so lookups need the exact same text callers used when storing.
     */
    private val activeRooms = ConcurrentHashMap<String, MultiUserChat>()
    // Stored nickname per room, keyed by room JID
    private val roomNicknames = ConcurrentHashMap<String, String>()

    companion object

    sealed interface NickJoinAttempt {
        data class Failed(val cause: Throwable) : NickJoinAttempt
        data class MembersOnly(val cause: Throwable) : NickJoinAttempt
        data class NotFound(val cause: Throwable) : NickJoinAttempt
        data object Conflict : NickJoinAttempt
        data object Joined : NickJoinAttempt
        data object AlreadyJoined : NickJoinAttempt
    }

    /**
     * Lets this code build a BookmarkedConference with all fields set directly.
     */
    class WritableBookmarkedConference(
        name: String,
        jid: EntityBareJid,
        autoJoin: Boolean,
        nickname: Resourcepart?,
        password: String?
    ) : BookmarkedConference(name, jid, autoJoin, nickname, password)

    /**
     * Affiliations apply to the bare account JID, so they persist across nicknames and sessions;
     * NONE revokes membership.
     */
    suspend fun setAffiliation(roomJid: String, userJid: String, affiliation: MucAffiliation): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Works only on rooms already held in activeRooms; a room is never joined here.
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                val userJidObj = JidCreate.bareFrom(userJid)

                when (affiliation) {
                    MucAffiliation.OWNER -> muc.grantOwnership(userJidObj)
                    MucAffiliation.ADMIN -> muc.grantAdmin(userJidObj)
                    MucAffiliation.MEMBER -> muc.grantMembership(userJidObj)
                    MucAffiliation.OUTCAST -> muc.banUser(userJidObj, "Banned by administrator")
                    MucAffiliation.NONE -> muc.revokeMembership(userJidObj)
                }
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error setting affiliation for $userJid in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error setting affiliation for $userJid in $roomJid", e)
                // Prefers the stanza error condition over the exception text when the server
                // supplies one.
                val errorMsg = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorMsg"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error setting affiliation for $userJid in $roomJid", e)
                Result.Error(e)
            }
        }

    suspend fun setRole(roomJid: String, userJid: String, role: MucRole): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(Exception("Room not joined"))
                // Occupants are matched by text: the first whose full JID contains the part of
                // userJid before "@" wins, e.g. "bob@host" gives "bob", which matches
                // "room@conf/bob".
                val occupantJid = muc.occupants.find { it.toString().contains(userJid.substringBefore("@")) }
                    ?: return@withContext Result.Error(Exception("User not found in this room"))
                // Role changes address an occupant by room nickname, not by account JID, so the
                // nickname is taken from the occupant JID.
                val resourceName = occupantJid.resourcepart
                    ?: return@withContext Result.Error(Exception("User has no nickname in this room"))

                when (role) {
                    MucRole.MODERATOR -> muc.grantModerator(resourceName)
                    MucRole.PARTICIPANT -> muc.grantVoice(resourceName)
                    MucRole.VISITOR -> muc.revokeVoice(resourceName)
                    else -> muc.grantVoice(resourceName)
                }
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error setting role for $userJid in $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error setting role for $userJid in $roomJid", e)
                val errorMsg = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $errorMsg"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error setting role for $userJid in $roomJid", e)
                Result.Error(e)
            }
        }

    /**
     * Pushes every stored nickname to the listener; entries are never removed here.
     */
    fun syncStoredNicknamesToListener() {
        roomNicknames.forEach { (roomJid, nickname) ->
            xmppMucListener.setStoredNickname(roomJid, nickname)
        }
    }

    fun updateStoredNickname(roomJid: String, nickname: String) {
        roomNicknames[roomJid] = nickname
    }
}
