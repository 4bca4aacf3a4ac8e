package cu.android.chatapp.data.remote

import android.content.Context
import android.util.Log
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.jingle.IceCandidate
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleReason
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSessionState
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.webrtc.SessionDescription

/**
 * Holds at most one call at a time. Every field below belongs to that call, and any incoming
 * Jingle IQ is checked against it before it can change the state held in _callState.
 */
@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager,
    private val context: Context
) {
    private val _callState = MutableStateFlow<CallState>(CallState.Idle)

    private var currentSession: JingleSession? = null
    private var currentJid: String? = null
    private var pendingIncomingIq: JingleIQ? = null // raw IQ of the pending incoming call
    private var lastProposeId: String? = null
    private var pendingPropose: JingleMessagePropose? = null
    private var proposeTimeoutJob: Job? = null
    private var timeoutJob: Job? = null
    private var acceptPending: Boolean = false
    private var remoteSdpSet: Boolean = false
    private var lastRemoteSdp: String? = null
    /**
     * Each entry is (normalized media key "0"/"1"/other, candidate SDP line, m-line index), in
     * arrival order, waiting for remoteSdpSet.
     */
    private val pendingRemoteCandidates = mutableListOf<Triple<String, String, Int>>()

    private var awaitingProceed: Boolean = false
    private var wasCallingBeforeProceedFlag: Boolean = false

    // Snapshot de la última llamada válida
    private var lastCallJid: String? = null
    private var lastCallType: CallType? = null
    private var lastCallIsCaller: Boolean = false
    private var lastCallDuration: Int = 0

    // Datos de la llamada en curso
    private var currentStartedAt: Long = 0L
    private var currentAnsweredAt: Long? = null
    private var currentDirection: String? = null
    private var callStartTime: Long = 0L
    private var lastEmittedEndedKey: String? = null

    fun handleIncomingJingle(iq: JingleIQ) {
        // Only session-initiate may come from an unknown session. Any other action needs a
        // matching sid and bare JID, or it is dropped with no reply, including a terminate.
        if (iq.action != JingleAction.SESSION_INITIATE && !isFromCurrentSession(iq)) {
            Log.w("CallManager", "Ignoring ${iq.action} for unknown session sid=${iq.sid} from=${iq.from}")
            return
        }
        when (iq.action) {
            JingleAction.SESSION_INITIATE -> {
                // Incoming session-initiate: treat contents as jingle-style entries

                // Cooldown active for this peer: reject with BUSY
                if (isInCooldown(iq.from?.toString())) {
                    val terminate = JingleIQ().apply {
                        type = org.jivesoftware.smack.packet.IQ.Type.set
                        action = JingleAction.SESSION_TERMINATE
                        sid = iq.sid
                        reason = JingleReason.BUSY
                        // If the recipient cannot be set, the error is swallowed and the terminate
                        // is still sent.
                        try { this.to = iq.from } catch (_: Exception) {}
                    }
                    jingleManager.sendJingleIQ(terminate)
                    return
                }

                // Ringing that was set by a propose from this same JID is the call this initiate
                // completes, so it must not count as busy.
                val incomingFromPropose = _callState.value is CallState.Ringing &&
                    pendingPropose?.let { it.fromJid == iq.from?.toString() } == true

                // While any call is active, a new initiate is answered with BUSY. The exceptions
                // are the propose it completes and an accept already requested.
                if (_callState.value !is CallState.Idle && !incomingFromPropose && !acceptPending) {
                    Log.d("CallManager", "WebRTC: SESSION_INITIATE rejected — busy (from=${iq.from})")
                    val terminate = JingleIQ().apply {
                        type = org.jivesoftware.smack.packet.IQ.Type.set
                        action = JingleAction.SESSION_TERMINATE
                        sid = iq.sid
                        reason = JingleReason.BUSY
                        try { this.to = iq.from } catch (_: Exception) {}
                    }
                    jingleManager.sendJingleIQ(terminate)
                    return
                }

                val from = iq.from?.toString() ?: return
                currentJid = from

                // VIDEO if any content's media or name mentions video, if there is more than one
                // content, or if any content is named "1". For example, contents ["0","1"] give
                // VIDEO, while a single "0" with media audio gives AUDIO.
                val typeDetected = if (iq.contents?.any { c ->
                        c.description?.media?.equals("video", true) == true ||
                        c.name.equals("video", true) ||
                        c.description?.media?.contains("video", true) == true
                    } == true || (iq.contents?.size ?: 0) > 1 || iq.contents?.any { it.name == "1" } == true) CallType.VIDEO else CallType.AUDIO

                // Diagnóstico mejorado: log explícito del CallType detectado y contenidos
                val contentSummary = iq.contents?.map { "${it.name}:${it.description?.media}" } ?: emptyList()
                val contentsListSize = iq.contents?.size ?: 0
                if (typeDetected == CallType.VIDEO) {
                    Log.d("CallManager", "WebRTC: SESSION_INITIATE detectado como VIDEO. contents=$contentSummary listSize=$contentsListSize")
                } else {
                    Log.d("CallManager", "WebRTC: SESSION_INITIATE detectado como AUDIO. contents=$contentSummary")
                }

                if (typeDetected == CallType.VIDEO) {
                    val existingType = currentSession?.callType
                    if (existingType == CallType.AUDIO) {
                        Log.w("CallManager", "correcting callType AUDIO->VIDEO for sid=${iq.sid}")
                    }
                }

                val callType = typeDetected

                val sid = iq.sid ?: return
                val session = JingleSession(
                    sessionId = sid,
                    peerJid = iq.from!!,
                    callType = callType,
                    false
                )
                jingleManager.addSession(session)
                currentSession = session
                // Asegurar que el renderer remoto esté en modo video para callee inmediatamente
                webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)
                pendingIncomingIq = iq

                // Auditoría: fijar snapshot al ESTABLECER una llamada válida
                lastCallJid = from
                lastCallType = callType
                lastCallIsCaller = false
                // Only the first initiate of a call fills these fields. If currentStartedAt is
                // already nonzero, the earlier start time, direction and ended key are kept.
                if (currentStartedAt == 0L) {
                    currentStartedAt = System.currentTimeMillis()
                    currentAnsweredAt = null
                    currentDirection = "INCOMING"
                    lastEmittedEndedKey = null
                    callStartTime = currentStartedAt
                    wasCallingBeforeProceedFlag = false
                    lastCallJid = from
                    lastCallType = callType
                }

                _callState.value = CallState.Ringing(from, sid, callType)
                pendingPropose = null

                startTimeout(sid)

                // An accept requested before this initiate arrived is carried out here, now that
                // currentSession and pendingIncomingIq are set.
                if (acceptPending) acceptCall(context)
            }

            JingleAction.SESSION_ACCEPT -> {
                // The timeout is cancelled first, so it stays cancelled even when a check below
                // returns early.
                timeoutJob?.cancel()

                if (!webRtcManager.hasPeerConnection()) {
                    Log.e("CallManager", "SESSION_ACCEPT: peerConnection is null, cannot setRemoteDescription sid=${iq.sid}")
                    return
                }

                logJingleContents(iq)
                val sdp = try {
                    JingleSdpMapper.jingleToSdp(iq.contents)
                } catch (e: Exception) {
                    Log.e("CallManager", "SESSION_ACCEPT: jingleToSdp threw", e)
                    return
                }

                Log.d(
                    "CallManager",
                    "SESSION_ACCEPT -> jingleToSdp preview: action=${iq.action} sdpLen=${sdp.length}"
                )

                // Auditoría pre-setRemoteDescription
                val signalingState = webRtcManager.signalingState()
                val iceState = webRtcManager.iceConnectionState()
                val ready = webRtcManager.hasPeerConnection()
                val sid = iq.sid
                Log.d("CallManager", "WebRTC: audit pre-setRemote state=$signalingState iceState=$iceState peerConnectionReady=$ready sid=$sid")

                // These SDP checks only log. They never stop the accept.
                if (!sdp.contains("\r\n")) {
                    Log.w("CallManager", "SDP missing CRLF (\\r\\n) \u2013 may cause SessionDescription NULL")
                }
                if (sdp.contains("a=fingerprint:sha-256")) {
                    val fingerprintLine = sdp.lines().firstOrNull { it.startsWith("a=fingerprint:") } ?: ""
                    if (!fingerprintLine.contains(":")) {
                        Log.w("CallManager", "Fingerprint line missing colons: $fingerprintLine")
                    }
                    val iceIdx = sdp.indexOf("a=ice-ufrag:")
                    val fpIdx = sdp.indexOf("a=fingerprint:")
                    if (iceIdx >= 0 && fpIdx >= 0 && iceIdx > fpIdx) {
                        Log.w("CallManager", "SDP order warning: ice-ufrag after fingerprint (iceIdx=$iceIdx fpIdx=$fpIdx)")
                    }
                } else {
                    Log.w("CallManager", "SDP missing fingerprint")
                }

                // Validar signalingState ANTES de setRemoteDescription
                // Debe ser HAVE_LOCAL_OFFER (no STABLE) para aceptar un ANSWER del peer
                val signalingStateValid = signalingState == org.webrtc.PeerConnection.SignalingState.HAVE_LOCAL_OFFER
                if (!signalingStateValid) {
                    val sdpPreviewRaw = sdp.take(300)
                    val sdpPreview = sdpPreviewRaw.replace("\r", "\\r").replace("\n", "\\n")
                    Log.w("CallManager", "Unexpected signalingState for ANSWER: $signalingState (expected HAVE_LOCAL_OFFER). Si no es HAVE_LOCAL_OFFER, setRemoteDescription fallará. SDP preview: $sdpPreview")
                    Log.e("CallManager", "SESSION_ACCEPT aborted: invalid signalingState $signalingState for ANSWER, sending failed-transport terminate (P0-3)")
                    val peerJid = currentJid ?: currentSession?.peerJid?.toString()
                    val terminateIq = JingleIQ().apply {
                        type = org.jivesoftware.smack.packet.IQ.Type.set
                        action = JingleAction.SESSION_TERMINATE
                        this.sid = iq.sid
                        reason = JingleReason.FAILURE
                        peerJid?.let { try { this.to = org.jxmpp.jid.impl.JidCreate.from(it) } catch (_: Exception) {} }
                    }
                    try { jingleManager.sendJingleIQ(terminateIq) } catch (_: Exception) {}
                    iq.sid?.let { sidVal -> jingleManager.removeSession(sidVal) }
                    // The duration is counted in whole seconds from callStartTime, for example
                    // 10_000 ms to 75_500 ms gives 65. It is 0 when no start time was recorded.
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    _callState.value = CallState.Ended(CallEndReason.ERROR)
                    emitCallEndedEvent(CallEndReason.ERROR)
                    cleanup()
                    return
                }

                // Guard-rail: validar SDP antes de setRemoteDescription
                if (sdp.isBlank() || !sdp.contains("m=")) {
                    Log.e("CallManager", "Invalid SDP generated from session-accept: contents=${iq.contents} sdp=$sdp")
                    return
                }
                // This is stored before the result of setRemoteDescription is known, so a later
                // transport-replace edits this SDP even if the set fails.
                lastRemoteSdp = sdp
                webRtcManager.setRemoteDescription(
                    sdp,
                    SessionDescription.Type.ANSWER,
                    onSuccess = {
                        Log.d("CallManager", "WebRTC: Remote ANSWER SDP establecido (callee)")
                        // Drenar ICE buffereados (trickle ICE puede llegar antes de setRemoteDescription)
                        remoteSdpSet = true
                        if (pendingRemoteCandidates.isNotEmpty()) {
                            // Candidates are buffered until remoteSdpSet becomes true here. The
                            // list is copied and cleared before adding, so the buffer is empty
                            // once the drain starts.
                            Log.d("CallManager", "Draining ${pendingRemoteCandidates.size} buffered ICE candidates after remote SDP set (callee)")
                            val drain = ArrayList(pendingRemoteCandidates)
                            pendingRemoteCandidates.clear()
                            drain.forEach { (mediaType, buffered, mlineIndex) ->
                                webRtcManager.addIceCandidate(buffered, mediaType, mlineIndex)
                            }
                        }
                    },
                    onError = { err ->
                        Log.e("CallManager", "setRemoteDescription failed on SESSION_ACCEPT: $err")
                    }
                )
                // The session is marked ACTIVE as soon as the answer is handed over, without
                // waiting for onSuccess.
                currentSession?.state = JingleSessionState.ACTIVE
            }

            JingleAction.SESSION_INFO -> {
                if (!webRtcManager.hasPeerConnection()) {
                    Log.e("CallManager", "SESSION_INFO: peerConnection is null, cannot setRemoteDescription")
                    return
                }

                logJingleContents(iq)
                val sdp = try {
                    JingleSdpMapper.jingleToSdp(iq.contents)
                } catch (e: Exception) {
                    Log.e("CallManager", "SESSION_INFO: jingleToSdp threw", e)
                    return
                }

                Log.d(
                    "CallManager",
                    "SESSION_INFO -> jingleToSdp preview: action=${iq.action} sdpLen=${sdp.length}"
                )

                // Guard-rail: validar SDP antes de setRemoteDescription
                if (sdp.isBlank() || !sdp.contains("m=")) {
                    Log.e("CallManager", "Invalid SDP generated from session-info: contents=${iq.contents} sdp=$sdp")
                    return
                }
                lastRemoteSdp = sdp
                webRtcManager.setRemoteDescription(
                    sdp,
                    SessionDescription.Type.OFFER,
                    onSuccess = { Log.d("CallManager", "WebRTC: Remote SDP actualizado vía session-info") },
                    onError = { err -> Log.e("CallManager", "setRemoteDescription failed on SESSION_INFO: $err") }
                )
            }

            JingleAction.TRANSPORT_REPLACE -> {
                // Applying transport-replace minimal: if it carries ufrag/pwd/fingerprint/setup, update remote SDP
                if (!webRtcManager.hasPeerConnection()) {
                    Log.e("CallManager", "TRANSPORT_REPLACE: peerConnection is null")
                    return
                }

                // Diagnóstico: contenidos recibidos
                logJingleContents(iq)

                // Reconstruir el SDP remoto a partir del primer transport
                val t0 = iq.contents.firstOrNull()?.transport
                val lastSdp = lastRemoteSdp

                // Only the first content's transport is used. Without a previously applied remote
                // SDP, the replace is ignored.
                if (t0 != null && lastSdp != null) {
                    // Validar ufrag/pwd
                    val ufrag = t0.ufrag?.takeIf { isValidUfragPwd(it) }
                    val pwd = t0.pwd?.takeIf { isValidUfragPwd(it) }
                    if (t0.ufrag != null && ufrag == null) Log.w("CallManager", "TRANSPORT_REPLACE invalid ufrag '${t0.ufrag}' (contains +/ or len<4) -> keeping base ufrag")
                    if (t0.pwd != null && pwd == null) Log.w("CallManager", "TRANSPORT_REPLACE invalid pwd len=${t0.pwd?.length} -> keeping base pwd")

                    var newSdp = lastSdp
                    // '.*' stops at the line end, so the CRLF is kept. Every matching line in
                    // every m= section gets the same new value.
                    if (ufrag != null) newSdp = Regex("a=ice-ufrag:.*").replace(newSdp, "a=ice-ufrag:$ufrag")
                    if (pwd != null) newSdp = Regex("a=ice-pwd:.*").replace(newSdp, "a=ice-pwd:$pwd")
                    // Only an existing sha-256 fingerprint line is rewritten. Other hash types are
                    // left as they were.
                    t0.fingerprint?.let { newSdp = Regex("a=fingerprint:sha-256 .*").replace(newSdp, "a=fingerprint:sha-256 $it") }
                    t0.setup?.let { newSdp = Regex("a=setup:.*").replace(newSdp, "a=setup:$it") }

                    Log.d(
                        "CallManager",
                        "TRANSPORT_REPLACE adjusting SDP preview: action=${iq.action} sdpLen=${newSdp.length}"
                    )

                    // Guard-rail: validar SDP antes de setRemoteDescription
                    if (newSdp.isBlank() || !newSdp.contains("m=")) {
                        Log.e("CallManager", "Invalid SDP after transport-replace: sdp=$newSdp")
                        return
                    }
                    lastRemoteSdp = newSdp
                    webRtcManager.setRemoteDescription(
                        newSdp,
                        SessionDescription.Type.OFFER,
                        onSuccess = { Log.d("CallManager", "WebRTC: Remote SDP replaced via transport-replace (ufrag/pwd only)") },
                        onError = { err -> Log.e("CallManager", "setRemoteDescription failed on TRANSPORT_REPLACE: $err") }
                    )
                }
            }

            JingleAction.TRANSPORT_INFO -> {
                // Incremental ICE candidates from remote
                iq.contents?.forEach { content ->
                    content.transport?.candidates?.forEach { candidate: IceCandidate ->
                        // Filtrar candidatos relay inválidos (rel-addr faltante o 0.0.0.0)
                        if (candidate.type == "relay" && (candidate.relAddr == null || candidate.relAddr == "0.0.0.0")) {
                            Log.w(
                                "CallManager",
                                "TRANSPORT_INFO filtered relay with rel-addr=${candidate.relAddr} ip=${candidate.ip}:${candidate.port} type=${candidate.type}"
                            )
                            return@forEach
                        }
                        val cand = buildCandidateSdp(candidate)
                        val rawMediaType = content.name
                        // Content names are mapped to media and then to a key. "0"/"audio"/"voice"
                        // become "0", and "1"/"video" become "1". Any other name passes through
                        // unchanged, for example "screen" stays "screen".
                        val mediaType = when (rawMediaType) {
                            "0" -> "audio"
                            "1" -> "video"
                            else -> content.name
                        }
                        if (content.name == "0" || content.name == "1") {
                            Log.d("CallManager", "TRANSPORT_INFO mapped content.name='${content.name}' -> mediaType='$mediaType'")
                        }
                        val mediaTypeNormalized = when (mediaType) {
                            "audio", "voice" -> "0"
                            "video" -> "1"
                            else -> mediaType
                        }
                        if (mediaTypeNormalized != mediaType) {
                            Log.d("CallManager", "TRANSPORT_INFO normalized mediaType '$mediaType' -> '$mediaTypeNormalized'")
                        }
                        // Only the video key gets m-line index 1. Everything else, including
                        // unknown names, goes to index 0.
                        val sdpMLineIndex = if (mediaTypeNormalized == "1" || mediaTypeNormalized == "video") 1 else 0
                        // Candidates are applied directly only after a remote description has been
                        // set, and are otherwise held in arrival order for the drain.
                        if (remoteSdpSet) {
                            webRtcManager.addIceCandidate(cand, mediaTypeNormalized, sdpMLineIndex)
                        } else {
                            // Buffer porque aún no tenemos descripción remota estable
                            pendingRemoteCandidates.add(Triple(mediaTypeNormalized, cand, sdpMLineIndex))
                        }
                    }
                }
            }

            JingleAction.SESSION_TERMINATE -> {
                // Any reason other than DECLINED, BUSY or TIMEOUT, including none, counts as a
                // remote hangup.
                val endReason = when (iq.reason) {
                    JingleReason.DECLINED -> CallEndReason.DECLINED
                    JingleReason.BUSY -> CallEndReason.BUSY
                    JingleReason.TIMEOUT -> CallEndReason.TIMEOUT
                    else -> CallEndReason.REMOTE_HANGUP
                }
                // Sonido de ocupado — si el peer rechazó con DECLINED o BUSY,
                // reproducir busy tone local
                if ((endReason == CallEndReason.DECLINED || endReason == CallEndReason.BUSY) &&
                    (_callState.value is CallState.Calling || _callState.value is CallState.Connecting)
                ) {
                    webRtcManager.playBusyTone()
                }

                // Cancelar cualquier timeout pendiente de propose/proceed
                proposeTimeoutJob?.cancel()
                timeoutJob?.cancel()
                awaitingProceed = false
                lastProposeId = null

                iq.sid?.let { jingleManager.removeSession(it) }
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                _callState.value = CallState.Ended(endReason)
                emitCallEndedEvent(endReason)

                // Armar cooldown para el peer
                val cooldownJid = currentJid ?: iq.from?.toString()
                armCooldown(cooldownJid)

                // Cleanup completo
                cleanup()
            }

            else -> {}
        }
    }

    /**
     * Any missing sid, sender or peer counts as not matching. Bare JIDs are compared, so another
     * resource of the same account still matches.
     */
    private fun isFromCurrentSession(iq: JingleIQ): Boolean {
        val session = currentSession ?: return false
        if (iq.sid == null || iq.sid != session.sessionId) return false
        val from = iq.from ?: return false
        val peer = session.peerJid ?: return false
        return from.asBareJid() == peer.asBareJid()
    }

}
