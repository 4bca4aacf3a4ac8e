/*
 * Parses an update-info reply by reading six attributes off the query start tag and skipping
 * whatever content follows. It then returns them as a VersionGetUpdateInfoResult.
 */
package cu.android.chatapp.data.remote.xmpp.extension.version

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser

class VersionGetUpdateInfoProvider : IqProvider<IQ>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        iqData: IqData,
        xmlEnvironment: XmlEnvironment?,
    ): IQ {
        // Attributes are looked up with no namespace, and the code treats a missing attribute as
        // null, which the result keeps.
        val packageName = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_PACKAGE_NAME)
        // A value that is not a plain base-10 Int also becomes null, for example vc='12a' or
        // vc='3000000000', which overflows Int.
        val versionCode = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_VERSION_CODE)?.toIntOrNull(10)
        val versionName = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_VERSION_NAME)
        val minRequiredVersionCode = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_MIN_REQUIRED_VC)?.toIntOrNull(10)
        // published_at is read as a Long, so values too large for Int still parse.
        val publishedAt = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_PUBLISHED_AT)?.toLongOrNull()
        val downloadUrl = parser.getAttributeValue("", VersionGetUpdateInfoIqNames.ATTR_DOWNLOAD_URL)

        // The parser starts on the query start tag, so depth is 1. Each nested start adds one and
        // each end takes one away, so <query><x/></query> goes 1, 2, 1, 0, and the loop stops on
        // the query's own end tag, where Smack expects an IqProvider to leave the parser.
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> ++depth
                XmlPullParser.Event.END_ELEMENT -> --depth
                else -> Unit
            }
        }

        return VersionGetUpdateInfoResult(
            packageName = packageName,
            versionCode = versionCode,
            versionName = versionName,
            minRequiredVersionCode = minRequiredVersionCode,
            publishedAt = publishedAt,
            downloadUrl = downloadUrl,
        )
    }
}
