/*
 * Parses replies to both slot and done requests: it reads the fixed attributes, turns the rest
 * into headers, walks the child elements looking for an error, then picks the result type. An
 * error child wins over the namespace, and an unknown namespace yields the shared generic result.
 */
package cu.android.chatapp.data.remote.xmpp.extension.s3

import java.io.IOException

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

internal class S3UploadIqProvider : IqProvider<IQ>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, iqData: IqData, xmlEnvironment: XmlEnvironment?): IQ {
        // If the parser reports no namespace, the xmlns attribute is used; with neither, the empty
        // string routes to the generic result.
        val namespace = parser.namespace.orEmpty().ifEmpty { parser.getAttributeValue("", "xmlns").orEmpty() }
        val status = parser.getAttributeValue("", S3IqNames.ATTR_STATUS)
        val putUrl = parser.getAttributeValue("", S3IqNames.ATTR_PUT)
        val getUrl = parser.getAttributeValue("", S3IqNames.ATTR_GET)
        val clientId = parser.getAttributeValue("", S3IqNames.ATTR_ID)
        // Every other attribute is taken as an upload header.
        val headers = linkedMapOf<String, String>()
        repeat(parser.attributeCount) { index ->
            when (val name = parser.getAttributeName(index)) {
                S3IqNames.ATTR_STATUS, S3IqNames.ATTR_PUT, S3IqNames.ATTR_GET, S3IqNames.ATTR_ID, "xmlns" -> Unit
                else -> headers[name] = parser.getAttributeValue(index)
            }
        }

        var errorCondition: String? = null
        var errorMessage: String? = null
        // Starts at 1 because the parser sits on the query start tag, so the loop ends right after
        // its matching end tag.
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    depth++
                    if (parser.name == "error") {
                        // A later error child overwrites earlier values, and one without cn
                        // cancels the error outcome.
                        errorCondition = parser.getAttributeValue("", "cn")
                        errorMessage = parser.getAttributeValue("", "m")
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> depth--
                else -> Unit
            }
        }

        return when {
            errorCondition != null -> S3ErrorResult(errorCondition, errorMessage.orEmpty())
            namespace == S3IqNames.UPLOAD_NAMESPACE -> S3SlotResult(status, putUrl, getUrl, headers)
            namespace == S3IqNames.DONE_NAMESPACE -> S3DoneResult(status, clientId)
            else -> GenericS3Result
        }
    }
}
