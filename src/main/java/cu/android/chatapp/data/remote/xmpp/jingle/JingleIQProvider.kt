/*
 * Turns a Jingle IQ, read from Smack's pull parser, into a JingleIQ model. parse reads the
 * attributes on the root element and then walks the child events. It hands each content element to
 * parseContent, which calls parseDescription and parseTransport in turn, and it hands reason to
 * parseReason; group is read inline. Each helper starts on its own start tag and walks forward
 * until it reaches the closing tag it watches for, so the caller's next() moves on from there.
 * Missing or non-numeric attributes fall back to defaults instead of making the parse fail.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import android.util.Log
import org.jivesoftware.smack.packet.IqData
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IqProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import org.jxmpp.jid.impl.JidCreate

/**
 * Parser for <jingle> IQ stanzas.
 *
 * Handles:
 *  - jingle: action, sid, initiator/responder
 *  - group (BUNDLE)
 *  - content: creator/name/senders
 *  - description: media + payload-types (+ parameters), rtp-hdrext, extmap-allow-mixed, sources, rtcp-mux
 *  - transport: ufrag/pwd + candidates + fingerprint
 *  - reason
 */
class JingleIQProvider : IqProvider<JingleIQ>() {

    /**
     * Smack calls this with the parser on the jingle start tag, and initialDepth is that tag's
     * depth; everything is consumed up to the matching end tag.
     */
    override fun parse(parser: XmlPullParser, initialDepth: Int, iqData: IqData, xmlEnvironment: XmlEnvironment?): JingleIQ {
        val iq = JingleIQ()

        // Attributes on <jingle>
        val action = parser.getAttributeValue("", "action") ?: ""
        iq.action = JingleAction.fromString(action)
        iq.sid = parser.getAttributeValue("", "sid")

        // Initiator and responder stay unset when absent; a present value goes straight to
        // JidCreate.from without other checks.
        val initiator = parser.getAttributeValue("", "initiator")
        if (initiator != null) {
            iq.initiator = JidCreate.from(initiator)
        }

        val responder = parser.getAttributeValue("", "responder")
        if (responder != null) {
            iq.responder = JidCreate.from(responder)
        }

        // Steps past the jingle start tag so the loop begins with its first child event.
        var event = parser.next()
        val contents = ArrayList<JingleContent>()

        // The end tags of children sit deeper than initialDepth, so only the closing jingle tag
        // ends this loop.
        while (!(event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth)) {
            when {
                // parseContent returns with the parser on the content end tag, so the next() below
                // moves past that content.
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "content" -> {
                    val content = parseContent(parser)
                    contents.add(content)
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "group" -> {
                    // <group semantics="BUNDLE|FID"> <content name="audio"/>...
                    val semantics = parser.getAttributeValue("", "semantics")
                        ?: parser.getAttributeValue(null, "semantics") ?: "BUNDLE"
                    val names = mutableListOf<String>()
                    // Both the name and the depth are checked, so only the group's own end tag
                    // stops the inner loop. For example, semantics BUNDLE with child contents
                    // named audio and video gives the names [audio, video]; blank names are
                    // dropped.
                    val groupDepth = parser.depth
                    var ge = parser.next()
                    while (!(ge == XmlPullParser.Event.END_ELEMENT && parser.name == "group" && parser.depth == groupDepth)) {
                        if (ge == XmlPullParser.Event.START_ELEMENT && parser.name == "content") {
                            val n = parser.getAttributeValue("", "name")
                                ?: parser.getAttributeValue(null, "name")
                            if (!n.isNullOrBlank()) names.add(n)
                        }
                        ge = parser.next()
                    }
                    // Each group element overwrites the one before, so the last group in the IQ is
                    // the one kept.
                    iq.group = JingleGroup(semantics = semantics, contents = names)
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "reason" -> {
                    // <reason><busy/></reason>
                    iq.reason = parseReason(parser)
                }
            }
            event = parser.next()
        }
        // Contents keep their document order.
        iq.contents = contents
        return iq
    }

    /**
     * Missing attributes default to creator "initiator", senders "both" and an empty name.
     */
    private fun parseContent(parser: XmlPullParser): JingleContent {
        val creator = parser.getAttributeValue("", "creator") ?: "initiator"
        val name = parser.getAttributeValue("", "name") ?: ""
        val senders = parser.getAttributeValue("", "senders") ?: "both"

        var description: JingleDescription? = null
        var transport: JingleTransport? = null

        var event = parser.next()
        // The loop stops at the first end tag named content, whatever its depth.
        while (!(event == XmlPullParser.Event.END_ELEMENT && parser.name == "content")) {
            when {
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "description" -> {
                    // If a content holds more than one description or transport, the later one
                    // replaces the earlier one.
                    description = parseDescription(parser)
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "transport" -> {
                    transport = parseTransport(parser)
                }
            }
            event = parser.next()
        }
        return JingleContent(
            creator = creator,
            name = name,
            senders = senders,
            description = description,
            transport = transport
        )
    }

    /**
     * rtcp-mux and extmap-allow-mixed are flags that are set just by being present; elements with
     * other names, such as rtcp-fb, fall through the when and are ignored.
     */
    private fun parseDescription(parser: XmlPullParser): JingleDescription {
        val media = parser.getAttributeValue("", "media") ?: ""
        var rtcpMux = false
        val payloadTypes = ArrayList<PayloadType>()
        val hdrExt = ArrayList<RtpHeaderExtension>()
        var allowMixed = false
        val ssrcs = ArrayList<JingleSsrc>()

        var event = parser.next()
        while (!(event == XmlPullParser.Event.END_ELEMENT && parser.name == "description")) {
            when {
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "rtcp-mux" -> {
                    rtcpMux = true
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "payload-type" -> {
                    val id = parser.getAttributeValue("", "id") ?: parser.getAttributeValue(null, "id")
                    val name = parser.getAttributeValue("", "name") ?: parser.getAttributeValue(null, "name")
                    val clock = parser.getAttributeValue("", "clockrate") ?: parser.getAttributeValue(null, "clockrate")
                    val channels = parser.getAttributeValue("", "channels") ?: parser.getAttributeValue(null, "channels")
                    // Defaults are id 0, clockrate 8000 and null channels. For example, id="111"
                    // name="opus" channels="2" with no clockrate gives PayloadType(111, "opus",
                    // 8000, 2).
                    payloadTypes.add(
                        PayloadType(
                            id = id?.toIntOrNull() ?: 0,
                            name = name ?: "",
                            clockrate = clock?.toIntOrNull() ?: 8000,
                            channels = channels?.toIntOrNull()
                        )
                    )
                }
                // A parameter belongs to the most recent payload-type, so the last entry is
                // replaced by a copy with the parameter appended. For example, minptime=10 after
                // opus gives opus one more parameter. Parameters that come before any payload-type
                // are skipped, and source parameters are consumed in the source branch, so they
                // never reach this branch.
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "parameter" && payloadTypes.isNotEmpty() -> {
                    val pname = parser.getAttributeValue("", "name") ?: parser.getAttributeValue(null, "name") ?: ""
                    val pval = parser.getAttributeValue("", "value") ?: parser.getAttributeValue(null, "value") ?: ""
                    val last = payloadTypes.removeAt(payloadTypes.size - 1)
                    payloadTypes.add(
                        last.copy(parameters = last.parameters + PayloadTypeParameter(pname, pval))
                    )
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "rtp-hdrext" -> {
                    val id = parser.getAttributeValue("", "id") ?: parser.getAttributeValue(null, "id") ?: ""
                    val uri = parser.getAttributeValue("", "uri") ?: parser.getAttributeValue(null, "uri") ?: ""
                    val senders = parser.getAttributeValue("", "senders") ?: parser.getAttributeValue(null, "senders")
                    // A header extension is kept only when both id and uri are non-empty; id stays
                    // a string.
                    if (id.isNotEmpty() && uri.isNotEmpty()) {
                        hdrExt.add(RtpHeaderExtension(id = id, uri = uri, senders = senders))
                    }
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "extmap-allow-mixed" -> {
                    allowMixed = true
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "ssrc-group" -> {
                    // Group members refer to sources listed elsewhere; step over the whole group.
                    var ge = parser.next()
                    // If this loop did not step over the group, the source elements inside it
                    // would be added to ssrcs by the branch below.
                    while (!(ge == XmlPullParser.Event.END_ELEMENT && parser.name == "ssrc-group")) {
                        ge = parser.next()
                    }
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "source" -> {
                    val ssrc = parser.getAttributeValue("", "ssrc") ?: parser.getAttributeValue(null, "ssrc") ?: ""
                    val params = ArrayList<PayloadTypeParameter>()
                    var se = parser.next()
                    // The source's parameter children are read here, so the outer loop never sees
                    // them.
                    while (!(se == XmlPullParser.Event.END_ELEMENT && parser.name == "source")) {
                        if (se == XmlPullParser.Event.START_ELEMENT && parser.name == "parameter") {
                            val n = parser.getAttributeValue("", "name") ?: parser.getAttributeValue(null, "name") ?: ""
                            val v = parser.getAttributeValue("", "value") ?: parser.getAttributeValue(null, "value") ?: ""
                            params.add(PayloadTypeParameter(n, v))
                        }
                        se = parser.next()
                    }
                    // A source without an ssrc is dropped, but its children have already been read
                    // past.
                    if (ssrc.isNotEmpty()) {
                        ssrcs.add(JingleSsrc(ssrc = ssrc, parameters = params))
                    }
                }
            }
            event = parser.next()
        }
        return JingleDescription(
            media = media,
            payloadTypes = payloadTypes,
            rtcpMux = rtcpMux,
            headerExtensions = hdrExt,
            extmapAllowMixed = allowMixed,
            ssrcs = ssrcs
        )
    }

    /**
     * The reason is the local name of the first child element. An empty reason element gives null.
     */
    private fun parseReason(parser: XmlPullParser): JingleReason? {
        var event = parser.next()
        while (!(event == XmlPullParser.Event.END_ELEMENT && parser.name == "reason")) {
            if (event == XmlPullParser.Event.START_ELEMENT) {
                // The first element inside <reason> is like <busy/>
                val name = parser.name
                return JingleReason.fromString(name)
            }
            event = parser.next()
        }
        return null
    }

    private fun parseTransport(parser: XmlPullParser): JingleTransport {
        val ufragRaw = parser.getAttributeValue("", "ufrag") ?: parser.getAttributeValue(null, "ufrag")
        val pwdRaw = parser.getAttributeValue("", "pwd") ?: parser.getAttributeValue(null, "pwd")
        // Empty ufrag or pwd values are stored as null, so an empty string and a missing attribute
        // mean the same thing.
        val ufrag = ufragRaw?.takeIf { it.isNotEmpty() }
        val pwd = pwdRaw?.takeIf { it.isNotEmpty() }
        // Checks whether ufrag/pwd look like base64 tokens; the result is not used.
        if (ufragRaw != null && !ufragRaw.contains("+")) {
            ufragRaw.contains("/")
        }
        if (pwdRaw != null && !pwdRaw.contains("+")) {
            pwdRaw.contains("/")
        }

        var fingerprint: String? = null
        var setup: String? = null
        val candidates = ArrayList<IceCandidate>()

        var event = parser.next()
        while (!(event == XmlPullParser.Event.END_ELEMENT && parser.name == "transport")) {
            when {
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "fingerprint" -> {
                    // NOTE: there can be multiple <fingerprint> elements; the last valid one wins.
                    val hash = parser.getAttributeValue("", "hash") ?: parser.getAttributeValue(null, "hash")
                    val s = parser.getAttributeValue("", "setup") ?: parser.getAttributeValue(null, "setup")
                    parser.getAttributeValue("", "required") ?: parser.getAttributeValue(null, "required")
                    // nextText reads the fingerprint's text and leaves the parser on its end tag.
                    val fp = parser.nextText().trim()
                    // A fingerprint counts only when it has non-blank text and a hash attribute.
                    // Setup is taken from the same element, so fingerprint and setup always come
                    // from one tag; an invalid one keeps any earlier values.
                    if (fp.isNotBlank() && hash != null) {
                        fingerprint = fp
                        setup = s
                    } else {
                        Log.w(
                            "JingleIQProvider",
                            "fingerprint parse warning: valueLen=${fp.length} hash=${hash} setup=${s} " +
                                "raw='${fp.take(60)}'"
                        )
                    }
                }
                event == XmlPullParser.Event.START_ELEMENT && parser.name == "candidate" -> {
                    // Candidate attributes are read from the empty namespace only. Numbers that
                    // are missing or can't be parsed become 0, except relPort, which stays null.
                    // Priority is parsed as a Long so a value above the Int range is kept and
                    // doesn't become 0.
                    val c = IceCandidate(
                        component = parser.getAttributeValue("", "component")?.toIntOrNull() ?: 0,
                        foundation = parser.getAttributeValue("", "foundation") ?: "",
                        generation = parser.getAttributeValue("", "generation")?.toIntOrNull() ?: 0,
                        id = parser.getAttributeValue("", "id") ?: "",
                        ip = parser.getAttributeValue("", "ip") ?: "",
                        network = parser.getAttributeValue("", "network")?.toIntOrNull() ?: 0,
                        port = parser.getAttributeValue("", "port")?.toIntOrNull() ?: 0,
                        priority = parser.getAttributeValue("", "priority")?.toLongOrNull() ?: 0L,
                        protocol = parser.getAttributeValue("", "protocol") ?: "",
                        relAddr = parser.getAttributeValue("", "rel-addr"),
                        relPort = parser.getAttributeValue("", "rel-port")?.toIntOrNull(),
                        type = parser.getAttributeValue("", "type") ?: "",
                        tcptype = parser.getAttributeValue("", "tcptype")
                    )
                    candidates.add(c)
                }
            }
            event = parser.next()
        }

        // The candidates keep their document order.
        return JingleTransport(
            ufrag = ufrag,
            pwd = pwd,
            fingerprint = fingerprint,
            setup = setup,
            candidates = candidates
        )
    }
}
