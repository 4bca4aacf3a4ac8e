package cu.android.chatapp.data.remote

import android.util.Log
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.jingle.IceCandidate
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleContent
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.data.remote.xmpp.jingle.JingleTransport
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.IQ
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.PeerConnection

/**
 * Holds the state of a single call at a time. Every field below belongs to that call.
 */
@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager,
    private val scope: CoroutineScope
) {
    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    private var currentJid: String? = null
    private var currentSession: JingleSession? = null
    private var callStartTime: Long = 0
    private var lastCallDuration: Int = 0
    private var relayFallbackJob: Job? = null
    private var currentAnsweredAt: Long? = null
    private var iceRetryAttempts: Int = 0
    private var relayFallbackApplied: Boolean = false
    private var restartAttempted: Boolean = false
    private var currentIceServers: List<PeerConnection.IceServer> = emptyList()

    // Transport ufragura local para matching en transport-info
    private var localUfrag: String? = null
    private var localPwd: String? = null

    // Evaluates a diagnostic summary of every Jingle content; failures are only logged.
    private fun logJingleContents(iq: JingleIQ) {
        try {
            val action = iq.action
            val sid = iq.sid
            val contentCount = iq.contents.size
            iq.contents.forEachIndexed { _, content ->
                val payloadIds = content.description?.payloadTypes?.joinToString(",") { it.id.toString() }
                val payloads = content.description?.payloadTypes?.joinToString(",") { pt ->
                    "${pt.id}:${pt.name}/${pt.clockrate}" + (pt.channels?.let { "/$it" } ?: "")
                }
                val ufrag = content.transport?.ufrag
                val pwdPrefix = content.transport?.pwd?.takeIf { it.length > 6 }?.take(3)
                val fingerprintPrefix = content.transport?.fingerprint?.takeIf { it.length > 12 }?.take(12)
                val setup = content.transport?.setup
                val candidateCount = content.transport?.candidates?.size
                val candidates = content.transport?.candidates?.joinToString(";") {
                    "${it.type}:${it.ip}:${it.port}/${it.protocol}"
                }
                val name = content.name
                val media = content.description?.media
                val rtcpMux = content.description?.rtcpMux
            }
        } catch (e: Exception) {
            Log.w("CallManager", "logJingleContents failed", e)
        }
    }

    private fun onIceCandidate(candidate: org.webrtc.IceCandidate) {
        // With no active session, candidates are dropped rather than queued.
        val session = currentSession ?: return
        // WebRTC candidate.sdp format: "candidate:1234567890 1 udp 2122260223 192.168.1.1 54321 typ host generation 0 network-id 1"
        // Strip the "candidate:" prefix if present (WebRTC sometimes includes it)
        val parts = candidate.sdp
            .split(" ")
        val rawCandStr = parts.getOrNull(0) ?: ""
        // The remaining text becomes the Jingle foundation.
        val candidateStringValue = if (rawCandStr.startsWith("candidate:")) rawCandStr.removePrefix("candidate:") else rawCandStr
        val candidateComp = parts.getOrNull(1)?.toIntOrNull() ?: 1
        val candidateProtocol = parts.getOrNull(2) ?: "udp"
        val candidatePriority = parts.getOrNull(3)?.toLongOrNull() ?: 0L
        val address = parts.getOrNull(4) ?: ""
        val port = parts.getOrNull(5)?.toIntOrNull() ?: 0
        val typeIdx = parts.indexOf("typ")
        // If there is no "typ" token, the candidate is treated as host.
        val rawCandType = if (typeIdx >= 0) parts.getOrNull(typeIdx + 1) ?: "host" else "host"

        // XEP-0176: relay candidates MUST have rel-addr; if missing/0.0.0.0, not valid for Jingle
        val relAddrIdx = parts.indexOf("raddr")
        val relAddr = if (relAddrIdx >= 0) parts.getOrNull(relAddrIdx + 1) else null
        val relPortIdx = parts.indexOf("rport")
        val relPort = if (relPortIdx >= 0) parts.getOrNull(relPortIdx + 1)?.toIntOrNull() else null
        // If "generation" is absent, indexOf gives -1 and this reads the first token instead; with
        // the "candidate:" prefix that token fails to parse, so generation falls back to 0.
        val generation = parts.getOrNull(parts.indexOf("generation") + 1)?.toIntOrNull() ?: 0

        // WebRTC puede emitir "network-id" o "network" según el stack; soportamos ambos.
        val netIdxNetworkId = parts.indexOf("network-id")
        val netIdxNetwork = parts.indexOf("network")
        // "network-id" wins when both tokens are present.
        val netIdx = if (netIdxNetworkId >= 0) netIdxNetworkId else netIdxNetwork
        val networkId = if (netIdx >= 0) parts.getOrNull(netIdx + 1)?.toIntOrNull() ?: 0 else 0
        val tcptypeIdx = parts.indexOf("tcptype")
        val tcptype = if (tcptypeIdx >= 0) parts.getOrNull(tcptypeIdx + 1) else null

        // XEP-0176: type="relay" sin rel-addr válido (o con 0.0.0.0) no es candidato relay real; se descarta.
        val finalType = when (rawCandType) {
            "relay" -> {
                if (relAddr == null || relAddr == "0.0.0.0") {
                    android.util.Log.w("CallManager", "onIceCandidate filtered relay with rel-addr=$relAddr sdp='${candidate.sdp}' -> skip transport-info")
                    return
                }
                "relay"
            }
            else -> rawCandType
        }
        val (finalIp, finalPort) = address to port
        val validUfrag = if (localUfrag?.let { isValidUfragPwd(it) } == true) localUfrag else localUfrag
        val validPwd = if (localPwd?.let { it.length >= 4 } == true) localPwd else localPwd

        // A bare JID only logs and the candidate is still sent. Only a null JID stops here.
        if (currentJid == null || !currentJid!!.contains("/")) {
            android.util.Log.w("CallManager", "onIceCandidate skip transport-info: currentJid bare or null (jid=$currentJid) \u2013 need full JID with resource (buffer instead)")
            if (currentJid == null) return
        }
        // A candidate is never sent without a ufrag, because the peer matches transport-info on
        // it.
        if (validUfrag == null) {
            android.util.Log.w("CallManager", "onIceCandidate skip transport-info: localUfrag null (original=$localUfrag)")
            return
        }

        val jingleCandidate = IceCandidate(
            component = candidateComp,
            foundation = candidateStringValue,
            generation = generation,
            id = "cand-${System.currentTimeMillis()}",
            ip = finalIp,
            network = networkId,
            port = finalPort,
            priority = candidatePriority,
            protocol = candidateProtocol,
            relAddr = relAddr,
            relPort = relPort,
            type = finalType,
            tcptype = tcptype
        )

        // A null pwd is only logged, and the candidate is still sent.
        if (validPwd == null) android.util.Log.w("CallManager", "transport-info ufrag/pwd null (localUfrag=$localUfrag validatedUfrag=$validUfrag)")

        val transport = JingleTransport(
            ufrag = validUfrag,
            pwd = validPwd,
            candidates = listOf(jingleCandidate)
        )

        val midRaw = candidate.sdpMid
        // A blank sdpMid maps to content "0" before the Jingle name lookup.
        val contentName = midRaw.ifBlank { "0" }
        val jingleName = JingleSdpMapper.jingleNameForMid(contentName)
        val jingleContent = JingleContent(
            creator = if (session.initiator) "initiator" else "responder",
            name = jingleName,
            transport = transport
        )

        val iq = JingleIQ().apply {
            type = IQ.Type.set
            action = JingleAction.TRANSPORT_INFO
            sid = session.sessionId
            contents = listOf(jingleContent)
        }
        try {
            // If the JID fails to parse, "to" stays unset and the IQ is still sent.
            iq.to = JidCreate.from(currentJid)
        } catch (e: Exception) { }
        jingleManager.sendJingleIQ(iq)
    }

    private fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {

        when (state) {
            PeerConnection.IceConnectionState.CONNECTED -> {
                // Clearing the fallback flag lets a later CHECKING arm the relay fallback again.
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                relayFallbackApplied = false

                // Only CONNECTED re-enables the single ICE restart. COMPLETED leaves
                // restartAttempted as it is.
                restartAttempted = false
                iceRetryAttempts = 0
                webRtcManager.stopTone("CONNECTED")
                if (isCurrentCallVideo()) forceVideoSpeaker()
                // Set only the first time, so a reconnect after an ICE restart keeps the original
                // answer time.
                if (currentAnsweredAt == null) currentAnsweredAt = System.currentTimeMillis()
                val sid = currentSession?.sessionId ?: ""
                _callState.value = CallState.Connected(sid)
                startTimer()
                armCredentialRefresh()
            }
            PeerConnection.IceConnectionState.COMPLETED -> {
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                relayFallbackApplied = false

                webRtcManager.stopTone("COMPLETED")
                if (isCurrentCallVideo()) forceVideoSpeaker()
                // Already Connected (e.g. CONNECTED came before COMPLETED) → nothing more to do
                if (_callState.value is CallState.Connected) {
                } else {
                    if (currentAnsweredAt == null) currentAnsweredAt = System.currentTimeMillis()
                    // Flip from Calling/Connecting to Connected
                    val sid = currentSession?.sessionId ?: ""
                    _callState.value = CallState.Connected(sid)
                    startTimer()
                    armCredentialRefresh()
                }
            }
            PeerConnection.IceConnectionState.DISCONNECTED -> {
                // The first DISCONNECTED of a connected call restarts ICE and sends a new offer.
                // Any other DISCONNECTED ends the call as a remote hangup.
                if (_callState.value is CallState.Connected && !restartAttempted) {
                    restartAttempted = true
                    webRtcManager.restartIce()
                    webRtcManager.createOffer()
                } else {
                    relayFallbackJob?.cancel()
                    relayFallbackJob = null
                    // DISCONNECTED is not terminal. It can be a transient state
                    // before FAILED / CLOSED.
                    val reason = CallEndReason.REMOTE_HANGUP
                    // Whole seconds, truncated. For example, a start at 10_000 ms and now at
                    // 75_500 ms give 65. A call that never started its timer records 0.
                    lastCallDuration = if (callStartTime > 0L) {
                        ((System.currentTimeMillis() - callStartTime) / 1000L).toInt()
                    } else 0
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    cleanup()
                }
            }
            PeerConnection.IceConnectionState.FAILED -> {
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                // The first FAILED restarts ICE with a new offer in any call state. A second
                // FAILED ends the call with a reason chosen from the retry count.
                if (!restartAttempted) {
                    restartAttempted = true
                    webRtcManager.restartIce()
                    webRtcManager.createOffer()
                } else {
                lastCallDuration = if (callStartTime > 0L) {
                    ((System.currentTimeMillis() - callStartTime) / 1000L).toInt()
                } else 0
                val attempts = iceRetryAttempts
                val exhausted = IceRetryController.isExhausted(attempts)
                val endReason = IceRetryController.failedReason(false, exhausted)
                _callState.value = CallState.Ended(endReason)
                emitCallEndedEvent(endReason)
                cleanup()
                }
            }
            PeerConnection.IceConnectionState.NEW -> { }
            PeerConnection.IceConnectionState.CLOSED -> {
                relayFallbackJob?.cancel()
                relayFallbackJob = null
            }
            PeerConnection.IceConnectionState.CHECKING -> {
                relayFallbackJob?.cancel()
                // Each CHECKING restarts a 12 s timer. If the call is still Calling or Connecting
                // and ICE is still CHECKING when it fires, the call switches once to TURN-only
                // servers. relayFallbackApplied is cleared only on CONNECTED or COMPLETED.
                if (!relayFallbackApplied && currentIceServers.isNotEmpty()) {
                    relayFallbackJob = scope.launch {
                        delay(12_000L)
                        if ((_callState.value is CallState.Connecting || _callState.value is CallState.Calling) &&
                            webRtcManager.iceConnectionState() == PeerConnection.IceConnectionState.CHECKING &&
                            !relayFallbackApplied
                        ) {
                            relayFallbackApplied = true
                            // "turns:" does not contain "turn:" because the colon follows "s", so
                            // both schemes are matched separately, ignoring case.
                            val turnOnly = currentIceServers.filter { cfg ->
                                cfg.urls.any { it.contains("turn:", true) || it.contains("turns:", true) }
                            }
                            if (turnOnly.isNotEmpty()) {
                                webRtcManager.setIceServers(turnOnly, false)
                            } else {
                                android.util.Log.w("CallManager", "ICE CHECKING >12s: no TURN servers in currentIceServers, relay fallback impossible")
                            }
                        }
                    }
                }
            }
        }
    }
}
