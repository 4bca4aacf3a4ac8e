package cu.android.chatapp.call.group

import java.util.concurrent.ConcurrentHashMap
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.PeerConnectionFactory

/**
 * Joins the room's call: one peer session per member of the room, each announced as joined.
 */
suspend fun GroupCallManager.joinCall(roomJid: String, factory: PeerConnectionFactory): cu.android.chatapp.domain.Result<Unit> {
    val members = xmppMucManager.getMembers(roomJid)
    if (members !is cu.android.chatapp.domain.Result.Success) {
        return cu.android.chatapp.domain.Result.Error(Exception("Room not joined"), "Failed to join call")
    }
    val call = activeCalls.getOrPut(roomJid) { ConcurrentHashMap() }
    for (member in members.data) {
        call.put(JidCreate.from(member.jid), GroupPeerSession(factory))?.close()
        emitParticipantJoined(roomJid, member)
    }
    return cu.android.chatapp.domain.Result.Success(Unit)
}

/** Leaves the room's call, closing every peer session of it. */
suspend fun GroupCallManager.leaveCall(roomJid: String) {
    activeCalls.remove(roomJid)?.values?.forEach { it.close() }
    emitLeft(roomJid)
}
