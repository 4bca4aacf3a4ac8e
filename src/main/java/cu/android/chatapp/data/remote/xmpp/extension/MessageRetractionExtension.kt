package cu.android.chatapp.data.remote.xmpp.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Extensión simplificada del XEP-0424 (Message Retraction) con un
 * `apply-to` mínimo que referencia el stanza-id del mensaje a retirar.
 *
 * Estructura del XML emitido:
 *   <message to="…" type="chat">
 *     <apply-to xmlns="urn:xmpp:fasten:0" id="<stanza-id>">
 *       <retract xmlns="urn:xmpp:message-retract:0"/>
 *     </apply-to>
 *   </message>
 */
class MessageRetractionExtension(
    val targetId: String
) : ExtensionElement {

    companion object {
        const val NAMESPACE = "urn:xmpp:fasten:0"
        const val ELEMENT = "apply-to"
        const val RETRACT_NAMESPACE = "urn:xmpp:message-retract:0"
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this)
        xml.attribute("id", targetId)
        // Closes the start tag so retract is emitted as a child of apply-to instead of apply-to
        // closing empty.
        xml.rightAngleBracket()
        // retract declares its own namespace, separate from the fasten namespace of apply-to.
        xml.halfOpenElement("retract").xmlnsAttribute(RETRACT_NAMESPACE).closeEmptyElement()
        xml.closeElement(this)
        return xml
    }

    class Provider : ExtensionElementProvider<MessageRetractionExtension>() {
        override fun parse(
            parser: XmlPullParser,
            initialDepth: Int,
            xmlEnvironment: XmlEnvironment?
        ): MessageRetractionExtension {
            // A missing id attribute becomes an empty targetId.
            val id = parser.getAttributeValue("", "id") ?: ""
            // Consumir hasta el END_ELEMENT del apply-to para no dejar el
            // parser en estado intermedio.
            while (true) {
                // The retract child is skipped here, so the parsed object keeps only the id and
                // never checks whether retract was present.
                val event = parser.next()
                if (event == XmlPullParser.Event.END_ELEMENT && parser.name == ELEMENT) break
            }
            return MessageRetractionExtension(id)
        }
    }
}
