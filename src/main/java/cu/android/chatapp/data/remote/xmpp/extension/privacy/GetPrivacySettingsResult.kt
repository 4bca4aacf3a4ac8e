/*
 * Holds the privacy settings parsed from a reply. PrivacyIqProvider copies the last, profile_photo
 * and info attributes into the three fields, and each field stays null when its attribute is
 * missing.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class GetPrivacySettingsResult : IQ(QUERY_ELEMENT, NAMESPACE) {
    init {
        type = Type.result
    }

    var last: String? = null
    var profilePhoto: String? = null
    var info: String? = null

    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        bottom.setEmptyElement()
        return bottom
    }

    companion object {
        const val NAMESPACE = "custom:privacy"
        const val QUERY_ELEMENT = "query"
    }
}
