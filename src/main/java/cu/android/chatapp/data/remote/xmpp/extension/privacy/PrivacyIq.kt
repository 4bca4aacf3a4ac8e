/*
 * Base for every privacy request IQ: it sets the IQ type and addresses the stanza to
 * PRIVACY_SERVICE_JID, so subclasses only add their query attributes.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.BareJid
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

abstract class PrivacyIq(
    type: IQ.Type,
    childElementName: String,
    namespace: String,
) : IQ(childElementName, namespace) {
    init {
        this.type = type
        // A parse failure becomes an IllegalStateException, so building any subclass throws when
        // the constant is not a valid JID.
        val jid: BareJid = try {
            JidCreate.bareFrom(PRIVACY_SERVICE_JID)
        } catch (e: XmppStringprepException) {
            throw IllegalStateException("PRIVACY_SERVICE_JID no es un JID válido", e)
        }
        to = jid
    }
}
