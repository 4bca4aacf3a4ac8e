/*
 * Emits ParticipantJoined on the shared events flow, keeping only the member's jid.
 */
package cu.android.chatapp.call.group

import cu.android.chatapp.domain.model.GroupMember

internal suspend fun GroupCallManager.emitParticipantJoined(roomJid: String, participant: GroupMember) {
    events.emit(GroupCallEvent.ParticipantJoined(roomJid, participant.jid))
}
