/*
 * Carries a message correction as an empty replace element whose id attribute names the message
 * being replaced. toXML writes that id, the Provider reads it back into a new instance, and from()
 * looks it up on a Message by element name and namespace.
 */
package cu.android.chatapp.data.remote.xmpp.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

class MessageCorrectionExtension(
    val originalId: String
) : ExtensionElement {

    companion object {
        const val NAMESPACE = "urn:xmpp:message-correct:0"
        const val ELEMENT = "replace"
        const val ATTR_ID = "id"

        /**
         * Gives null when the message has no replace element in this namespace, or when the
         * element stored there is not of this class.
         */
        fun from(message: Message): MessageCorrectionExtension? {
            return message.getExtensionElement(ELEMENT, NAMESPACE) as? MessageCorrectionExtension
        }
    }

    override fun getNamespace(): String = NAMESPACE
    override fun getElementName(): String = ELEMENT

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this)
        xml.attribute(ATTR_ID, originalId)
        xml.closeEmptyElement()
        return xml
    }

    class Provider : ExtensionElementProvider<MessageCorrectionExtension>() {
        override fun parse(
            parser: XmlPullParser,
            initialDepth: Int,
            xmlEnvironment: XmlEnvironment?
        ): MessageCorrectionExtension {
            // A missing id attribute becomes an empty string, so the result has a blank originalId
            // rather than failing.
            val id = parser.getAttributeValue("", ATTR_ID) ?: ""
            // Moves one event forward, which reaches the closing tag only when the element is
            // empty, as toXML writes it.
            parser.next()
            return MessageCorrectionExtension(id)
        }
    }
}
