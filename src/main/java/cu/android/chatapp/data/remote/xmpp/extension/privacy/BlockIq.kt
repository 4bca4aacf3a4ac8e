/*
 * Builds a set IQ that asks the privacy service to block one contact. It is sent as an empty query
 * with a contact attribute, and PrivacyIqProvider turns the reply into a PrivacyAckResult.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class BlockIq(
    private val contact: String,
) : PrivacyIq(IQ.Type.set, QUERY_ELEMENT, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.attribute("contact", contact)
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE = "custom:block:v2"
        const val QUERY_ELEMENT = "query"
    }
}
