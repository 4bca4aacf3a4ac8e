/*
 * Parses the privacy service's IQ replies into result objects, choosing the class by the namespace
 * of the query element. For known namespaces the attributes are read first. consumeUntilEnd then
 * moves the parser past the whole query element, and the filled result is returned. Every other
 * namespace yields a PrivacyAckResult.
 */
package cu.android.chatapp.data.remote.xmpp.extension.privacy

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser

class PrivacyIqProvider : IqProvider<IQ>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        iqData: IqData,
        xmlEnvironment: XmlEnvironment,
    ): IQ {
        // Uses the parser's namespace and falls back to a literal xmlns attribute when that is
        // null or empty. If both are missing, the namespace is empty and the else branch runs.
        val namespace = parser.namespace.orEmpty().ifEmpty {
            parser.getAttributeValue("", "xmlns").orEmpty()
        }

        return when (namespace) {
            GetBlockedIq.NAMESPACE -> {
                val blockedJids = parser.getAttributeValue("", "blist")
                // Attributes must be read before this call, because it moves the parser off the
                // query start tag.
                consumeUntilEnd(parser)
                GetBlockedResult().apply {
                    setBlockedList(blockedJids)
                }
            }
            // UpdatePrivacySettingsIq uses the same namespace, so its reply is also parsed into a
            // GetPrivacySettingsResult.
            GetPrivacySettingsIq.NAMESPACE -> {
                val last = parser.getAttributeValue("", "last")
                val profilePhoto = parser.getAttributeValue("", "profile_photo")
                val info = parser.getAttributeValue("", "info")
                consumeUntilEnd(parser)
                GetPrivacySettingsResult().apply {
                    this.last = last
                    this.profilePhoto = profilePhoto
                    this.info = info
                }
            }
            else -> {
                consumeUntilEnd(parser)
                PrivacyAckResult(namespace)
            }
        }
    }

    /**
     * Depth starts at 1 for the query element that is already open. For <query><x/></query> the
     * depth goes 2, 1, 0, and the loop stops on the query end tag.
     */
    private fun consumeUntilEnd(parser: XmlPullParser) {
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> depth++
                XmlPullParser.Event.END_ELEMENT -> depth--
                else -> Unit
            }
        }
    }
}
