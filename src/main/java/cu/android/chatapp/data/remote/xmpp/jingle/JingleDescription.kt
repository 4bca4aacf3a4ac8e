/*
 * Serializes an RTP media description as a description element in the RTP namespace. The children
 * are written in a fixed order: payload types with their parameters, header extensions, the
 * extmap-allow-mixed marker, sources with their parameters, then rtcp-mux. An empty list or a
 * false flag adds nothing.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import org.jivesoftware.smack.util.XmlStringBuilder

data class JingleDescription(
    val media: String,
    val payloadTypes: List<PayloadType> = listOf(),
    val rtcpMux: Boolean = false,
    val headerExtensions: List<RtpHeaderExtension> = listOf(),
    val extmapAllowMixed: Boolean = false,
    val ssrcs: List<JingleSsrc> = listOf()
) {

    fun toXml(builder: XmlStringBuilder) {
        builder.halfOpenElement("description")
            .xmlnsAttribute("urn:xmpp:jingle:apps:rtp:1")
            .attribute("media", media)
            .rightAngleBracket()

        payloadTypes.forEach { pt ->
            builder.halfOpenElement("payload-type")
                .attribute("id", pt.id.toString())
                .attribute("name", pt.name)
                .attribute("clockrate", pt.clockrate.toString())
            // channels must be added before rightAngleBracket closes the opening tag, so it sits
            // after clockrate and is left out when null.
            pt.channels?.let {
                builder.attribute("channels", it.toString())
            }
            builder.rightAngleBracket()
            // Each parameter is written as an explicit open and close pair inside payload-type,
            // not as a self-closing tag.
            pt.parameters.forEach { param ->
                builder.halfOpenElement("parameter")
                    .attribute("name", param.name)
                    .attribute("value", param.value)
                    .rightAngleBracket()
                    .closeElement("parameter")
            }
            builder.closeElement("payload-type")
        }

        // RTP Header Extensions
        headerExtensions.forEach { ext ->
            builder.halfOpenElement("rtp-hdrext")
                .xmlnsAttribute("urn:xmpp:jingle:apps:rtp:rtp-hdrext:0")
                .attribute("id", ext.id)
                .attribute("uri", ext.uri)
            // senders follows the same rule as channels above: it is omitted when null and must
            // come before the tag is closed.
            ext.senders?.let {
                builder.attribute("senders", it)
            }
            builder.rightAngleBracket()
                .closeElement("rtp-hdrext")
        }

        // extmap-allow-mixed
        if (extmapAllowMixed) {
            builder.halfOpenElement("extmap-allow-mixed")
                .xmlnsAttribute("urn:xmpp:jingle:apps:rtp:rtp-hdrext:0")
                .rightAngleBracket()
                .closeElement("extmap-allow-mixed")
        }

        // SSRC
        ssrcs.forEach { ssrc ->
            builder.halfOpenElement("source")
                .xmlnsAttribute("urn:xmpp:jingle:apps:rtp:ssma:0")
                .attribute("ssrc", ssrc.ssrc)
                .rightAngleBracket()
            // Source parameters use the same parameter element shape as the payload-type
            // parameters.
            ssrc.parameters.forEach { param ->
                builder.halfOpenElement("parameter")
                    .attribute("name", param.name)
                    .attribute("value", param.value)
                    .rightAngleBracket()
                    .closeElement("parameter")
            }
            builder.closeElement("source")
        }

        // rtcp-mux is a self-closing element with no namespace of its own, and it always comes
        // after every source.
        if (rtcpMux) {
            builder.emptyElement("rtcp-mux")
        }

        builder.closeElement("description")
    }
}
