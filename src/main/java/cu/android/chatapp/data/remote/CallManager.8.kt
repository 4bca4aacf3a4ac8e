package cu.android.chatapp.data.remote

import android.content.Context
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.data.remote.webrtc.AutoDegradeController
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleReason
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallSample
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.repository.CallHistoryRepository
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.PeerConnection

@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager,
    private val mediaManager: MediaManager,
    private val jingleMessageManager: JingleMessageManager,
    private val callHistoryRepo: Lazy<CallHistoryRepository>,
    @ApplicationContext private val context: Context,
    private val _callState: MutableStateFlow<CallState>,
    val isMuted: StateFlow<Boolean>,
    val isSpeakerOn: StateFlow<Boolean>,
    private val autoDegrade: AutoDegradeController,
) {
    // Capabilities / state
    private var isInitialized = false


    // Current call context
    private var currentJid: String? = null
    private var currentSession: JingleSession? = null

    // Timeout jobs
    private var proposeTimeoutJob: Job? = null
    private var timeoutJob: Job? = null

    private var currentStartedAt: Long = 0L
    /**
     * Stays null until the call is answered.
     */
    private var currentAnsweredAt: Long? = null // null = no contestada

    /** Tracks whether we were in 'calling' state before proceed arrived. */
    private var wasCallingBeforeProceedFlag = false

    // XEP-0353 propose/accept fase
    private var awaitingProceed: Boolean = false
    private var lastProposeId: String? = null
    private var acceptPending: Boolean = false

    private var pendingPropose: JingleMessagePropose? = null
    private var callStartTime: Long = 0L

    // Last call info.
    internal var lastCallDuration: Int = 0
        private set
    internal var lastCallJid: String? = null
        private set

    internal var lastCallType: CallType? = null
        private set

    /** true = yo llamé (CALLER), false = me llamaron (CALLEE). Default true. */
    internal var lastCallIsCaller: Boolean = true
        private set
    internal var currentDirection: String? = null
    private var lastEmittedEndedKey: String? = null
    /**
     * Procesa un mensaje Jingle Message recibido.
     */
    fun handleIncomingJingleMessage(message: Message, action: String) {
        val fromJid = message.from?.toString()

        // "ringing" is folded into "ring". The propose branch below ignores "ring", so neither of
        // these changes state.
        val effectiveAction = if (action == "ringing") "ring" else action

        when (effectiveAction) {
            "accept" -> {
                val id = JingleMessageManager.getJingleId(message, "accept") ?: message.stanzaId
                // accept and proceed are handled the same way. Either one counts only while a
                // propose is outstanding and its id matches lastProposeId; the id falls back to
                // the stanza id.
                if (awaitingProceed && lastProposeId == id) {
                    // El peer llamado aceptó.
                    proposeTimeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    currentJid = fromJid
                    createAndOffer(context)
                }
            }

            "proceed" -> {
                val id = JingleMessageManager.getJingleId(message, "proceed") ?: message.stanzaId
                if (awaitingProceed && lastProposeId == id) {
                    proposeTimeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    currentJid = fromJid
                    createAndOffer(context)
                }
            }

            "reject" -> {
                val id = JingleMessageManager.getJingleId(message, "reject") ?: message.stanzaId
                if (awaitingProceed && lastProposeId == id) {
                    proposeTimeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    // Elapsed whole seconds since callStartTime, or 0 if it was never set. For
                    // example, 65,400 ms gives 65.
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.DECLINED
                    _callState.value = CallState.Ended(reason = reason)
                    emitCallEndedEvent(reason)
                    // Cooldown is keyed by the sender, falling back to currentJid when the message
                    // has no from.
                    armCooldown(fromJid ?: currentJid)
                    cleanup()
                } else if (awaitingProceed) {
                    // Id did not match: if this is for our current outgoing call,
                    // still terminate.
                    if (_callState.value is CallState.Calling && isSamePeer(fromJid)) {
                        proposeTimeoutJob?.cancel()
                        awaitingProceed = false
                        lastProposeId = null
                        lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                        val reason = CallEndReason.DECLINED
                        _callState.value = CallState.Ended(reason = reason)
                        emitCallEndedEvent(reason)
                        armCooldown(fromJid ?: currentJid)
                        cleanup()
                    }
                }
            }

            "retract" -> {
                val id = JingleMessageManager.getJingleId(message, "retract") ?: message.stanzaId
                // A retract during an outgoing propose is matched by peer and state only; the id
                // is not compared.
                if (awaitingProceed && _callState.value is CallState.Calling && isSamePeer(fromJid)) {
                    proposeTimeoutJob?.cancel()
                    timeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.REMOTE_HANGUP
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    armCooldown(fromJid ?: currentJid)
                    cleanup()
                    return
                }
                // For an incoming ring, a retract must carry the id of the stored propose to match
                // here. The next block is the same-peer fallback.
                if (_callState.value is CallState.Ringing && pendingPropose?.messageId == id) {
                    proposeTimeoutJob?.cancel()
                    timeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    lastCallDuration = 0
                    lastCallJid = fromJid
                    lastCallType = pendingPropose?.callType ?: CallType.AUDIO
                    lastCallIsCaller = false
                    val reason = CallEndReason.REMOTE_HANGUP
                    _callState.value = CallState.Ended(reason = reason)
                    emitCallEndedEvent(reason)
                    armCooldown(fromJid ?: currentJid)
                    cleanup()
                    return
                }
                if (_callState.value is CallState.Ringing && isSamePeer(fromJid)) {
                    // Retract from the currently ringing peer whose id did not
                    // match; cancel locally.
                    proposeTimeoutJob?.cancel()
                    timeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    lastCallDuration = 0
                    lastCallJid = fromJid
                    lastCallType = pendingPropose?.callType ?: CallType.AUDIO
                    lastCallIsCaller = false
                    val reason = CallEndReason.REMOTE_HANGUP
                    _callState.value = CallState.Ended(reason = reason)
                    emitCallEndedEvent(reason)
                    armCooldown(fromJid ?: currentJid)
                    cleanup()
                    return
                }
            }

            "finish" -> {
                val id = JingleMessageManager.getJingleId(message, "finish") ?: message.stanzaId
                val currentState = _callState.value
                if (awaitingProceed && currentState is CallState.Calling && isSamePeer(fromJid)) {
                    // el peer canceló mientras esperábamos proceed
                    proposeTimeoutJob?.cancel()
                    timeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.REMOTE_HANGUP
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    armCooldown(fromJid ?: currentJid)
                    cleanup()
                    return
                }
                // Only these states count as a live call. Any other state just clears timers and
                // arms cooldown.
                val inCall = currentState is CallState.Ringing
                        || currentState is CallState.Connecting
                        || currentState is CallState.Connected
                        || currentState is CallState.Calling
                if (!inCall) {
                    proposeTimeoutJob?.cancel()
                    timeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    armCooldown(fromJid ?: currentJid)
                    val pending = pendingPropose
                    // A finish that arrives while Idle with a stored propose is recorded as a
                    // missed incoming call with no duration.
                    if (currentState is CallState.Idle && pending != null) {
                        lastCallDuration = 0
                        lastCallJid = fromJid
                        lastCallType = pending.callType ?: CallType.AUDIO
                        lastCallIsCaller = false
                        val reason = CallEndReason.REMOTE_HANGUP
                        _callState.value = CallState.Ended(reason)
                        emitCallEndedEvent(reason)
                        cleanup()
                    }
                    return
                }
                // Cualquier otra finish: remoto colgó en una llamada en curso o ringing.
                proposeTimeoutJob?.cancel()
                timeoutJob?.cancel()
                awaitingProceed = false
                lastProposeId = null
                // An incoming call still ringing is recorded with zero duration and as callee.
                // Other states keep the elapsed time.
                if (currentState is CallState.Ringing) {
                    // Incoming call still ringing: record it with no duration.
                    lastCallDuration = 0
                    lastCallJid = fromJid
                    lastCallType = pendingPropose?.callType ?: CallType.AUDIO
                    lastCallIsCaller = false
                } else {
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                }
                val reason = CallEndReason.REMOTE_HANGUP
                _callState.value = CallState.Ended(reason = reason)
                emitCallEndedEvent(reason)
                armCooldown(fromJid ?: currentJid)
                cleanup()
            }

            "propose", "ring" -> {
                if (effectiveAction != "ring") {
                    val callType = readProposeCallType(message)
                    val messageId = JingleMessageManager.getJingleId(message, "propose")
                        ?: message.stanzaId ?: return
                    val fromJidNonNull = fromJid ?: return
                    // A propose from a peer in cooldown is answered with reject at once, before
                    // the busy check and before any state is touched.
                    if (isInCooldown(fromJidNonNull)) {
                        jingleMessageManager.sendSimpleAction(fromJidNonNull, "reject", messageId)
                        return
                    }
                    // While any call is in progress, a new propose is rejected and the current
                    // call is left untouched.
                    if (_callState.value !is CallState.Idle) {
                        // Ya en llamada -> rechazar
                        jingleMessageManager.sendSimpleAction(fromJidNonNull, "reject", messageId)
                        return
                    }
                    // Guardar contexto de propose entrante
                    pendingPropose = JingleMessagePropose(fromJidNonNull, callType, messageId)
                    currentJid = fromJidNonNull
                    lastCallJid = fromJidNonNull
                    lastCallType = callType
                    // The empty session id marks this Ringing state as pre-session. rejectCall
                    // checks for it and answers with a reject message instead of a
                    // session-terminate IQ.
                    val proposeSessionId = ""
                    currentStartedAt = System.currentTimeMillis()
                    val ringTimeMillis = currentStartedAt
                    lastEmittedEndedKey = null
                    // callStartTime is set to the ring time, so any later duration computed from
                    // it includes the ringing period.
                    callStartTime = ringTimeMillis
                    currentAnsweredAt = null
                    currentDirection = "INCOMING"
                    wasCallingBeforeProceedFlag = false
                    // Enable video according to the call type before showing UI
                    webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)

                    lastCallJid = fromJidNonNull
                    lastCallType = callType ?: CallType.AUDIO
                    lastCallIsCaller = false
                    _callState.value = CallState.Ringing(from = fromJidNonNull, sessionId = proposeSessionId, callType = callType)
                    // The timeout is keyed by the same empty session id as the Ringing state.
                    startTimeout(proposeSessionId)
                }
            }
        }
    }

    /**
     * Inicializa el gestor de llamadas.
     * Configura callbacks y prepara el sistema.
     */
    fun initialize(context: Context) {
        // Forces the lazy history repository to be created now. A failure here is ignored so that
        // initialization still goes on.
        try { callHistoryRepo.get() } catch (e: Exception) {
        }
        // Initialization is skipped only when the EGL context already exists. Otherwise WebRTC is
        // set up again and every callback is registered again.
        if (isInitialized && mediaManager.eglBaseContext != null) return
        isInitialized = true

        webRtcManager.initialize(context)

        // Configurar callbacks de WebRTC
        webRtcManager.setOnIceCandidate { sessionId, sdpMid, sdpMLineIndex, candidate ->
            // Trickle ICE: enviar transport-info si hay sesión activa con sessionId real
            if (sessionId.isNotEmpty() && currentJid != null && _callState.value !is CallState.Calling) {
                jingleManager.sendIceCandidates(
                    sessionId,
                    currentJid!!,
                    candidate,
                    sdpMid,
                    sdpMLineIndex
                )
            }
        }

        webRtcManager.setOnIceConnectionChange { sessionId, state ->
            if (currentSession?.id == sessionId) {
                when (state) {
                    PeerConnection.IceConnectionState.CONNECTED -> {
                        timeoutJob?.cancel()
                        stopRinging()
                        _callState.value = CallState.Connected(
                            sessionId = sessionId,
                            isMuted = isMuted.value,
                            isSpeakerOn = isSpeakerOn.value
                        )
                    }
                    // DISCONNECTED is treated like FAILED: the call ends at once with ERROR.
                    PeerConnection.IceConnectionState.FAILED,
                    PeerConnection.IceConnectionState.DISCONNECTED -> {
                        stopRinging()
                        val reason = CallEndReason.ERROR
                        _callState.value = CallState.Ended(reason = reason)
                        emitCallEndedEvent(reason)
                        cleanup()
                        // These are reset after cleanup, so an ICE failure does not leave a
                        // duration behind.
                        callStartTime = 0L
                        lastCallDuration = 0
                    }
                    else -> {}
                }
            }
        }

        // Configurar callback de SDP local
        webRtcManager.setOnLocalSdpReady { sessionId, sdp, fingerprint, fpHash, iceUfrag, icePwd, setup ->
            if (sessionId.isEmpty()) {
                // Callee answer deferred until per-candidate trickle session-info finishes.
                jingleManager.completeDeferredAccept(sdp, fingerprint, fpHash, iceUfrag, icePwd, setup)
            } else {
                jingleManager.sendTransportInfo(sessionId, currentJid, sdp, fingerprint, fpHash, iceUfrag, icePwd, setup)
            }
        }
        webRtcManager.setOnRemoteStreamAdded { trackType ->
        }

        // An error sending to the current peer drops the propose and goes back to Idle. No ended
        // event is emitted.
        jingleMessageManager.setOnJingleMessageError { to, jingleId, error ->
            if (currentJid == to) {
                proposeTimeoutJob?.cancel()
                awaitingProceed = false
                lastProposeId = null
                resetState()
            }
        }
    }

    /** True when the current call session is VIDEO. */
    fun isCurrentCallVideo(): Boolean = currentSession?.callType == CallType.VIDEO

    fun onQualitySample(sample: CallSample, nowMs: Long): Boolean = false

    /** Refresh the available audio routes. */
    fun refreshAudioRoutes() = webRtcManager.refreshAudioRoutes()

    /**
     * Rechaza una llamada entrante.
     */
    fun rejectCall() {
        // This does nothing unless the state is Ringing.
        val ringing = (_callState.value as? CallState.Ringing) ?: return
        // Case A: pre-session-init ring — remote sent propose, we haven't called accept() yet.
        // Send a Jingle reject stanza directly using the stored propose context.
        if (ringing.sessionId.isNullOrEmpty() && pendingPropose != null) {
            val peer = currentJid ?: return
            val propose = pendingPropose ?: return
            val messageId = propose.messageId ?: return
            jingleMessageManager.sendSimpleAction(peer, "reject", messageId)
            jingleManager.clearIncomingSession()
            pendingPropose = null
            acceptPending = false  // niente sesión
            lastCallDuration = 0
            lastCallJid = peer
            lastCallType = ringing.callType
            val reason = CallEndReason.DECLINED
            _callState.value = CallState.Ended(reason)
            emitCallEndedEvent(reason)
            armCooldown(peer)
            cleanup()
            return
        }
        // Case B: post-session-init ring — standard cleanup path.
        val sid = ringing.sessionId
        val iq = JingleIQ().apply {
            type = IQ.Type.set
            action = JingleAction.SESSION_TERMINATE
            this.sid = sid
            reason = JingleReason.DECLINE
        }

        try {
            // If currentJid is null or not a valid JID, the exception is swallowed and the IQ is
            // sent without a recipient.
            iq.to = JidCreate.from(currentJid!!)
        } catch (e: Exception) {
        }
        jingleManager.sendJingleIQ(iq)
        // The session is removed only after the terminate IQ has been handed off.
        jingleManager.removeSession(sid)
        jingleManager.clearIncomingSession()

        pendingPropose = null
        acceptPending = false

        lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
        val reason = CallEndReason.DECLINED
        _callState.value = CallState.Ended(reason)
        emitCallEndedEvent(reason)
        // Cooldown is armed before cleanup and uses the current peer.
        armCooldown(currentJid)
        cleanup()
    }

    fun resetDegradedAudio() {
        autoDegrade.reset()
        // Turns audio-only mode back off along with resetting the controller.
        mediaManager.setAudioOnly(false)
    }

    fun resetState() {
        _callState.value = CallState.Idle
    }

    fun setSpeakerOn(enabled: Boolean) {
        // Audio calls use the plain speaker toggle. Video calls pick an explicit route and fall
        // back to the toggle if that route cannot be set.
        if (!isCurrentCallVideo()) {
            webRtcManager.setSpeakerOn(enabled)
            return
        }
        val route = if (enabled) AudioRoute.SPEAKER else AudioRoute.EARPIECE
        if (!webRtcManager.setAudioRoute(route)) {
            // Fallback when routing to the chosen device fails.
            webRtcManager.setSpeakerOn(enabled)
        }
    }

    fun setVideoCallEnabled(enabled: Boolean) {
        webRtcManager.setVideoCallEnabled(enabled)
    }

    /** Select an explicit audio route. */
    fun selectAudioRoute(route: AudioRoute): Boolean = webRtcManager.setAudioRoute(route)

    /** Send a DTMF tone. */
    fun sendDtmf(digit: Char): Boolean = webRtcManager.sendDtmf(digit)
}
