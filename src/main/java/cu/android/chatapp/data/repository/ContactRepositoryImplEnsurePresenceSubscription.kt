package cu.android.chatapp.data.repository

import android.util.Log
import cu.android.chatapp.data.remote.xmpp.JidCanonicalizer
import java.util.concurrent.CancellationException
import org.jivesoftware.smack.roster.packet.RosterPacket
import org.jxmpp.jid.impl.JidCreate

/**
 * Lee el roster en vivo de Smack: devuelve `true` si ya hay suscripción `to` o `both`,
 * y si no, la pide. Devuelve `false` si no hay roster, no hay entrada o algo falla.
 */
internal suspend fun ContactRepositoryImpl.ensurePresenceSubscriptionResult(jid: String): Boolean =
    try {
        val canonical = JidCanonicalizer.canonicalize(jid, sessionDomain()) ?: jid
        // A malformed JID throws here and ends in the generic catch, which returns false.
        val entryJid = JidCreate.bareFrom(canonical)
        val roster = xmppRosterManager.getRoster() ?: return false
        val entry = roster.getEntry(entryJid) ?: return false
        // In XMPP, only `to` and `both` mean this account already receives the contact's presence.
        if (entry.type == RosterPacket.ItemType.to || entry.type == RosterPacket.ItemType.both) {
            true
        } else {
            xmppRosterManager.ensurePresenceSubscription(entryJid)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("ContactRepositoryImpl", "ensurePresenceSubscription($jid) falló", e)
        false
    }
