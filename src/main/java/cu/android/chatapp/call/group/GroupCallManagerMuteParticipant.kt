/*
 * Sends an XMPP mute for one participant, then announces it in a separate coroutine; errors come
 * back as Result.Error.
 */
package cu.android.chatapp.call.group

import kotlinx.coroutines.launch
import org.jxmpp.jid.Jid

suspend fun GroupCallManager.muteParticipant(roomJid: String, targetJid: Jid): cu.android.chatapp.domain.Result<Unit> {
    val call = activeCalls[roomJid]
        ?: return cu.android.chatapp.domain.Result.Error(Exception("Room not found"), "No active call in this room")

    return try {
        val session = call[targetJid]

        // Send mute request via XMPP
        xmppMucManager.sendMuteParticipant(roomJid, targetJid)

        // A target with no session in this call throws IllegalStateException here, which the catch
        // turns into Result.Error with no event emitted.
        checkNotNull(session)

        // Notify listeners without waiting for the emission
        scope.launch {
            emitParticipantMuted(roomJid, targetJid)
        }

        cu.android.chatapp.domain.Result.Success(Unit)
    } catch (e: Exception) {
        cu.android.chatapp.domain.Result.Error(e, "Failed to mute participant")
    }
}
