/*
 * Holds ICE-UDP transport details for a Jingle exchange and writes them as a transport element
 * through Smack's XmlStringBuilder; any null field is left out of the XML.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.util.XmlStringBuilder

data class JingleTransport(
    val ufrag: String? = null,
    val pwd: String? = null,
    val fingerprint: String? = null,
    val setup: String? = null,
    val candidates: List<IceCandidate> = emptyList(),
) {
    /**
     * Appends to the caller's builder in a fixed order: ufrag and pwd attributes, then an optional
     * DTLS fingerprint child, then each candidate in list order.
     */
    fun toXml(builder: XmlStringBuilder) {
        builder.halfOpenElement("transport")
        builder.xmlnsAttribute("urn:xmpp:jingle:transports:ice-udp:1")
        ufrag?.let { builder.attribute("ufrag", it) }
        pwd?.let { builder.attribute("pwd", it) }
        builder.rightAngleBracket()

        fingerprint?.let {
            builder.halfOpenElement("fingerprint")
            builder.xmlnsAttribute("urn:xmpp:jingle:apps:dtls:0")
            builder.attribute("required", "true")
            builder.attribute("hash", "sha-256")
            // A missing setup role falls back to actpass.
            builder.attribute("setup", setup ?: "actpass")
            builder.rightAngleBracket()
            builder.escape(it)
            builder.closeElement("fingerprint")
        }

        for (candidate in candidates) {
            candidate.toXml(builder)
        }

        builder.closeElement("transport")
    }
}
