package cu.android.chatapp.data.remote.xmpp

import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smackx.muc.packet.MUCItem
import org.jivesoftware.smackx.muc.packet.MUCUser
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.Jid

/**
 * Extracts a real MUC occupant JID from a message's MUC user extension.
 *
 * Pure and side-effect free so it can be unit-tested.
 */
object MamMucSenderResolver {

    /**
     * Returns the resolved [BareJid] from the message's
     * [MUCItem.getJid], or ```null``` if the item carries no JID.
     */
    fun resolveJidFromMessage(message: Message): BareJid? {
        // A message without the MUC user extension yields null.
        val mucUser = MUCUser.from(message) ?: return null
        val item: MUCItem? = mucUser.item
        val jid: Jid? = item?.jid
        // The resource is dropped; the item carries a JID only when the room shares real occupant
        // JIDs with us, otherwise this is null.
        return jid?.asBareJid()
    }
}
