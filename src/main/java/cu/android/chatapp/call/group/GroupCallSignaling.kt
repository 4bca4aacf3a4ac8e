/*
 * Coordinates group call proposals per room: sendPropose handles outgoing ones and handlePropose
 * incoming ones, both relying on isAdmin, which asks the MUC manager for the user's affiliation.
 * An accepted proposal records its sid in sidToRoom and publishes the room's new state (Initiating
 * or Ringing) through roomStates. A refused one is answered with a group call reject and leaves
 * state unchanged.
 */
package cu.android.chatapp.call.group

import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.domain.model.CallType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.jxmpp.jid.Jid

/**
 * Group call signaling logic.
 */
@Singleton
class GroupCallSignaling @Inject constructor(
    jingleManager: JingleManager,
    private val messageManager: JingleMessageManager,
    private val mucManager: XmppMucManager
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Replaced with a fresh map copy on each update, since a StateFlow only emits when the new
     * value differs from the old one.
     */
    private val _roomStates = MutableStateFlow<Map<String, GroupCallRoomState>>(emptyMap())
    val roomStates: StateFlow<Map<String, GroupCallRoomState>> = _roomStates.asStateFlow()

    // roomJid -> sid
    private val sidToRoom = mutableMapOf<String, String>()

    /**
     * Returns false after sending a reject when the room already has a different sid and the user
     * is not admin or owner; proposing the same sid again skips the check.
     */
    suspend fun sendPropose(roomJid: String, callType: CallType, sid: String, participantJids: List<Jid>): Boolean {
        // A different call already running in the room requires admin rights
        val existing = sidToRoom[roomJid]
        if (existing != null && existing != sid) {
            val isAdmin = isAdmin(roomJid)
            if (!isAdmin) {
                messageManager.sendGroupCallReject(roomJid, sid)
                return false
            }
        }

        sidToRoom[roomJid] = sid
        messageManager.sendGroupCallPropose(roomJid, callType, sid, participantJids.map { it.toString() })
        // Local state
        val current = _roomStates.value.toMutableMap()
        // Any earlier state for the room is overwritten.
        current[roomJid] = GroupCallRoomState(roomJid, GroupCallRoomState.State.Initiating, callType)
        _roomStates.value = current
        return true
    }

    suspend fun handlePropose(iq: JingleIQ, roomJid: String, callType: CallType?, sid: String?) {
        val sid = sid ?: return

        // Only admins and owners accept incoming proposals; a null sid above returns without any
        // reply.
        val accept = isAdmin(roomJid)

        if (!accept) {
            messageManager.sendGroupCallReject(roomJid, sid)
            return
        }

        sidToRoom[roomJid] = sid
        val current = _roomStates.value.toMutableMap()
        current[roomJid] = GroupCallRoomState(roomJid, GroupCallRoomState.State.Ringing)
        _roomStates.value = current
    }

    suspend fun isAdmin(roomJid: String): Boolean {
        return try {
            val result = mucManager.getRoomInfo(roomJid)
            // Any non-success result or thrown exception counts as not admin.
            if (result is cu.android.chatapp.domain.Result.Success) {
                result.data.myAffiliation == cu.android.chatapp.domain.model.MucAffiliation.ADMIN ||
                        result.data.myAffiliation == cu.android.chatapp.domain.model.MucAffiliation.OWNER
            } else false
        } catch (e: Exception) { false }
    }
}
