package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.GroupChat
import cu.android.chatapp.util.toLocalPart
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jivesoftware.smackx.muc.packet.GroupChatInvitation
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.jid.parts.Resourcepart
import org.jxmpp.stringprep.XmppStringprepException

@Singleton
class XmppMucManager @Inject constructor(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucListener: XmppMucListener
) {
    /**
     * Both maps are keyed by the room JID string exactly as passed in, so differently written
     * forms of one room are separate entries.
     */
    private val activeRooms = ConcurrentHashMap<String, MultiUserChat>()
    private val roomNicknames = ConcurrentHashMap<String, String>()

    suspend fun getRoomInfo(roomJid: String): Result<GroupChat> = withContext(Dispatchers.IO) {
        try {
            val manager = mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
            // A JID without a local part is not an EntityBareJid, so the cast throws and the
            // generic Exception branch returns it as an error.
            val jid = JidCreate.bareFrom(roomJid) as EntityBareJid
            val info = manager.getRoomInfo(jid)
            Result.Success(
                GroupChat(
                    id = roomJid,
                    name = info.name ?: roomJid.toLocalPart(),
                    description = info.subject,
                    memberCount = info.occupantsCount
                )
            )
        } catch (e: SmackException) {
            Log.e(TAG, "Smack error getting room info for $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: XMPPException.XMPPErrorException) {
            Log.e(TAG, "XMPP error getting room info for $roomJid", e)
            // The stanza error condition is preferred over the exception message when the server
            // supplied one.
            val details = e.stanzaError?.condition?.toString() ?: e.message
            Result.Error(Exception("Server error: $details"))
        } catch (e: Exception) {
            Log.e(TAG, "Error getting room info for $roomJid", e)
            Result.Error(e)
        }
    }

    fun getStoredNickname(roomJid: String): String? {
        return roomNicknames[roomJid]
    }

    suspend fun inviteUser(roomJid: String, userJid: String, reason: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val connection = xmppConnectionManager.getConnection()
                ?: return@withContext Result.Error(Exception("No connection"))

            // Join the room first if we're not already in it.
            var muc = activeRooms[roomJid]
            if (muc == null || !muc.isJoined) {
                val manager = mucManager ?: return@withContext Result.Error(Exception("No XMPP connection"))
                val roomEntityBare = try {
                    JidCreate.bareFrom(roomJid) as EntityBareJid
                } catch (e: XmppStringprepException) {
                    return@withContext Result.Error(Exception("Invalid room JID: ${e.message}"))
                }

                // The message listener is added only when no MultiUserChat is stored for this room
                // yet, so rejoining a stale entry does not register a second listener.
                muc = activeRooms.getOrPut(roomJid) {
                    manager.getMultiUserChat(roomEntityBare).also {
                        it.addMessageListener(xmppMucListener)
                    }
                }

                // The nickname is the stored one, then the local part of our own bare JID, then
                // "user".
                val nickname = roomNicknames[roomJid]
                    ?: connection.user?.asBareJid()?.toString()?.toLocalPart()
                    ?: "user"
                val resourcepart = try {
                    Resourcepart.from(nickname)
                } catch (e: XmppStringprepException) {
                    // A nickname that fails stringprep is replaced with "user" rather than
                    // aborting the invite.
                    Resourcepart.from("user")
                }
                try {
                    // Called before join(), so it has already run even when join() then throws.
                    xmppMucListener.beginJoin(roomJid)
                    muc.join(resourcepart)
                } catch (e: SmackException) {
                    // Already joined - continue to sending the invitation below.
                    if (e.message?.contains("already joined", ignoreCase = true) != true) throw e
                }
            }

            // Checked again because a swallowed "already joined" error or a failed join can leave
            // the room unjoined; no invitation goes out from outside the room.
            if (!muc.isJoined) {
                return@withContext Result.Error(Exception("Could not join room to send invitation"))
            }

            // Resolve the invitee against the user's domain, falling back to the raw input.
            val userEntityBare = JidCanonicalizer.canonicalize(userJid, xmppConnectionManager.userDomain)
                ?.let { JidCreate.entityBareFrom(it) }
                ?: JidCreate.entityBareFrom(userJid)

            // Membership is granted before inviting; if the grant is rejected, neither the room
            // invitation nor the direct message is sent.
            try {
                muc.grantMembership(userEntityBare)
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e(TAG, "Membership grant rejected for $userJid in $roomJid", e)
                val details = e.stanzaError?.condition?.toString() ?: e.message
                return@withContext Result.Error(Exception("Server error granting membership: $details"))
            } catch (e: SmackException) {
                Log.e(TAG, "Could not grant membership to $userJid in $roomJid", e)
                return@withContext Result.Error(Exception("XMPP error: ${e.message}"))
            }

            muc.invite(userEntityBare, reason)

            // Also send a direct invitation message carrying a readable fallback body.
            val extension = GroupChatInvitation(roomJid)
            // This direct message is sent in addition to the room invitation above, so the invitee
            // receives both.
            val inviteMessage = Message(userEntityBare).apply {
                addExtension(extension)
                val inviterBare = connection.user?.asBareJid()?.toString()
                body = "Invitation to join group: ${getInvitationLink(roomJid, inviterBare)}"
            }
            connection.sendStanza(inviteMessage)
            Result.Success(Unit)
        } catch (e: SmackException) {
            Log.e(TAG, "Smack error inviting user $userJid to $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: Exception) {
            Log.e(TAG, "Error inviting user $userJid to $roomJid", e)
            Result.Error(e)
        }
    }

    fun isRoomJoined(roomJid: String): Boolean {
        return activeRooms[roomJid]?.isJoined == true
    }

}
