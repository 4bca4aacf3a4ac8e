/*
 * Builds a group-call extension whose room and call type are always written. The id, target and
 * reason are written only when set, and muted only when true. Participants follow in list order.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Extensión del protocolo de llamadas grupales (namespace `tigre:groupcall:0`).
 *
 * El nombre del elemento es [action]; los participantes se serializan como
 * hijos `<participant jid='...'>`.
 */
class GroupCallIQ(
    val action: String,
    val roomJid: String,
    val callType: String = "audio",
    val participantJids: List<String> = emptyList(),
    val messageId: String = "",
    val targetJid: String? = null,
    val muted: Boolean = false,
    val reason: String? = null,
) : ExtensionElement {
    override fun getElementName(): String = action
    /**
     * The same namespace literal is written again by toXML, so the two must stay identical.
     */
    override fun getNamespace(): String = "tigre:groupcall:0"

    override fun toXML(env: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder()
        xml.halfOpenElement(action)
        xml.xmlnsAttribute("tigre:groupcall:0")
        xml.attribute("roomJid", roomJid)
        xml.attribute("callType", callType)
        // An empty messageId writes no id attribute, so the default of "" leaves it out. A null
        // targetJid or reason is left out in the same way.
        if (messageId.isNotEmpty()) xml.attribute("id", messageId)
        if (targetJid != null) xml.attribute("to", targetJid)
        // Only true is ever written, so a receiver sees a missing muted attribute for false.
        if (muted) xml.attribute("muted", "true")
        if (reason != null) xml.attribute("reason", reason)
        xml.rightAngleBracket()

        // Each JID gives its own child, so duplicates repeat and an empty list gives an element
        // with no children.
        for (jid in participantJids) {
            xml.halfOpenElement("participant")
            xml.attribute("jid", jid)
            xml.rightAngleBracket()
            xml.closeElement("participant")
        }

        xml.closeElement(action)
        return xml
    }
}
