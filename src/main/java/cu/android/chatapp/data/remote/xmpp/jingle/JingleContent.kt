/*
 * Writes one Jingle content element with creator, name and senders attributes, then the
 * description and transport children when they are present.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.util.XmlStringBuilder

data class JingleContent(
    val creator: String,
    val name: String,
    val senders: String = "both",
    val description: JingleDescription? = null,
    val transport: JingleTransport? = null
) {

    fun toXml(builder: XmlStringBuilder) {
        builder.halfOpenElement("content")
        builder.attribute("creator", creator)
        builder.attribute("name", name)
        // senders is always written and defaults to both when the caller gives no value.
        builder.attribute("senders", senders)
        builder.rightAngleBracket()
        description?.toXml(builder)
        transport?.toXml(builder)
        builder.closeElement("content")
    }
}
