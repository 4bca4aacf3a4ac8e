package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.roster.RosterEntry
import org.jxmpp.jid.BareJid

/**
 * Instantánea del roster.
 *
 * - [entries]: las entradas del roster en la instantánea.
 * - [structural]: indica si el evento es un cambio estructural del roster.
 * - [presenceFrom]: el bare JID afectado por un cambio de presencia, o `null`.
 * - [presence]: la `Presence` recibida, o `null`.
 */
public data class RosterSnapshot(
    val entries: List<RosterEntry>,
    val structural: Boolean,
    val presenceFrom: BareJid? = null,
    val presence: Presence? = null,
)
