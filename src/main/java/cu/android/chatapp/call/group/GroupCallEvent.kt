/*
 * Closed set of group call events, each keyed by room JID, so a when over GroupCallEvent needs no
 * else branch.
 */
package cu.android.chatapp.call.group

import cu.android.chatapp.domain.model.CallEndReason
import org.jxmpp.jid.Jid

sealed class GroupCallEvent {
    data class Initiated(val roomJid: String, val participantJids: List<Jid>) : GroupCallEvent()
    data class Ended(val roomJid: String, val reason: CallEndReason) : GroupCallEvent()
    data class ParticipantJoined(val roomJid: String, val participantJid: String) : GroupCallEvent()
    data class Left(val roomJid: String) : GroupCallEvent()
    /**
     * Target is a Jid object, unlike ParticipantJoined, which carries a plain string.
     */
    data class ParticipantExpelled(val roomJid: String, val targetJid: Jid) : GroupCallEvent()
    data class ParticipantMuted(val roomJid: String, val targetJid: Jid) : GroupCallEvent()
}
