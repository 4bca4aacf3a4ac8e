/*
 * Builds a get IQ that asks for one page of blocked contacts, by default limit="10" offset="0".
 * GetBlockedResult shares this namespace, so PrivacyIqProvider parses the reply into it.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class GetBlockedIq(
    private val limit: Int = 10,
    private val offset: Int = 0,
) : PrivacyIq(IQ.Type.get, QUERY_ELEMENT, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.attribute("limit", limit)
        bottom.attribute("offset", offset)
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE = "custom:block:get:3"
        const val QUERY_ELEMENT = "query"
    }
}
