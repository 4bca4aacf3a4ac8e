/*
 * Builds an outgoing jingle IQ from mutable fields that are set before it is sent. The child
 * element gets action and sid, the optional initiator and responder, and then the group, each
 * content and the reason, in that order.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.Jid

class JingleIQ : IQ(
    "jingle",
    "urn:xmpp:jingle:1"
) {

    var action: JingleAction? = null
    var sid: String? = null
    var initiator: Jid? = null
    var responder: Jid? = null
    var contents: List<JingleContent> = listOf()
    var group: JingleGroup? = null
    var reason: JingleReason?= null

    override fun getIQChildElementBuilder(
        builder: IQChildElementXmlStringBuilder
    ): IQChildElementXmlStringBuilder {

        // A missing action or sid still produces the attribute with an empty value. initiator and
        // responder are dropped when they are null.
        builder.attribute("action", action?.let { JingleAction.toXmlString(it) } ?: "")
        builder.attribute("sid", sid ?: "")
        builder.optAttribute("initiator", initiator?.toString())
        builder.optAttribute("responder", responder?.toString())
        builder.rightAngleBracket()

        // ✅ Agregar grouping BUNDLE aquí (si existe)
        group?.toXml(builder)

        contents.forEach { it.toXml(builder) }
        reason?.let { nuevoReason ->
            // Convertimos el enum a su valor XML
            val reasonElement = nuevoReason.name.lowercase().replace('_', '-')
            builder.halfOpenElement("reason")
                .rightAngleBracket()
                .emptyElement(reasonElement)
                .closeElement("reason")
        }
        return builder
    }

    companion object {
        const val NAMESPACE = "tigre:groupcall:0"
    }
}
