/*
 * Converts a call's media description between Jingle content lists and SDP text, in both
 * directions. jingleToSdp picks one content per MID, writes a fixed session header with a BUNDLE
 * group, then emits one DTLS-SRTP m= section per content with ICE credentials, fingerprint and
 * setup, extmaps, ssrcs, candidates and per-payload rtpmap, fmtp and rtcp-fb lines.
 * sdpToJingleContents walks the SDP line by line, collecting per-section state that buildContent
 * turns into a JingleContent whenever a new m= line or the end of input is reached; attributes
 * seen before the first m= line serve as session-level fallbacks. Helper functions map content
 * names to MIDs and back, normalize fingerprints and translate candidate lines. The object keeps
 * no state between calls.
 */
package cu.android.chatapp.data.remote.xmpp.jingle

import android.util.Log
import cu.android.chatapp.domain.model.CallType

/**
 * Stateless mapper; every function works only on its arguments and on local builders.
 */
object JingleSdpMapper {
    private const val TAG = "JingleSdpMapper"

    /**
     * The fingerprint and setup arguments are defaults, used only for contents whose transport
     * lacks its own values. For example, one "voice" content carrying payload 111 yields
     * "a=group:BUNDLE 0" and "m=audio 9 UDP/TLS/RTP/SAVPF 111", followed by that section's
     * attributes.
     */
    fun jingleToSdp(contents: List<JingleContent>, fingerprint: String? = null, setup: String = "actpass"): String {
        // Never generate an empty SDP. Without contents, fall back to a
        // minimal audio m= section so WebRTC still has something to negotiate with.
        val effectiveContents = if (contents.isEmpty()) {
            // The fallback content is named "audio", so it maps to MID "0", and its transport
            // carries the fingerprint and setup arguments directly.
            Log.e(TAG, "jingleToSdp called with empty contents, generating fallback m=audio; fingerprint=$fingerprint setup=$setup")
            listOf(
                JingleContent(
                    creator = "responder",
                    name = "audio",
                    senders = "both",
                    description = JingleDescription(
                        media = "audio",
                        payloadTypes = listOf(
                            PayloadType(111, "opus", 48000, 2),
                            PayloadType(0, "PCMU", 8000)
                        ),
                        rtcpMux = true
                    ),
                    transport = JingleTransport(fingerprint = fingerprint, setup = setup)
                )
            )
        } else {
            contents
        }

        // Remove contents with missing, blank or "application" media
        val voiceContents = effectiveContents.filter { c: JingleContent ->
            val m = c.description?.media
            // A content with no description has a null media, so it is dropped here as well.
            !m.isNullOrBlank() && m != "application"
        }
        // Drop contents that map to an already seen MID
        val seenMids = mutableSetOf<String>()
        // The set's add() returns false for an MID it already holds, so only the first content per
        // MID survives. For example, "audio" and a later "voice" both map to "0", and the "voice"
        // content is dropped.
        val dedupedVoice = voiceContents.filter { c ->
            val mid = midForJingleName(c.name)
            seenMids.add(mid)
        }
        // When nothing survives, progressively looser lists are tried: any content that has a
        // description, then every content. Each is deduplicated by MID, so two m= sections never
        // share an a=mid value.
        val finalForSdp = if (dedupedVoice.isNotEmpty()) dedupedVoice else {
            if (voiceContents.isNotEmpty()) voiceContents.distinctBy { midForJingleName(it.name) } else {
                effectiveContents.filter { c: JingleContent ->
                    val m = c.description?.media
                    !m.isNullOrBlank() && m != "application"
                }.distinctBy { midForJingleName(it.name) }.ifEmpty {
                    effectiveContents.filter { c -> c.description != null }.distinctBy { midForJingleName(it.name) }.ifEmpty {
                        effectiveContents.distinctBy { midForJingleName(it.name) }
                    }
                }
            }
        }
        // This keeps the list non-empty whenever effectiveContents has entries, so at least one m=
        // section is written.
        val effectiveContentsSafe: List<JingleContent> = if (finalForSdp.isEmpty()) effectiveContents else finalForSdp
        if (effectiveContentsSafe.size != effectiveContents.size) {
             // A changed count means contents were removed by the media filter or by MID
             // deduplication; the log shows the names before and after.
             Log.w(TAG, "jingleToSdp filtered Monal group pseudo-contents: ${effectiveContents.size}->${effectiveContentsSafe.size} mids ${effectiveContents.map { it.name }}->${effectiveContentsSafe.map { it.name }}")
        }

        // Fixed session header: version 0, an origin with zero session id and version on the
        // loopback address, a placeholder session name and an unbounded time range.
        val sb = StringBuilder().apply {
            append("v=0\r\n")
            append("o=- 0 0 IN IP4 127.0.0.1\r\n")
            append("s=-\r\n")
            append("t=0 0\r\n")
        }

        // BUNDLE mids use the same mapping as the a=mid lines (audio/voice -> "0", video -> "1")
        val bundleMids = effectiveContentsSafe.map { midForJingleName(it.name) }.distinct()
        // The group line is written even for a single content. Its MIDs are computed the same way
        // as each section's a=mid line, so the two always agree.
        sb.append("a=group:BUNDLE ${bundleMids.joinToString(" ")}\r\n")
        sb.append("a=msid-semantic: WMS\r\n")

        for (content in effectiveContentsSafe) {  // iterate filtered+deduped list
            val desc = content.description
            val transport = content.transport
            // A missing description produces "application" media with an empty payload list. The
            // m= line then ends with a space right after the protocol.
            val media = desc?.media ?: "application"
            val payloads = desc?.payloadTypes
                ?.joinToString(" ") { pt -> pt.id.toString() }
                ?: ""

            // DTLS-SRTP media line
            sb.append("m=$media 9 UDP/TLS/RTP/SAVPF $payloads\r\n")
            sb.append("c=IN IP4 0.0.0.0\r\n")
            sb.append("a=rtcp:9 IN IP4 0.0.0.0\r\n")

            // ICE credentials (skipped when shorter than 4 chars)
            if (transport != null) {
                // ICE credentials shorter than 4 characters are left out instead of being written,
                // and the same check is applied when SDP is parsed.
                val ufrag = transport.ufrag?.takeIf { it.length >= 4 }
                val pwd = transport.pwd?.takeIf { it.length >= 4 }
                if (ufrag != null) sb.append("a=ice-ufrag:$ufrag\r\n")
                if (pwd != null) sb.append("a=ice-pwd:$pwd\r\n")
            }

            // Fingerprint + setup (per content or global)
            val fp = transport?.fingerprint ?: fingerprint
            val st = transport?.setup ?: setup
            // a=setup is written only together with a fingerprint, so a content without any
            // fingerprint gets neither line.
            if (fp != null) {
                // The hash name is always written as sha-256, whatever the source of the
                // fingerprint.
                sb.append("a=fingerprint:sha-256 ${normalizeFingerprint(fp)}\r\n")
                sb.append("a=setup:$st\r\n")
            }

            // MID mapped from the content name (audio/voice -> 0, video -> 1)
            val mid = midForJingleName(content.name)
            sb.append("a=mid:$mid\r\n")
            // The direction is always sendrecv, whatever the content's senders value.
            sb.append("a=sendrecv\r\n")
            sb.append("a=ice-options:trickle\r\n")
            sb.append("a=rtcp-mux\r\n")

            desc?.headerExtensions?.forEach { ext ->
                sb.append("a=extmap:${ext.id} ${ext.uri}\r\n")
            }
            if (desc?.extmapAllowMixed == true) {
                sb.append("a=extmap-allow-mixed\r\n")
            }
            // An ssrc with no parameters still gets a "cname:stream" line. A parameter with a
            // blank value is written as its bare name, with no colon.
            desc?.ssrcs?.forEach { ssrc ->
                if (ssrc.parameters.isEmpty()) {
                    sb.append("a=ssrc:${ssrc.ssrc} cname:stream\r\n")
                } else {
                    ssrc.parameters.forEach { parameter ->
                        val value = if (parameter.value.isNotBlank()) ":${parameter.value}" else ""
                        sb.append("a=ssrc:${ssrc.ssrc} ${parameter.name}$value\r\n")
                    }
                }
            }

            // Candidates
            transport?.candidates?.forEach { cand ->
                sb.append(candidateToSdp(cand))
                sb.append("\r\n")
            }

            // Rtpmap + fmtp + rtcp-fb per payload type
                desc?.payloadTypes?.forEach { pt ->
                var name = pt.name.trim()
                var rate = pt.clockrate
                // never emit a=rtpmap for unknown/invalid payload types
                if (name.isEmpty() || name.equals("unknown", ignoreCase = true) || rate <= 0) {
                    // Known payload types that are allowed even when sent as "unknown"/0:
                    // 13 = CN/8000, 110 and 126 = telephone-event (48000 when no rate is known)
                    val fallbackName = when (pt.id) {
                        13 -> "CN"
                        110, 126 -> "telephone-event"
                        else -> null
                    }
                    val fallbackRate = when (pt.id) {
                        13 -> 8000
                        110, 126 -> if (rate > 0) rate else 48000
                        else -> rate
                    }
                    if (fallbackName != null && fallbackRate > 0) {
                        sb.append("a=rtpmap:${pt.id} $fallbackName/$fallbackRate\r\n")
                    } else {
                        Log.w(TAG, "Skipping invalid rtpmap for pt=${pt.id} name='$name' rate=$rate")
                    }
                } else {
                    // Channels are appended only when known; for example, PayloadType(111, "opus",
                    // 48000, 2) gives "a=rtpmap:111 opus/48000/2".
                    sb.append("a=rtpmap:${pt.id} $name/$rate${if (pt.channels != null) "/${pt.channels}" else ""}\r\n")
                }
                // Parameters given on the payload are used as they are, joined with ';'. The
                // built-in opus and H264 defaults apply only when no parameters were given.
                if (pt.parameters.isNotEmpty()) {
                    val paramStr = pt.parameters.joinToString(";") { parameter ->
                        if (parameter.value.isBlank()) parameter.name else "${parameter.name}=${parameter.value}"
                    }
                    sb.append("a=fmtp:${pt.id} $paramStr\r\n")
                } else if (name == "opus") {
                    sb.append("a=fmtp:${pt.id} minptime=10;useinbandfec=1\r\n")
                } else if (name == "H264") {
                    sb.append("a=fmtp:${pt.id} level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n")
                }

                // RTCP feedback for every payload type
                sb.append("a=rtcp-fb:${pt.id} goog-remb\r\n")
                sb.append("a=rtcp-fb:${pt.id} transport-cc\r\n")
                sb.append("a=rtcp-fb:${pt.id} ccm fir\r\n")
                sb.append("a=rtcp-fb:${pt.id} nack\r\n")
                sb.append("a=rtcp-fb:${pt.id} nack pli\r\n")
            }
        }

        return sb.toString()
    }

    /**
     * Builds one a=candidate line from an IceCandidate. Optional fields are added only when
     * present: raddr/rport, tcptype and network-id. generation is always written.
     */
    private fun candidateToSdp(c: IceCandidate): String {
        val sb = StringBuilder()
        sb.append("a=candidate:${c.foundation} ${c.component} ${c.protocol} ${c.priority} ${c.ip} ${c.port} typ ${c.type}")
        // Emit raddr/rport only for a usable related address (not 0.0.0.0)
        if (c.relAddr != null && c.relAddr != "0.0.0.0") {
            // A related address with no port is written as "rport 0".
            sb.append(" raddr ${c.relAddr} rport ${c.relPort ?: 0}")
        } else if (c.type == "relay") {
            Log.w(TAG, "candidateToSdp: relay candidate without valid rel-addr (relAddr=${c.relAddr}) -> omitting raddr/rport")
        }
        if (c.tcptype != null) sb.append(" tcptype ${c.tcptype}")
        sb.append(" generation ${c.generation}")
        // A network value of 0 is treated as absent and is not written.
        if (c.network != 0) sb.append(" network-id ${c.network}")
        return sb.toString()
    }

    /**
     * Returns a BUNDLE group only when the SDP has an a=group line mentioning BUNDLE and contents
     * is non-empty. The group lists the content names as they are, not the MIDs from the SDP.
     */
    fun groupForSdp(sdp: String, contents: List<JingleContent>): JingleGroup? {
        val lines = sdp.lines()
        // Only an SDP carrying a BUNDLE group yields a Jingle group
        if (!lines.any { it.trim().startsWith("a=group:") && it.contains("BUNDLE") }) return null

        val mids = contents.map { c -> c.name }
        return if (mids.isEmpty()) null else JingleGroup("BUNDLE", mids)
    }

    fun extractFingerprint(sdp: String): String? {
        // Finds the first sha-256 fingerprint anywhere in the SDP and returns just its
        // hex-and-colon part. An SDP holding only other hash names yields null.
        val fp = Regex("a=fingerprint:sha-256 ([A-Fa-f0-9:]+)").find(sdp)
        return fp?.groupValues?.getOrNull(1)
    }

    /**
     * "audio" and "voice" both map to "0" and "video" maps to "1"; any other name is used
     * unchanged as the MID.
     */
    private fun midForJingleName(name: String): String {
        return when (name) {
            "audio", "voice" -> "0"
            "video" -> "1"
            else -> name
        }
    }

    /**
     * Inverse of midForJingleName, but lossy: a content named "voice" comes back as "audio" after
     * a round trip through MID "0".
     */
    fun jingleNameForMid(mid: String): String {
        return when (mid) {
            "0" -> "audio"
            "1" -> "video"
            else -> mid
        }
    }

    /**
     * Colon-separated input is only trimmed and uppercased. Raw input has its spaces removed, and
     * if exactly 64 hex digits remain it is split into uppercase pairs; for example "ab01…"
     * becomes "AB:01:…". Anything else is returned trimmed and uppercased.
     */
    fun normalizeFingerprint(fp: String): String {
        // Accept both colon-separated and raw hex fingerprints
        val trimmed = fp.trim()
        return if (trimmed.contains(":")) trimmed.uppercase() else {
            val noColons = trimmed.replace(" ", "").replace(":", "")
            if (noColons.length == 64 && noColons.all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }) {
                noColons.chunked(2).joinToString(":") { it.uppercase() }
            } else trimmed.uppercase()
        }
    }

    /**
     * Convert an SDP into a list of JingleContent objects, one per m= section.
     */
    fun sdpToJingleContents(sdp: String, callType: CallType, ufrag: String? = null, pwd: String? = null): List<JingleContent> {
        // Contents are appended in the order their m= sections appear.
        val contents = mutableListOf<JingleContent>()
        val lines = sdp.lines()

        // A null value means no m= line has been seen yet. Several branches below use it to route
        // values to the session-level or the per-section variables.
        var currentMedia: String? = null
        var payloadTypes = mutableListOf<PayloadType>()
        var candidates = mutableListOf<IceCandidate>()

        // Per-content fingerprint/setup, falling back to the session-level values
        var currentFingerprint: String? = null
        var currentSetup: String? = null
        var sessionFingerprint: String? = null
        var sessionSetup: String? = null

        // ufrag/pwd start from the arguments and are replaced by any a=ice-ufrag/a=ice-pwd line
        var currentUfrag: String? = ufrag
        var currentPwd: String? = pwd

        // Seen per section and reset at each m= line; an a=rtcp-mux line before the first m= is
        // cleared by that reset.
        var rtcpMuxCurrent = false
        var currentMid: String? = null

        // headerExtensions and ssrcs are captured per m-section; session-level extmaps are a
        // fallback for every section that has none, session-level ssrcs only for the last one.
        var currentHeaderExtensions = mutableListOf<RtpHeaderExtension>()
        var currentSsrcs = mutableListOf<JingleSsrc>()
        val sessionHeaderExtensions = mutableListOf<RtpHeaderExtension>()
        val sessionSsrcs = mutableListOf<JingleSsrc>()
        var extmapAllowMixed = false
        var sessionExtmapAllowMixed = false
        // Maps an ssrc id to its index in the matching list, so repeated a=ssrc lines for one id
        // are merged into a single JingleSsrc. The per-section map is cleared at each m= line.
        val ssrcParameterIndices = mutableMapOf<String, Int>()
        val sessionSsrcParameterIndices = mutableMapOf<String, Int>()

        for (line in lines) {
            when {
                line.startsWith("m=") -> {
                    // Save previous content
                    if (currentMedia != null) {
                        // Drop "unknown"/0 payloads, but keep telephone-event (110/126)
                        val okPts = payloadTypes.filter { pt: PayloadType -> !( pt.name.equals("unknown", true) && pt.clockrate == 0 ) || pt.id == 110 || pt.id == 126 }
                        // Flushes the finished section. The session-level extmaps are used when
                        // the section has none, and the session-level ssrcs are not used here.
                        contents.add(buildContent(currentMedia!!, okPts, candidates, currentUfrag, currentPwd, currentFingerprint ?: sessionFingerprint, currentSetup ?: sessionSetup, rtcpMuxCurrent, currentMid, currentHeaderExtensions.toList().ifEmpty { sessionHeaderExtensions.toList() }, extmapAllowMixed || sessionExtmapAllowMixed, currentSsrcs.toList()))
                    }
                    // Start new content
                    val parts = line.split(" ")
                    // For example, "m=audio 9 UDP/TLS/RTP/SAVPF 111 0" gives media "audio", and
                    // the payload ids start at token index 3.
                    currentMedia = parts.getOrNull(0)?.substringAfter("m=")
                    payloadTypes = mutableListOf()
                    candidates = mutableListOf()
                    currentHeaderExtensions = mutableListOf()
                    currentSsrcs = mutableListOf()
                    ssrcParameterIndices.clear()

                    // Seed payload types from the m= line
                    for (i in 3 until parts.size) {
                        // Each id is seeded as "unknown" with clock rate 0, in m= line order, so a
                        // later rtpmap can fill it in place. Non-numeric tokens are skipped.
                        parts[i].toIntOrNull()?.let { payloadTypes.add(PayloadType(id = it, name = "unknown", clockrate = 0)) }
                    }

                    // Reset per-section state
                    currentFingerprint = null
                    currentSetup = null
                    extmapAllowMixed = false
                    rtcpMuxCurrent = false
                    currentMid = null
                }

                line.startsWith("a=rtpmap:") -> {
                    // Handles "ISAC/16000" or "opus/48000/2"
                    val match = Regex("a=rtpmap:(\\d+) ([^/\\s]+)/(\\d+)(?:/(\\d+))?").find(line)
                    if (match != null) {
                        // continue skips to the next SDP line.
                        val id = match.groupValues[1].toIntOrNull() ?: continue
                        val name = match.groupValues[2]
                        val clock = match.groupValues[3].toIntOrNull() ?: 0
                        val channelsFromSdp = match.groupValues[4].toIntOrNull()

                        // Check if this pt was already seeded from the m= line
                        val existingIdx = payloadTypes.indexOfFirst { pt: PayloadType -> pt.id == id }
                        // An rtpmap for an id not listed on the m= line is appended after the
                        // seeded ones.
                        if (existingIdx >= 0) {
                            // Replace the seeded "unknown" with the real rtpmap info
                            val existing = payloadTypes[existingIdx]
                            // The channel count from this line wins; if it has none, any earlier
                            // value is kept.
                            payloadTypes[existingIdx] = existing.copy(name = name, clockrate = clock, channels = channelsFromSdp ?: existing.channels)
                        } else {
                            payloadTypes.add(PayloadType(id, name, clock, channelsFromSdp))
                        }
                    }
                }

                line.startsWith("a=fmtp:") -> {
                    val afterPrefix = line.substringAfter("a=fmtp:")
                    val spaceIdx = afterPrefix.indexOf(' ')
                    val ptIdPart = if (spaceIdx >= 0) afterPrefix.substring(0, spaceIdx) else afterPrefix
                    val paramStr = if (spaceIdx >= 0) afterPrefix.substring(spaceIdx + 1) else ""
                    // A non-numeric id, or a line without parameters, leaves the payload list
                    // untouched.
                    val ptId = ptIdPart.toIntOrNull()

                    // "a=fmtp:108 x-google-start-bitrate=5000" -> "x-google-start-bitrate=5000"
                    // An option without a value keeps its name with an empty value.
                    val params = paramStr.split(';')
                        .map { it.trim() }
                        .filter { it.isNotEmpty() }
                        .map { param ->
                            val eqIdx = param.indexOf('=')
                            if (eqIdx >= 0) {
                                PayloadTypeParameter(param.substring(0, eqIdx).trim(), param.substring(eqIdx + 1).trim())
                            } else {
                                PayloadTypeParameter(name = param, value = "")
                            }
                        }
                    if (ptId != null && params.isNotEmpty()) {
                        val idx = payloadTypes.indexOfFirst { pt: PayloadType -> pt.id == ptId }
                        // Parameters are attached only to a payload already in the list. Because
                        // ids are seeded from the m= line, an fmtp line before its rtpmap still
                        // finds its target. New parameters are placed before any earlier ones.
                        if (idx >= 0) payloadTypes[idx] = payloadTypes[idx].copy(parameters = params + payloadTypes[idx].parameters)
                    }
                }

                line.startsWith("a=mid:") -> {
                    // The value is passed to buildContent but is not used there; content names
                    // come from the media type.
                    currentMid = line.substringAfter("a=mid:").trim()
                }

                line.startsWith("a=ice-ufrag:") -> {
                    val ufrag = line.substringAfter("a=ice-ufrag:").trim()
                    // A ufrag shorter than 4 chars is dropped
                    currentUfrag = if (ufrag.length >= 4) ufrag else {
                        Log.w(TAG, "sdpToJingleContents: invalid ufrag '$ufrag' len<4 -> fallback null")
                        null
                    }
                }

                line.startsWith("a=ice-pwd:") -> {
                    val pwd = line.substringAfter("a=ice-pwd:").trim()
                    currentPwd = if (pwd.length >= 4) pwd else {
                        Log.w(TAG, "sdpToJingleContents: invalid pwd len=${pwd.length} -> fallback null")
                        null
                    }
                }

                line.startsWith("a=fingerprint:") -> {
                    val raw = line.substringAfter("a=fingerprint:")
                    // Takes the text after the last space, so "sha-256 AB:CD" gives "AB:CD" and
                    // the hash name is dropped. A value without a space is kept whole.
                    val fp = raw.substringAfterLast(" ", raw).trim()
                    if (currentMedia == null) sessionFingerprint = fp else currentFingerprint = fp
                }

                line.startsWith("a=setup:") -> {
                    val setup = line.substringAfter("a=setup:").trim()
                    if (currentMedia == null) sessionSetup = setup else currentSetup = setup
                }

                line.startsWith("a=rtcp-mux") -> rtcpMuxCurrent = true

                line.startsWith("a=extmap:") -> {
                    // An optional direction suffix such as "/sendrecv" is skipped. For example,
                    // "a=extmap:3/sendrecv urn:x" gives id "3" and uri "urn:x".
                    val m = Regex("a=extmap:(\\d+)(?:/\\w+)?\\s+([^\\s]+)").find(line)
                    if (m != null) {
                        val ext = RtpHeaderExtension(m.groupValues[1], m.groupValues[2])
                        if (currentMedia != null) currentHeaderExtensions.add(ext)
                        else sessionHeaderExtensions.add(ext)
                    }
                }

                line.startsWith("a=extmap-allow-mixed") -> {
                    if (currentMedia == null) sessionExtmapAllowMixed = true
                    else extmapAllowMixed = true
                }

                // For example, "a=ssrc:1234 msid:stream track" adds parameter msid with value
                // "stream track" to ssrc 1234. A line with no space after the id is ignored.
                line.startsWith("a=ssrc:") -> {
                    val afterPrefix = line.substringAfter("a=ssrc:")
                    val firstSpace = afterPrefix.indexOf(' ')
                    if (firstSpace >= 0) {
                        val ssrcId = afterPrefix.substring(0, firstSpace).trim()
                        val afterSsrc = afterPrefix.substring(firstSpace + 1).trim()
                        val firstColon = afterSsrc.indexOf(':')
                        // Some values (msid/cname) can legitimately contain colons, so only split at the first one.
                        val paramName = if (firstColon >= 0) afterSsrc.substring(0, firstColon).trim() else afterSsrc
                        val paramValue = if (firstColon >= 0) afterSsrc.substring(firstColon + 1).trim() else ""
                        val param = PayloadTypeParameter(paramName, paramValue)

                        val targetSsrcs = if (currentMedia == null) sessionSsrcs else currentSsrcs
                        val targetIndices = if (currentMedia == null) sessionSsrcParameterIndices else ssrcParameterIndices
                        val existingIndex = targetIndices[ssrcId]
                        // Both the index lookup and the bounds check must hold before merging;
                        // otherwise a new JingleSsrc entry is started.
                        if (existingIndex != null && existingIndex < targetSsrcs.size) {
                            val existing = targetSsrcs[existingIndex]
                            targetSsrcs[existingIndex] = existing.copy(parameters = existing.parameters + param)
                        } else {
                            targetSsrcs.add(JingleSsrc(ssrcId, listOf(param)))
                            targetIndices[ssrcId] = targetSsrcs.lastIndex
                        }
                    }
                }

                line.startsWith("a=candidate:") -> {
                    // Candidate lines that cannot be parsed are skipped without notice.
                    parseCandidateLine(line)?.let { candidates.add(it) }
                }
            }
        }
        // Save last content; session-level extmaps/ssrcs fill in when the section has none
        if (currentMedia != null) {
            // The last section is flushed the same way as earlier ones, except that session-level
            // ssrcs also fill in here when it has none of its own.
            val okPts = payloadTypes.filter { pt: PayloadType -> !( pt.name.equals("unknown", true) && pt.clockrate == 0 ) || pt.id == 110 || pt.id == 126 }
            val effFp = currentFingerprint ?: sessionFingerprint
            val effSetup = currentSetup ?: sessionSetup
            val mediaHeaderExts = currentHeaderExtensions.toList()
            // The session-level extmap fallback is applied here as for earlier sections; the ssrc
            // fallback to this last section only.
            val effHeaderExts = if (mediaHeaderExts.isNotEmpty()) mediaHeaderExts else sessionHeaderExtensions.toList()
            val effExtmapAllowMixed = extmapAllowMixed || sessionExtmapAllowMixed
            val mediaSsrcs = currentSsrcs.toList()
            contents.add(buildContent(currentMedia!!, okPts, candidates, currentUfrag, currentPwd, effFp, effSetup, rtcpMuxCurrent, currentMid, effHeaderExts, effExtmapAllowMixed, if (mediaSsrcs.isNotEmpty()) mediaSsrcs else sessionSsrcs.toList()))
        }

        // Reached only when the SDP had no m= line. The fallback contents reuse any ICE
        // credentials and candidates seen at session level. If callType is neither AUDIO nor
        // VIDEO, the list stays empty.
        if (contents.isEmpty()) {
            // If we couldn't parse anything, fall back to minimal audio (or audio+video) contents
            if (callType == CallType.AUDIO) contents.add(
                JingleContent(
                    creator = "initiator",
                    name = "voice",
                    senders = "both",
                    description = JingleDescription("audio", listOf(
                        PayloadType(111, "opus", 48000, 2),
                        PayloadType(103, "ISAC", 16000),
                        PayloadType(104, "ISAC", 32000),
                        PayloadType(9, "G722", 8000),
                        PayloadType(0, "PCMU", 8000),
                        PayloadType(8, "PCMA", 8000)
                    )),
                    transport = JingleTransport(ufrag = currentUfrag, pwd = currentPwd, candidates = candidates)
                )
            )
            else if (callType == CallType.VIDEO) {
                // The audio part of a video fallback offers only opus. It is named "voice", so
                // jingleToSdp maps it to MID "0" and the "video" content to "1".
                contents.add(JingleContent(
                    creator = "initiator",
                    name = "voice",
                    senders = "both",
                    description = JingleDescription("audio", listOf(PayloadType(111, "opus", 48000, 2))),
                    transport = JingleTransport(ufrag = currentUfrag, pwd = currentPwd, candidates = candidates)
                ))
                contents.add(JingleContent(
                    creator = "initiator",
                    name = "video",
                    senders = "both",
                    description = JingleDescription("video", listOf(
                        PayloadType(100, "VP8", 90000),
                        PayloadType(120, "VP9", 90000),
                        PayloadType(124, "H264", 90000)
                    )),
                    transport = JingleTransport(ufrag = currentUfrag, pwd = currentPwd, candidates = candidates)
                ))
            }
        }

        return contents
    }

    /**
     * The content name is the media type, so two sections of the same media get the same name and
     * later collapse to one MID in jingleToSdp.
     */
    private fun buildContent(
        media: String,
        payloadTypes: List<PayloadType>,
        candidates: List<IceCandidate>,
        ufrag: String?,
        pwd: String?,
        fingerprint: String? = null,
        setup: String? = null,
        rtcpMux: Boolean = false,
        mid: String? = null,
        headerExtensions: List<cu.android.chatapp.data.remote.xmpp.jingle.RtpHeaderExtension> = emptyList(),
        extmapAllowMixed: Boolean = false,
        ssrcs: List<JingleSsrc> = emptyList()
    ): JingleContent {
        // The content name falls back to "audio" when the media is blank
        val safeMedia = if (media.isBlank()) "audio" else media
        // Only the name uses the "audio" fallback; the description keeps the original media value,
        // even when it is blank.
        return JingleContent(
            creator = "initiator",
            name = safeMedia,
            senders = "both",
            description = JingleDescription(
                media = media,
                payloadTypes = payloadTypes.filter { pt: PayloadType ->
                    val broken = (pt.name.equals("unknown", true) && pt.clockrate == 0)
                    // Same rule as the okPts filter in sdpToJingleContents, applied again here.
                    val isKnown = pt.id == 110 || pt.id == 126
                    // Always allow telephone-event even when it is still "unknown"/0
                    !broken || isKnown
                },
                rtcpMux = rtcpMux,
                headerExtensions = headerExtensions,
                extmapAllowMixed = extmapAllowMixed,
                ssrcs = ssrcs
            ),
            transport = JingleTransport(ufrag, pwd, fingerprint, setup, candidates)
        )
    }

    /**
     * The first six tokens are read by position. typ, raddr, rport, tcptype, generation and
     * network-id are found by keyword, so their order does not matter. Fewer than 8 tokens yields
     * null.
     */
    private fun parseCandidateLine(line: String): IceCandidate? {
        // a=candidate:1234 1 udp 2122260223 192.168.1.1 12345 typ host generation 0
        val parts = line.substringAfter("a=candidate:").split(" ")
        if (parts.size < 8) return null
        val foundation = parts[0]
        val component = parts[1].toIntOrNull() ?: 1
        val protocol = parts[2]
        val priority = parts[3].toLongOrNull() ?: 0L
        val ip = parts[4]
        val port = parts[5].toIntOrNull() ?: 0
        val typIndex = parts.indexOf("typ")
        // A missing "typ" keyword, or a missing value after it, defaults to "host".
        val type = if (typIndex >= 0) parts.getOrNull(typIndex + 1) ?: "host" else "host"
        val raddrIndex = parts.indexOf("raddr")
        val relAddr = if (raddrIndex >= 0) parts.getOrNull(raddrIndex + 1) else null
        val rportIndex = parts.indexOf("rport")
        val relPort = if (rportIndex >= 0) parts.getOrNull(rportIndex + 1)?.toIntOrNull() else null
        val tcpIndex = parts.indexOf("tcptype")
        val tcptype = if (tcpIndex >= 0) parts.getOrNull(tcpIndex + 1) else null
        val genIndex = parts.indexOf("generation")
        val generation = if (genIndex >= 0) parts.getOrNull(genIndex + 1)?.toIntOrNull() ?: 0 else 0
        val netIndex = parts.indexOf("network-id")
        // "network-id" is preferred; if it is absent, a "network" keyword is tried, and 0 is used
        // when neither has a number.
        val network = if (netIndex >= 0) parts.getOrNull(netIndex + 1)?.toIntOrNull() ?: 0 else parts.indexOf("network").let { if (it>=0) parts.getOrNull(it+1)?.toIntOrNull() else 0 } ?: 0

        // The id is always left empty, since SDP candidate lines carry no such field.
        return IceCandidate(
            component = component,
            foundation = foundation,
            generation = generation,
            id = "",
            ip = ip,
            network = network,
            port = port,
            priority = priority,
            protocol = protocol,
            relAddr = relAddr,
            relPort = relPort,
            type = type,
            tcptype = tcptype
        )
    }
}
