package cu.android.chatapp.data.remote.xmpp.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * XEP-0461 (Message Replies) mínimo.
 *
 * Estructura XML del stanza saliente/entrante:
 *
 * ```
 * <message id="…" to="…">
 *   <body>…</body>
 *   <reply xmlns="urn:xmpp:reply:0" to="<bareJid del autor original>" id="<stanzaId>"/>
 *   <store xmlns="urn:xmpp:hints"/>
 * </message>
 * ```
 *
 * El atributo `to` es opcional: solo se emite cuando se conoce el autor.
 */
class MessageReplyExtension(
    val targetStanzaId: String,
    val targetAuthorJid: String? = null
) : ExtensionElement {

    companion object {
        const val NAMESPACE = "urn:xmpp:reply:0"
        const val ELEMENT = "reply"
        const val ATTR_ID = "id"
        const val ATTR_TO = "to"

        /** Lee la extensión de un Message; null si no existe. */
        fun from(message: Message): MessageReplyExtension? {
            // Returns null when no reply element exists or when it was not parsed into this class.
            return message.getExtensionElement(ELEMENT, NAMESPACE) as? MessageReplyExtension
        }
    }

    override fun getNamespace(): String = NAMESPACE

    override fun getElementName(): String = ELEMENT

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this)
        xml.attribute(ATTR_ID, targetStanzaId)
        // The to attribute is written only when the author is known, and parse returns null for it
        // when absent, so the value survives a round trip.
        targetAuthorJid?.let { xml.attribute(ATTR_TO, it) }
        xml.closeEmptyElement()
        return xml
    }

    class Provider : ExtensionElementProvider<MessageReplyExtension>() {
        override fun parse(
            parser: XmlPullParser,
            initialDepth: Int,
            xmlEnvironment: XmlEnvironment?
        ): MessageReplyExtension {
            // A missing id attribute gives an empty targetStanzaId rather than null.
            val id = parser.getAttributeValue("", ATTR_ID).orEmpty()
            // Stays null when the attribute is absent, matching the optional serialization above.
            val to = parser.getAttributeValue("", ATTR_TO)
            // Sin contenido hijo, el siguiente evento es el END_ELEMENT.
            parser.next()
            return MessageReplyExtension(targetStanzaId = id, targetAuthorJid = to)
        }
    }
}
