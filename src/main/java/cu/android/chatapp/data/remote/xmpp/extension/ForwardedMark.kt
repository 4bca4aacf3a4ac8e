/*
 * Marks a message as forwarded with an empty element that carries no data, so the element's
 * presence is the only information. The one shared object is both what gets written out and what
 * the Provider hands back for every parsed element, and isForwarded just tests whether a message
 * holds it.
 */
package cu.android.chatapp.data.remote.xmpp.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * Extensión XMPP — Forwarded marker
 *
 *   XML: <forwarded xmlns="tigre:forwarded:0"/>
 */
object ForwardedMark : ExtensionElement {

    const val NAMESPACE = "tigre:forwarded:0"
    const val ELEMENT = "forwarded"

    override fun getNamespace() = NAMESPACE
    override fun getElementName() = ELEMENT

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence =
        XmlStringBuilder(this).closeEmptyElement()

    /** True si el mensaje lleva la marca forwarded. */
    fun isForwarded(message: Message): Boolean =
        message.getExtension(ForwardedMark::class.java) != null

    class Provider : ExtensionElementProvider<ForwardedMark>() {
        override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ForwardedMark {
            var done = false
            // Reads events until the closing forwarded tag, so any child content is skipped and
            // the parser ends on this element's end.
            while (!done) {
                val event = parser.next()
                if (event == XmlPullParser.Event.END_ELEMENT && parser.name == ELEMENT) done = true
            }
            // Returns the shared object, so any attributes or children of the incoming element are
            // dropped.
            return ForwardedMark
        }
    }
}
