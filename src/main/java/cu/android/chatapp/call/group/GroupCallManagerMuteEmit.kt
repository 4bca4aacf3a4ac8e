/*
 * Emits ParticipantMuted for the room and target on the shared events flow.
 */
package cu.android.chatapp.call.group

import org.jxmpp.jid.Jid

internal suspend fun GroupCallManager.emitParticipantMuted(roomJid: String, targetJid: Jid) {
    events.emit(GroupCallEvent.ParticipantMuted(roomJid, targetJid))
}
