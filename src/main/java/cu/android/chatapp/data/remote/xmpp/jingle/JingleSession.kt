package cu.android.chatapp.data.remote.xmpp.jingle

import cu.android.chatapp.domain.model.CallType

import org.jxmpp.jid.Jid

/**
 * In-memory record of a Jingle session with a peer.
 */
data class JingleSession(
    val sessionId: String,
    val peerJid: Jid,
    val callType: CallType,
    val initiator: Boolean,
    var state: JingleSessionState = JingleSessionState.PENDING,
)
