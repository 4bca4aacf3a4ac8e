package cu.android.chatapp.data.remote.xmpp

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.extension.MessageRetractionExtension
import cu.android.chatapp.domain.Result
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.MultiUserChat
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate

@Singleton
class XmppMucManager(
    private val xmppConnectionManager: XmppConnectionManager,
    private val xmppMucListener: XmppMucListener,
    internal val activeRooms: ConcurrentHashMap<String, MultiUserChat>,
    private val roomNicknames: ConcurrentHashMap<String, String>
) {
    /**
     * Only rooms in activeRooms can be kicked from. A missing room, a missing occupant or a
     * missing nickname returns an error rather than throwing.
     */
    suspend fun kickUser(roomJid: String, userJid: String, reason: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val muc = activeRooms[roomJid] ?: return@withContext Result.Error(
                    Exception("Room not joined")
                )

                // Picks the first occupant whose full JID contains the part of userJid before "@".
                // For example, "alice@host" becomes "alice", which matches "room@conf/alice". A
                // userJid with no "@" is used whole.
                val occupantJid = muc.occupants.find {
                    it.toString().contains(userJid.substringBefore("@"))
                } ?: return@withContext Result.Error(Exception("User not found in this room"))

                // kickParticipant takes the room nickname, which is the resource part of the
                // occupant JID.
                val nickname = occupantJid.resourcepart
                    ?: return@withContext Result.Error(Exception("User has no nickname in this room"))

                muc.kickParticipant(nickname, reason)
                Result.Success(Unit)
            } catch (e: SmackException) {
                Log.e("XmppMucManager", "Smack error kicking user $userJid from $roomJid", e)
                Result.Error(Exception("XMPP error: ${e.message}"))
            } catch (e: XMPPException.XMPPErrorException) {
                Log.e("XmppMucManager", "XMPP error kicking user $userJid from $roomJid", e)
                val condition = e.stanzaError?.condition?.toString() ?: e.message
                Result.Error(Exception("Server error: $condition"))
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error kicking user $userJid from $roomJid", e)
                Result.Error(e)
            }
        }

    suspend fun leaveRoom(roomJid: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val muc = activeRooms[roomJid]
            if (muc == null || !muc.isJoined) {
                // Room not joined — send the leave presence directly
                sendLeavePresence(roomJid)
            } else {
                // Runs while the room is still joined, before leave().
                transferOwnershipBeforeLeave(roomJid, muc)
                try {
                    muc.leave()
                } catch (e: Exception) {
                    Log.w("XmppMucManager", "Error leaving joined room $roomJid, sending manual presence", e)
                    // If leave() fails, a leave presence is sent so the server still drops us from
                    // the room.
                    sendLeavePresence(roomJid)
                }
            }
            // Local state is cleared on every path that reaches this point, including the
            // manual-presence fallback.
            activeRooms.remove(roomJid)
            roomNicknames.remove(roomJid)
            xmppMucListener.removeRoom(roomJid)

            // A bookmark failure is only logged and does not fail the leave. That includes a
            // ClassCastException from a room JID that is not an EntityBareJid.
            try {
                val connection = xmppConnectionManager.getConnection()
                if (connection != null) {
                    val bareRoomJid = JidCreate.bareFrom(roomJid) as EntityBareJid
                    removeConferenceBookmark(connection, bareRoomJid)
                }
            } catch (e: Exception) {
                Log.w("XmppMucManager", "Failed to remove bookmark", e)
            }
            Result.Success(Unit)
        } catch (e: SmackException) {
            Log.e("XmppMucManager", "Smack error leaving room $roomJid", e)
            Result.Error(Exception("XMPP error: ${e.message}"))
        } catch (e: XMPPException.XMPPErrorException) {
            Log.e("XmppMucManager", "XMPP error leaving room $roomJid", e)
            val condition = e.stanzaError?.condition?.toString() ?: e.message
            Result.Error(Exception("Server error: $condition"))
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that was cleared when the exception was thrown.
            Thread.currentThread().interrupt()
            Log.e("XmppMucManager", "Interrupted leaving room $roomJid", e)
            Result.Error(Exception("Operation cancelled"))
        } catch (e: Exception) {
            Log.e("XmppMucManager", "Error leaving room $roomJid", e)
            Result.Error(e)
        }
    }

    /**
     * Drops local state only and sends no presence to the room.
     */
    fun removeRoom(roomJid: String) {
        activeRooms.remove(roomJid)
        roomNicknames.remove(roomJid)
    }

    /**
     * Resolve the real bare JID (user@domain) from an MUC occupant JID (room@conf/nick).
     * Uses the active MultiUserChat instance to get the occupant's actual JID.
     * Returns null if the room is not joined or the occupant is not found.
     */
    fun resolveOccupantRealJid(occupantJid: String): BareJid? {
        return try {
            val fullJid = JidCreate.entityFullFrom(occupantJid)
            // For "room@conf/nick", the lookup key is "room@conf".
            val roomJid = fullJid.asBareJid().toString()
            val muc = activeRooms[roomJid] ?: return null
            val occupant = muc.getOccupant(fullJid) ?: return null
            // jid is null when the room does not expose real JIDs to us.
            occupant.jid?.asBareJid()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun retractMessage(roomJid: String, messageId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            try {
                val connection = xmppConnectionManager.getConnection()
                    ?: return@withContext Result.Error(Exception("No connection"))
                // Needs only a connection, not a joined room. The retraction goes to the bare room
                // JID as groupchat.
                val bareRoomJid = JidCreate.bareFrom(roomJid)
                val message = Message(bareRoomJid, Message.Type.groupchat)
                message.addExtension(MessageRetractionExtension(messageId))
                connection.sendStanza(message)
                Result.Success(Unit)
            } catch (e: Exception) {
                Log.e("XmppMucManager", "Error retracting message $messageId in $roomJid", e)
                Result.Error(e)
            }
        }

    /** Seeds the cached room nicknames with previously stored ones. */
    fun seedStoredNicknames(nicknames: Map<String, String>) {
        // Entries for rooms already cached are overwritten.
        roomNicknames.putAll(nicknames)
    }
}
