/*
 * Builds a set query in the custom:privacy namespace that carries only the settings given. Each
 * null field is left out as an attribute.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ

class UpdatePrivacySettingsIq(
    private val last: String? = null,
    private val profilePhoto: String? = null,
    private val info: String? = null,
) : PrivacyIq(IQ.Type.set, QUERY_ELEMENT, NAMESPACE) {
    /**
     * For example, UpdatePrivacySettingsIq(info = "x") writes only info="x". With every field
     * null, the result is a bare empty query.
     */
    override fun getIQChildElementBuilder(bottom: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        return bottom
            .apply {
                last?.let { attribute("last", it) }
                profilePhoto?.let { attribute("profile_photo", it) }
                info?.let { attribute("info", it) }
                setEmptyElement()
            }
    }

    companion object {
        const val NAMESPACE = "custom:privacy"
        const val QUERY_ELEMENT = "query"
    }
}
