/*
 * Pairs a Smack XMPP presence stanza with the bare JID it concerns.
 */
package cu.android.chatapp.domain.model

import org.jivesoftware.smack.packet.Presence
import org.jxmpp.jid.BareJid

data class PresenceUpdate(
    val jid: BareJid,
    val presence: Presence,
)
