/*
 * Builds an empty get query in the custom:privacy namespace. PrivacyIqProvider answers it with a
 * GetPrivacySettingsResult.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class GetPrivacySettingsIq : PrivacyIq(IQ.Type.get, QUERY_ELEMENT, NAMESPACE) {
    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE = "custom:privacy"
        const val QUERY_ELEMENT = "query"
    }
}
