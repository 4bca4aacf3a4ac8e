/*
 * Builds a get-type IQ, addressed to a bare domain JID, that asks for update info and writes its
 * query child as an empty element.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

class VersionGetUpdateInfoIq @Throws(XmppStringprepException::class) constructor(toDomain: String) : IQ(VersionGetUpdateInfoIqNames.ELEMENT, VersionGetUpdateInfoIqNames.NAMESPACE) {
    init {
        // JidCreate.domainBareFrom throws XmppStringprepException for a domain that fails
        // stringprep, and the constructor passes it on to the caller.
        to = JidCreate.domainBareFrom(toDomain)
        type = Type.get
    }

    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }
}
