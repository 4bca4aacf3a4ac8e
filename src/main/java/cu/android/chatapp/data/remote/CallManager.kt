/*
 * Runs one audio or video call at a time by tying a WebRTC peer connection to XMPP signalling.
 * Jingle Message stanzas decide whether a call happens, and Jingle IQs carry the SDP offer, the
 * answer and the ICE candidates. An outgoing call goes startCall, a matching proceed or accept,
 * createAndOffer, onLocalSdpReady sending session-initiate, then the peer's session-accept applied
 * as the answer. An incoming call goes from propose or session-initiate to Ringing, then
 * acceptCall, then the local answer sent as session-accept. Per-call state sits in mutable fields;
 * most endings set Ended, call emitCallEndedEvent, often arm a per-peer cooldown, and then run
 * cleanup, in that order.
 */
package cu.android.chatapp.data.remote

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Log
import androidx.core.content.ContextCompat
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.data.remote.webrtc.AutoDegradeController
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager
import cu.android.chatapp.data.remote.xmpp.jingle.IceCandidate
import cu.android.chatapp.data.remote.xmpp.jingle.JingleAction
import cu.android.chatapp.data.remote.xmpp.jingle.JingleContent
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleReason
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSdpMapper
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSessionState
import cu.android.chatapp.data.remote.xmpp.jingle.JingleTransport
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallSample
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.model.ConnectionState
import cu.android.chatapp.domain.model.bareJid
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.util.CommonHelpers
import cu.android.chatapp.util.bareJid
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.EglBase
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * One instance serves the whole app. Its per-call fields are plain vars touched from WebRTC
 * callbacks, XMPP handlers and coroutines launched on scope. Only the candidate queue is
 * synchronized, so any new caller has to keep the existing call order in mind.
 */
@Singleton
class CallManager @Inject constructor(
    private val jingleManager: JingleManager,
    private val webRtcManager: WebRtcManager,
    private val mediaManager: MediaManager,
    private val xmppConnectionManager: XmppConnectionManager,
    private val jingleMessageManager: JingleMessageManager,
    private val extdiscoManager: ExtdiscoManager,
    private val callHistoryRepo: Lazy<CallHistoryRepository>,
    private val appScope: CoroutineScope,

    @ApplicationContext
    private val context: Context
) {
    companion object {
        private const val TAG = "CallManager"
    }


    /**
     * Shares appScope's context, including its Job, so cancelling appScope also cancels every
     * watchdog, timer and setup coroutine launched here. The added handler logs the uncaught
     * coroutine exceptions that reach it.
     */
    private val scope = CoroutineScope(
        appScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            Log.e("CallManager", "Uncaught exception in call scope", throwable)
        }
    )

    /** ICE ufrag/pwd format: 4 to 256 base64 characters, no padding. */
    private val ufragPwdRegex = Regex("^[a-zA-Z0-9+/]{4,256}$")

    /**
     * Call phase seen by the UI. Outgoing calls go from Calling to Connected, and incoming ones
     * from Ringing to Connecting to Connected. Every ending sets Ended. Only resetState moves the
     * state back to Idle, and cleanup leaves this value alone.
     */
    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    val callState: StateFlow<CallState> = _callState.asStateFlow()

    /**
     * Peer JID that IQs and stanzas are addressed to. startCall stores the canonical JID, and a
     * proceed or accept replaces it with the sender's JID. Incoming calls take the propose or
     * session-initiate sender. cleanup sets it to null, so the cooldown must be armed before
     * cleanup.
     */
    private var currentJid: String? = null
    /**
     * Jingle session of the current call. For outgoing calls its id is the propose id, so the
     * peer's Jingle IQs must carry that id to pass isFromCurrentSession. endCall does nothing
     * while this is null.
     */
    private var currentSession: JingleSession? = null
    /**
     * The received session-initiate, kept until cleanup. acceptCall turns its contents into the
     * remote offer, and onLocalSdpReady reads it again to merge the peer's codecs and content
     * names into the session-accept.
     */
    private var pendingIncomingIq: JingleIQ? = null
    /**
     * 30-second no-answer watchdog armed by startTimeout; arming it again cancels the previous
     * one.
     */
    private var timeoutJob: Job? = null
    private var isInitialized = false
    /**
     * Either "OUTGOING" or "INCOMING". It is copied into CallEnded as the direction and set back
     * to "OUTGOING" by cleanup.
     */
    private var currentDirection: String = "OUTGOING"
    /**
     * Set to true only by startCall once a propose goes out, and to false by the incoming and
     * failed-precondition paths. emitCallEndedEvent passes it as the isError field, and cleanup
     * resets it, so the event must be emitted first.
     */
    private var wasCallingBeforeProceedFlag: Boolean = false
    // Candidatos remotos recibidos antes del SDP remoto. Se drenan al aplicar el SDP.
    private val pendingRemoteCandidates =
        java.util.Collections.synchronizedList(mutableListOf<Triple<String, String, Int>>())

    /**
     * 45-second watchdog from startCall that waits for proceed or accept. The stanza handlers
     * cancel it once a reply settles the propose.
     */
    private var proposeTimeoutJob: Job? = null
    /**
     * Allows a single ICE restart. DISCONNECTED while Connected, or the first FAILED, sets it and
     * restarts ICE; a later failure ends the call. While it is true, a local OFFER is sent as
     * transport-replace instead of session-initiate. Reaching CONNECTED clears it.
     */
    private var restartAttempted = false
    private var iceRetryJob: Job? = null
    /**
     * Attempt count handed to IceRetryController when FAILED ends the call. CONNECTED and cleanup
     * set it back to 0.
     */
    private var iceRetryAttempts: Int = 0
    /**
     * Millisecond time the call began: when the propose was sent, at the first ring, or when an
     * incoming call was accepted; it is not the answer time. Each lastCallDuration computed here
     * is whole seconds since this value, or 0 while it is 0.
     */
    private var callStartTime: Long = 0L
    /**
     * Gate for trickled remote candidates. While it is false, TRANSPORT_INFO queues them in
     * pendingRemoteCandidates; flushPendingCandidates sets it and drains the queue.
     */
    private var remoteSdpSet = false
    /**
     * Last remote SDP handed to setRemoteDescription. TRANSPORT_REPLACE patches ICE and DTLS lines
     * into a copy of it and does nothing while it is null.
     */
    private var lastRemoteSdp: String? = null
    /**
     * Id of our outgoing propose. Reject, proceed and accept replies, and propose error replies,
     * are matched against it.
     */
    private var lastProposeId: String? = null
    /**
     * Incoming propose still waiting for its session-initiate. While Ringing has an empty session
     * id, rejectCall, acceptCall and startTimeout take the sender and message id from here.
     */
    private var pendingPropose: JingleMessagePropose? = null
    /**
     * True from sending our propose until a matching reply, a watchdog or an ending clears it.
     * Several handlers act only while it holds.
     */
    private var awaitingProceed: Boolean = false
    /**
     * Set when the user accepts during the propose phase. The session-initiate handler then lets
     * the initiate past the busy check and calls acceptCall itself.
     */
    private var acceptPending: Boolean = false

    /**
     * ICE credentials of the latest local SDP, written by onLocalSdpReady. onIceCandidate drops
     * candidates while localUfrag is null, and transport-replace fills missing values from both.
     */
    private var localUfrag: String? = null
    private var localPwd: String? = null

    /**
     * Seconds shown while connected. startTimer counts them up from zero, and cleanup sets them
     * back to 0.
     */
    private val _elapsedSeconds = MutableStateFlow(0)
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds.asStateFlow()

    /**
     * These six flows are webRtcManager's own flows, passed through unchanged.
     */
    val isMuted: StateFlow<Boolean> = webRtcManager.isMuted
    val isSpeakerOn: StateFlow<Boolean> = webRtcManager.isSpeakerOn
    val availableAudioRoutes: StateFlow<Set<AudioRoute>> = webRtcManager.availableAudioRoutes
    val audioRoute: StateFlow<AudioRoute> = webRtcManager.audioRoute
    val remoteVideoTrack: StateFlow<VideoTrack?> = webRtcManager.remoteVideoTrack
    val localVideoTrack: StateFlow<VideoTrack?> = webRtcManager.localVideoTrack

    /**
     * Up to 64 events are buffered beyond subscribers, so emit in emitCallEndedEvent does not wait
     * on slow collectors until the buffer is full.
     */
    private val _callEvents = MutableSharedFlow<CallEvent>(extraBufferCapacity = 64)
    val callEvents: SharedFlow<CallEvent> = _callEvents.asSharedFlow()

    /** Only the CallEnded events, for the chat screens that post the call record. */
    val onCallEnded: Flow<CallEvent.CallEnded> = callEvents.filterIsInstance<CallEvent.CallEnded>()

    /**
     * Start time of the current call in milliseconds, or 0 when none was recorded. Together with
     * the bare JID it forms the dedupe key of emitCallEndedEvent.
     */
    private var currentStartedAt: Long = 0L
    /**
     * Time of the first CONNECTED or COMPLETED. The reported duration runs from here and is 0 when
     * the call was never answered. cleanup does not clear it; each new call sets it to null.
     */
    private var currentAnsweredAt: Long? = null

    /**
     * The lastCall fields hold a snapshot of the latest call for CallEnded and getLastCallInfo.
     * cleanup leaves them alone, so they outlive the call.
     */
    private var lastCallType: CallType = CallType.AUDIO

    private var lastCallIsCaller: Boolean = false

    private var lastCallJid: String? = null

    private var lastCallDuration: Int = 0
    /**
     * Dedupe key of the last emitted CallEnded. It is set to null whenever a new call starts, so
     * that call's own ending can be emitted.
     */
    private var lastEmittedEndedKey: String? = null

    // ICE servers saved by createAndOffer
    private var currentIceServers: List<PeerConnection.IceServer> = emptyList()
    /**
     * Whether the TURN-only fallback already ran for the current ICE attempt. It is reset by
     * CONNECTED, COMPLETED, cleanup and each new ICE server fetch.
     */
    private var relayFallbackApplied: Boolean = false
    private var relayFallbackJob: Job? = null

    private val autoDegrade = AutoDegradeController()

    // Cooldown per bare JID after a terminate.
    private val TERMINATE_COOLDOWN_MS = 5000L
    // Timeout: if no PROCEED within this window, end as TIMEOUT
    private val PROPOSE_TIMEOUT_MS = 45_000L
    /**
     * Only one peer is remembered: arming the cooldown for another bare JID replaces the previous
     * one.
     */
    private var lastTerminateBareJid: String? = null
    private var lastTerminateTimeMs: Long = 0L

    // Timer that refreshes the extdisco credentials before they expire.
    private var credentialRefreshJob: Job? = null

    // Timer del contador de duración.
    private var timerJob: Job? = null

    // Anti-loop cooldown for incoming calls
    private var lastIncomingCallData: Pair<String, Long>? = null

    // Anti-loop cooldown for outgoing calls
    private var lastOutgoingCallData: Pair<String, Long>? = null

    /**
     * Datos del último Call Summary de un contacto: duración en segundos y si
     * fue video.
     */
    data class CallSummaryInfo(
        val durationSeconds: Int,
        val isVideo: Boolean,
        /** true si el resultado fue una no-contestada (ambas partes) */
        val isMissed: Boolean = false
    )

    // JID del contacto con quien se inició la llamada
    private var callTargetJid: String = ""

    // Contexto EGL de WebRtcManager para inicializar los renderers de video
    val eglContext: EglBase.Context? get() = webRtcManager.getEglContext()

    // Arms the credential refresh timer; a timer already armed is cancelled first.
    // millisUntilCredentialRefresh() returns null when there is nothing to schedule.
    private fun armCredentialRefresh() {
        // Cancelling first keeps a single refresh timer. It is armed each time ICE reaches
        // CONNECTED or COMPLETED and cancelled by cleanup.
        credentialRefreshJob?.cancel()
        credentialRefreshJob = scope.launch {
            val delayMs = extdiscoManager.millisUntilCredentialRefresh()
                ?: return@launch
            // A zero or negative delay means the credentials are already due, so the refresh runs
            // at once.
            if (delayMs > 0L) delay(delayMs)
            try { extdiscoManager.ensureFreshIceServers() } catch (_: Exception) {
                // refresh failure is not fatal
            }
        }
    }

    /** Arms the terminate cooldown for the bare JID of [jid]. */
    private fun armCooldown(jid: String?) {
        val bare = jid.bareJid() ?: return
        lastTerminateBareJid = bare
        lastTerminateTimeMs = System.currentTimeMillis()
    }

    /** Clears the cooldown if it was armed for the bare JID of [jid]. */
    private fun clearCooldownIfManual(jid: String) {
        // Clears only a cooldown armed for this same bare JID, so a call started by the user never
        // erases another peer's cooldown.
        val bare = jid.bareJid() ?: return
        if (bare == lastTerminateBareJid) {
            lastTerminateBareJid = null
            lastTerminateTimeMs = 0L
        }
    }

    /**
     * Serializes a Jingle ICE candidate into an SDP candidate line.
     */
    private fun buildCandidateSdp(c: IceCandidate): String {
        val sb = StringBuilder("candidate:")
        sb.append(c.foundation).append(" ")
        sb.append(c.component).append(" ")
        sb.append(c.protocol).append(" ")
        sb.append(c.priority).append(" ")
        sb.append(c.ip).append(" ")
        sb.append(c.port).append(" typ ").append(c.type)
        // raddr/rport only when a usable related address is known
        if (c.relAddr != null && c.relAddr != "0.0.0.0") {
            // A missing relPort is written as 0. The TRANSPORT_INFO branch, the only caller here,
            // already drops relay candidates without a usable rel-addr, so the relay warnings in
            // this method do not fire from it.
            sb.append(" raddr ").append(c.relAddr).append(" rport ").append(c.relPort ?: 0)
        } else if (c.type == "relay") {
            android.util.Log.w("CallManager", "buildCandidateSdp: relay without valid rel-addr (relAddr=${c.relAddr}) -> omitting raddr/rport")
        }
        if (c.tcptype != null) sb.append(" tcptype ").append(c.tcptype)
        sb.append(" generation ").append(c.generation)
        // Network id 0 counts as absent and is left out of the line.
        if (c.network != 0) sb.append(" network-id ").append(c.network)
        if (c.relAddr == null && c.type == "relay") {
            android.util.Log.w("CallManager", "buildCandidateSdp: relay without rel-addr, may break eturnal restricted=true candidate=${c.foundation}")
        }
        return sb.toString()
    }

    /**
     * Resets all per-call state and releases the WebRTC resources.
     */
    private fun cleanup() {
        // Releases per-call resources and fields but leaves _callState, the lastCall snapshot,
        // currentStartedAt, currentAnsweredAt and the cooldown alone. Callers therefore set Ended
        // and emit CallEnded first, because emitCallEndedEvent still reads currentDirection and
        // wasCallingBeforeProceedFlag, which are reset below.
        stopTimer()
        _elapsedSeconds.value = 0
        timeoutJob?.cancel()
        timeoutJob = null
        proposeTimeoutJob?.cancel()
        proposeTimeoutJob = null
        relayFallbackJob?.cancel()
        relayFallbackJob = null
        relayFallbackApplied = false
        iceRetryJob?.cancel()
        iceRetryJob = null
        iceRetryAttempts = 0
        credentialRefreshJob?.cancel()
        credentialRefreshJob = null
        localUfrag = null
        localPwd = null
        awaitingProceed = false
        lastProposeId = null
        pendingPropose = null
        acceptPending = false
        // The peer connection is closed first. While renderers are still attached,
        // mediaManager.dispose is skipped in this cleanup.
        webRtcManager.close()
        if (webRtcManager.hasPendingRenderers()) {
            // Renderers are still attached: the media manager is not disposed here.
            android.util.Log.w("CallManager", "cleanup deferred mediaManager.dispose: pending renderers remain")
        } else {
            try { mediaManager.dispose() }
            catch (e: Exception) { android.util.Log.w("CallManager", "mediaManager.dispose failed in cleanup", e) }
        }
        // With the session and JID cleared, later WebRTC callbacks for this call stop at the
        // session checks in onIceCandidate and onLocalSdpReady.
        currentSession = null
        currentJid = null
        pendingIncomingIq = null
        remoteSdpSet = false
        lastRemoteSdp = null
        // Emptying the queue and resetting remoteSdpSet makes the next call buffer candidates
        // again until its own remote SDP is applied.
        pendingRemoteCandidates.clear()
        currentDirection = "OUTGOING"
        wasCallingBeforeProceedFlag = false
    }

    /**
     * Caller-side setup, run once a proceed or accept matches our propose. It gathers ICE servers,
     * starts audio and ringback, creates the peer connection with local tracks, and asks for an
     * offer. The offer comes back through onLocalSdpReady and is sent as session-initiate. Each
     * failure below retracts the propose and ends the call.
     */
    private fun createAndOffer(context: Context) {
        scope.launch {
            // Fetch the extdisco ICE servers for the user's domain (5s timeout) before building the peer connection.
            val userDomain = xmppConnectionManager.getUserDomain()
                ?: xmppConnectionManager.getUserJid()?.substringAfter('@')
                    ?.substringBefore('/')
                    ?.substringBefore(' ')
                    ?.ifEmpty { null }
            val iceServers = if (userDomain != null) {
                try {
                    extdiscoManager.fetchIfNeededBlocking(userDomain, 5_000L)
                } catch (e: Exception) {
                    // fall back to the cached ICE servers
                    extdiscoManager.getIceServers()
                }
            } else {
                extdiscoManager.getIceServers()
            }
            // Refresh the credentials if needed; failure is not fatal.
            try { extdiscoManager.ensureFreshIceServers() } catch (_: Exception) {
            }
            // Kept for the relay fallback in onIceConnectionChange, which later narrows this list
            // to TURN entries. The fallback flag and job are reset because this is a new ICE
            // setup.
            currentIceServers = iceServers
            relayFallbackApplied = false
            relayFallbackJob?.cancel()
            relayFallbackJob = null
            // Servers with a turn:/turns: URL provide relay candidates.
            val turnCount = iceServers.count { it.urls.any { u -> u.startsWith("turn:", ignoreCase = true) || u.startsWith("turns:", ignoreCase = true) } }
            // Only a warning; the call goes on with STUN-only servers.
            if (turnCount == 0) android.util.Log.w("CallManager", "ICE WARNING: no TURN relay after extdisco fetch (STUN-only) - CHECKING may be eternal behind symmetric NAT; will rely on RELAY fallback after 12s if TURN becomes available")
            // The audio session is started before forceVideoSpeaker and the ringback. The ringback
            // is stopped through stopTone once ICE reaches CONNECTED or COMPLETED.
            webRtcManager.startAudioSession()
            // Video calls start on the speaker.
            if (currentSession?.callType == CallType.VIDEO) {
                forceVideoSpeaker()
            }
            webRtcManager.startRingback()
            // A false result means no peer connection exists. The propose is retracted by session
            // id, which equals the propose id for calls from startCall.
            val pcCreated = webRtcManager.createPeerConnection(context, iceServers)
            if (!pcCreated) {
                // Example: callStartTime 5_000 and now 17_900 give (12_900 / 1000).toInt() = 12
                // seconds. emitCallEndedEvent then replaces this with the seconds since the
                // answer.
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                currentSession?.let { jingleMessageManager.sendSimpleAction(it.peerJid.toString(), "retract", it.sessionId) }
                _callState.value = CallState.Ended(CallEndReason.ERROR)
                emitCallEndedEvent(CallEndReason.ERROR)
                cleanup()
                return@launch
            }
            // A missing RECORD_AUDIO/CAMERA permission ends the call.
            val isVideo = currentSession?.callType == CallType.VIDEO
            // A SecurityException from the camera or microphone ends the call as NO_PERMISSION
            // instead of offering without media.
            try {
                webRtcManager.addLocalTracks(context, isVideo)
            } catch (e: SecurityException) {
                android.util.Log.e("CallManager", "createAndOffer SecurityException creating video track", e)
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                currentSession?.let { jingleMessageManager.sendSimpleAction(it.peerJid.toString(), "retract", it.sessionId) }
                _callState.value = CallState.Ended(CallEndReason.NO_PERMISSION)
                emitCallEndedEvent(CallEndReason.NO_PERMISSION)
                cleanup()
                return@launch
            }
            // Video requested but no local video track: fail the call.
            if (isVideo && webRtcManager.getLocalVideoTrack() == null) {
                android.util.Log.e("CallManager", "createAndOffer: video track null after addLocalTracks (eglBase null / no camera / capture failed) – failing call visibly")
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                currentSession?.let { jingleMessageManager.sendSimpleAction(it.peerJid.toString(), "retract", it.sessionId) }
                _callState.value = CallState.Ended(CallEndReason.ERROR)
                emitCallEndedEvent(CallEndReason.ERROR)
                cleanup()
                return@launch
            }
            // The offer is delivered asynchronously to safeOnLocalSdpReady, which initialize
            // registered.
            webRtcManager.createOffer()
        }
    }

    /**
     * Emite el evento CallEnded con startedAt si existe (si no, con la hora actual), incluyendo la duración.
     * Evita emisiones duplicadas usando como clave bareJid(lastCallJid) | startedAt
     */
    private fun emitCallEndedEvent(reason: CallEndReason) {
        // Without lastCallJid nothing is emitted. The startedAt == 0 branch skips the dedupe key
        // and reports the end time as the start time. The other branch emits once per bare JID and
        // start time.
        val jid = lastCallJid ?: return
        val now = System.currentTimeMillis()
        val startedAt = currentStartedAt
        if (startedAt == 0L) {
            val wasEstablished = reason == CallEndReason.LOCAL_HANGUP || reason == CallEndReason.REMOTE_HANGUP
            val isOutgoing = lastCallIsCaller
            val capturedAnsweredAt = currentAnsweredAt
            val endedAtMs = now
            val direction = currentDirection
            val isVideo = lastCallType == CallType.VIDEO
            val isError = wasCallingBeforeProceedFlag
            // Duration counts from the answer, not the ring. Answered at 10_000 ms and ended at
            // 75_500 ms gives 65 seconds; a call never answered gives 0; a clock that went
            // backwards is clamped to 0 by maxOf.
            val durationSec = if (capturedAnsweredAt != null) maxOf(0, ((endedAtMs - capturedAnsweredAt) / 1000).toInt()) else 0
            // Persist the final duration
            lastCallDuration = durationSec
            scope.launch { _callEvents.emit(CallEvent.CallEnded(jid, lastCallType, durationSec, wasEstablished, isOutgoing, endedAtMs, capturedAnsweredAt, endedAtMs, direction, reason, isVideo, isError)) }
            return
        }
        val bare = bareJid(jid) ?: jid
        val key = "$bare|$startedAt"
        if (lastEmittedEndedKey == key) return
        lastEmittedEndedKey = key
        val wasEstablished = reason == CallEndReason.LOCAL_HANGUP || reason == CallEndReason.REMOTE_HANGUP
        val isOutgoing = lastCallIsCaller
        val capturedAnsweredAt = currentAnsweredAt
        val endedAtMs = now
        val direction = currentDirection
        val isVideo = lastCallType == CallType.VIDEO
        val isError = wasCallingBeforeProceedFlag
        val durationSec = if (capturedAnsweredAt != null) maxOf(0, ((endedAtMs - capturedAnsweredAt) / 1000).toInt()) else 0
        // Persist the final duration
        lastCallDuration = durationSec
        // Launched so callers never suspend. This branch reports startedAt as the start, while the
        // branch above reports endedAtMs.
        scope.launch { _callEvents.emit(CallEvent.CallEnded(jid, lastCallType, durationSec, wasEstablished, isOutgoing, startedAt, capturedAnsweredAt, endedAtMs, direction, reason, isVideo, isError)) }
    }



    // Marca el SDP remoto como aplicado y añade los candidatos ICE que estaban en cola
    private fun flushPendingCandidates() {
        // remoteSdpSet is set before the drain, so a candidate arriving meanwhile goes straight to
        // WebRTC instead of into a queue that is not drained again.
        remoteSdpSet = true
        // The queue is copied and cleared under its lock, so the same candidates are never added twice.
        val drain = synchronized(pendingRemoteCandidates) {
            ArrayList(pendingRemoteCandidates).also { pendingRemoteCandidates.clear() }
        }
        // Each queued triple is (sdpMid, candidate line, m-line index), the layout TRANSPORT_INFO
        // uses when it queues.
        drain.forEach { (sdpMid, sdp, idx) ->
            webRtcManager.addIceCandidate(sdp, sdpMid, idx)
        }
    }

    /**
     * Acts only on video calls. When selecting the SPEAKER route returns false, the plain
     * speakerphone switch is used instead.
     */
    private fun forceVideoSpeaker() {
        if (isCurrentCallVideo() && !webRtcManager.setAudioRoute(AudioRoute.SPEAKER)) {
            webRtcManager.setSpeakerOn(true)
        }
    }

    private fun onSessionAcceptRemoteSdpSet() {
        flushPendingCandidates()
    }

    /**
     * On a failed apply the queue is emptied while remoteSdpSet stays false, so later candidates
     * queue up again for the next description.
     */
    private fun onSessionAcceptRemoteSdpFailed(error: String) {
        Log.e("CallManager", "SESSION_ACCEPT setRemoteDescription failed: $error (P0-4) - clearing pending candidates")
        pendingRemoteCandidates.clear()
    }

    /**
     * A remote offer arrived during the call. After it applies, queued candidates are flushed and
     * an answer is requested, which onLocalSdpReady sends as session-accept.
     */
    private fun onSessionInfoOfferSet() {
        flushPendingCandidates()
        webRtcManager.createAnswer()
    }

    private fun onSessionInfoOfferFailed(error: String) {
        Log.e("CallManager", "SESSION_INFO setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
        pendingRemoteCandidates.clear()
    }

    /**
     * Same sequence as onSessionInfoOfferSet, used after TRANSPORT_REPLACE patched and re-applied
     * the remote SDP.
     */
    private fun onTransportReplaceOfferSet() {
        flushPendingCandidates()
        webRtcManager.createAnswer()
    }

    private fun onTransportReplaceOfferFailed(error: String) {
        Log.e("CallManager", "TRANSPORT_REPLACE setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
        pendingRemoteCandidates.clear()
    }

    /**
     * Handles an error reply to one of our Jingle Message stanzas. Only an error to our own
     * pending propose while Calling ends the call, as UNAVAILABLE; any other error is logged and
     * ignored. The id comes from the Jingle element, or from the stanza id when that is missing.
     */
    private fun handleOutgoingJingleError(message: org.jivesoftware.smack.packet.Message, action: String) {
        val jid = JingleMessageManager.getJingleId(message, action) ?: message.stanzaId

        if (action == "propose" && _callState.value is CallState.Calling && awaitingProceed && jid == lastProposeId) {
            proposeTimeoutJob?.cancel()
            awaitingProceed = false
            lastProposeId = null
            lastCallDuration = if (callStartTime > 0L) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            val reason = CallEndReason.UNAVAILABLE
            _callState.value = CallState.Ended(reason)
            emitCallEndedEvent(reason)
            // The cooldown goes to the error's sender, or to currentJid when the stanza has no
            // from.
            val remoteJid = message.from?.toString() ?: currentJid
            armCooldown(remoteJid)
            cleanup()
            return
        }

        Log.w("CallManager", "Jingle message error (ignored): action=$action id=$jid stanzaId=${message.stanzaId}")
    }

    /**
     * These wrappers catch and log any exception from the handlers, so a failure in call logic
     * does not propagate into the WebRTC or XMPP code that invoked the callback.
     */
    private fun safeOnIceCandidate(candidate: org.webrtc.IceCandidate) {
        try {
            onIceCandidate(candidate)
        } catch (e: Exception) {
            Log.w("CallManager", "onIceCandidate failed", e)
        }
    }

    private fun safeOnIceConnectionChange(state: PeerConnection.IceConnectionState) {
        try {
            onIceConnectionChange(state)
        } catch (e: Exception) {
            Log.w("CallManager", "onIceConnectionChange failed", e)
        }
    }

    private fun safeOnLocalSdpReady(description: SessionDescription) {
        try {
            onLocalSdpReady(description)
        } catch (e: Exception) {
            Log.w("CallManager", "onLocalSdpReady failed", e)
        }
    }

    private fun safeOnRemoteStreamAdded(stream: MediaStream) {
        try {
            onRemoteStreamAdded(stream)
        } catch (e: Exception) {
            Log.w("CallManager", "onRemoteStreamAdded failed", e)
        }
    }

    private fun safeHandleOutgoingJingleError(message: Message, action: String) {
        try {
            handleOutgoingJingleError(message, action)
        } catch (e: Exception) {
            Log.w("CallManager", "handleOutgoingJingleError failed", e)
        }
    }

    /**
     * Compares bare JIDs, so any resource of the peer matches. It tries currentJid, then the
     * session peer, then lastCallJid; the last is tried only while awaiting proceed or while the
     * state is not Idle. A null or unparseable sender never counts as the same peer.
     */
    private fun isSamePeer(fromJid: String?): Boolean {
        val from = bareJid(fromJid) ?: return false

        val currentBare = bareJid(currentJid)
        if (!currentBare.isNullOrEmpty() && currentBare == from) return true

        val peerOfSession = bareJid(currentSession?.peerJid?.toString())
        if (!peerOfSession.isNullOrEmpty() && peerOfSession == from) return true

        // Fallback: revisar lastCallJid mientras haya una llamada en curso
        if (awaitingProceed || _callState.value !is CallState.Idle) {
            val lastBare = bareJid(lastCallJid)
            if (!lastBare.isNullOrEmpty() && lastBare == from) return true
        }

        return false
    }

    /** A call is in progress: the line is free when idle or once a call has ended, with or without a call screen. */
    val lineBusy get() = _callState.value.let { it !is CallState.Idle && it !is CallState.Ended }

    /**
     * Example: after a call ends at 1_000 ms, the same bare JID is refused at 4_000 ms (3_000 <
     * 5_000) and let through at 6_500 ms. Other peers are never in cooldown, because only one bare
     * JID is stored.
     */
    private fun isInCooldown(fromJid: String?): Boolean {
        val bare = bareJid(fromJid) ?: return false
        val last = lastTerminateBareJid ?: return false
        if (bare != last) return false
        return (System.currentTimeMillis() - lastTerminateTimeMs) < TERMINATE_COOLDOWN_MS
    }

    /**
     * Needs an active network that declares the INTERNET capability; it does not check that the
     * network is validated. A missing service, network or capabilities object counts as offline.
     */
    private fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager ?: return false
        val nw = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(nw) ?: return false
        return caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Null, or shorter than 4 characters, fails before the regex runs; otherwise the regex
     * decides. A 257-character value, or one containing '=' or '-', is rejected.
     */
    private fun isValidUfragPwd(value: String?): Boolean {
        if (value == null || value.length < 4) return false
        return ufragPwdRegex.matches(value)
    }

    // Evaluates a diagnostic summary of every Jingle content; failures are only logged.
    private fun logJingleContents(iq: JingleIQ) {
        // Any exception while reading a content is caught, so a malformed IQ never stops the
        // caller that is about to apply it.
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
                // Secrets are cut to prefixes. The pwd is cut to its first 3 characters, and only
                // when longer than 6; the fingerprint to 12 characters, and only when longer than
                // 12.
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

    /**
     * Turns a local WebRTC candidate into a Jingle transport-info IQ carrying that candidate plus
     * our ufrag and pwd. A candidate is dropped, not queued, when it is a relay without a usable
     * related address, when there is no session or JID, or when the local ufrag is missing.
     */
    private fun onIceCandidate(candidate: org.webrtc.IceCandidate) {
        val session = currentSession ?: return
        // WebRTC candidate.sdp format: "candidate:1234567890 1 udp 2122260223 192.168.1.1 54321 typ host generation 0 network-id 1"
        // Strip the "candidate:" prefix if present (WebRTC sometimes includes it)
        val parts = candidate.sdp
            .split(" ")
        val rawCandStr = parts.getOrNull(0) ?: ""
        val candidateStringValue = if (rawCandStr.startsWith("candidate:")) rawCandStr.removePrefix("candidate:") else rawCandStr
        val candidateComp = parts.getOrNull(1)?.toIntOrNull() ?: 1
        val candidateProtocol = parts.getOrNull(2) ?: "udp"
        val candidatePriority = parts.getOrNull(3)?.toLongOrNull() ?: 0L
        val address = parts.getOrNull(4) ?: ""
        val port = parts.getOrNull(5)?.toIntOrNull() ?: 0
        val typeIdx = parts.indexOf("typ")
        val rawCandType = if (typeIdx >= 0) parts.getOrNull(typeIdx + 1) ?: "host" else "host"

        // XEP-0176: relay candidates MUST have rel-addr; if missing/0.0.0.0, not valid for Jingle
        val relAddrIdx = parts.indexOf("raddr")
        val relAddr = if (relAddrIdx >= 0) parts.getOrNull(relAddrIdx + 1) else null
        val relPortIdx = parts.indexOf("rport")
        val relPort = if (relPortIdx >= 0) parts.getOrNull(relPortIdx + 1)?.toIntOrNull() else null
        // With no "generation" token, indexOf returns -1, so getOrNull(0) reads the foundation
        // token. That token does not parse as an Int, so generation becomes 0.
        val generation = parts.getOrNull(parts.indexOf("generation") + 1)?.toIntOrNull() ?: 0

        // WebRTC puede emitir "network-id" o "network" según el stack; soportamos ambos.
        val netIdxNetworkId = parts.indexOf("network-id")
        // indexOf matches whole tokens, so "network" only finds a token that is exactly that word,
        // not "network-id" or "network-cost". "network-id" wins when both exist.
        val netIdxNetwork = parts.indexOf("network")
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
        val validUfrag = localUfrag
        val validPwd = localPwd

        // A bare JID is only logged, and the candidate is still sent to it. Only a null JID stops
        // here.
        if (currentJid == null || !currentJid!!.contains("/")) {
            android.util.Log.w("CallManager", "onIceCandidate skip transport-info: currentJid bare or null (jid=$currentJid) \u2013 need full JID with resource (buffer instead)")
            if (currentJid == null) return
        }
        // A candidate produced while localUfrag is null is discarded, not buffered, so it never
        // reaches the peer.
        if (validUfrag == null) {
            android.util.Log.w("CallManager", "onIceCandidate skip transport-info: localUfrag null (original=$localUfrag)")
            return
        }

        val jingleCandidate = IceCandidate(
            component = candidateComp,
            foundation = candidateStringValue,
            generation = generation,
            id = "cand-${System.currentTimeMillis()}",
            ip = address,
            network = networkId,
            port = port,
            priority = candidatePriority,
            protocol = candidateProtocol,
            relAddr = relAddr,
            relPort = relPort,
            type = finalType,
            tcptype = tcptype
        )

        // A missing pwd does not block sending; the transport goes out with only the ufrag.
        if (validPwd == null) android.util.Log.w("CallManager", "transport-info ufrag/pwd null (localUfrag=$localUfrag validatedUfrag=$validUfrag)")

        val transport = JingleTransport(
            ufrag = validUfrag,
            pwd = validPwd,
            candidates = listOf(jingleCandidate)
        )

        // A blank sdpMid becomes "0", and JingleSdpMapper turns the mid into the Jingle content
        // name.
        val midRaw = candidate.sdpMid
        val contentName = midRaw.ifBlank { "0" }
        val jingleName = JingleSdpMapper.jingleNameForMid(contentName)
        // creator is "initiator" when we started the session and "responder" otherwise.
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
        // If the JID cannot be parsed, the IQ is still sent, without a to address.
        try {
            iq.to = JidCreate.from(currentJid)
        } catch (e: Exception) { }
        jingleManager.sendJingleIQ(iq)
    }

    /**
     * Maps ICE state changes onto the call. CONNECTED and COMPLETED mark the call connected.
     * DISCONNECTED while connected, and the first FAILED, each trigger one ICE restart; any later
     * one ends the call. CHECKING arms a delayed switch to TURN-only servers.
     */
    private fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {

        when (state) {
            // The tone stopped here is the ringback or incoming tone started during setup.
            // Clearing restartAttempted lets a later drop restart ICE once more.
            PeerConnection.IceConnectionState.CONNECTED -> {
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                relayFallbackApplied = false

                restartAttempted = false
                iceRetryAttempts = 0
                webRtcManager.stopTone("CONNECTED")
                if (isCurrentCallVideo()) forceVideoSpeaker()
                // Only the first CONNECTED sets the answer time, so reconnecting after an ICE
                // restart does not shorten the duration reported at the end.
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
                    // COMPLETED can arrive without a CONNECTED before it. It then does the same
                    // promotion; if the call is already Connected, it changes nothing.
                    if (currentAnsweredAt == null) currentAnsweredAt = System.currentTimeMillis()
                    // Flip from Calling/Connecting to Connected
                    val sid = currentSession?.sessionId ?: ""
                    _callState.value = CallState.Connected(sid)
                    startTimer()
                    armCredentialRefresh()
                }
            }
            PeerConnection.IceConnectionState.DISCONNECTED -> {
                // Only a connected call that has not restarted yet gets an ICE restart. The new
                // offer goes out through onLocalSdpReady as transport-replace, because
                // restartAttempted is now true. Otherwise the call ends as REMOTE_HANGUP, which
                // includes a DISCONNECTED during Calling or Connecting.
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
                // FAILED restarts ICE once, whatever the call state. The next FAILED ends the call
                // with the reason IceRetryController.failedReason picks from the attempt count.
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
            // CLOSED does not change the call state; it only stops the relay timer.
            PeerConnection.IceConnectionState.CLOSED -> {
                relayFallbackJob?.cancel()
                relayFallbackJob = null
            }
            PeerConnection.IceConnectionState.CHECKING -> {
                relayFallbackJob?.cancel()
                // Each CHECKING re-arms the timer. After RELAY_FALLBACK_DELAY_MS it switches to
                // TURN-only servers once, and only if the call is still Calling (caller) or
                // Connecting (callee), ICE is still CHECKING, and the fallback has not run. With
                // no saved servers, nothing is armed.
                if (!relayFallbackApplied && currentIceServers.isNotEmpty()) {
                    relayFallbackJob = scope.launch {
                        delay(IceRetryController.RELAY_FALLBACK_DELAY_MS)
                        if ((_callState.value is CallState.Connecting || _callState.value is CallState.Calling) &&
                            webRtcManager.iceConnectionState() == PeerConnection.IceConnectionState.CHECKING &&
                            !relayFallbackApplied
                        ) {
                            relayFallbackApplied = true
                            val turnOnly = currentIceServers.filter { cfg ->
                                cfg.urls.any { it.contains("turn:", true) || it.contains("turns:", true) }
                            }
                            if (turnOnly.isNotEmpty()) {
                                // If the saved list holds no TURN entry, the fallback is still
                                // marked as applied and is not tried again for this ICE attempt.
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

    // ==================== SDP Local → Enviar por Jingle ====================

    private fun onLocalSdpReady(sdp: SessionDescription) {
        // Extract the ICE credentials from the SDP and store them for later injection.
        val ufrag = sdp.description.lines().firstOrNull { it.startsWith("a=ice-ufrag:") }
            ?.removePrefix("a=ice-ufrag:")?.trim()
        // Handles each local SDP that WebRTC produces. It records the ICE ufrag and pwd from the
        // first matching lines, rejects a blank SDP and an answer without a fingerprint, then
        // sends the SDP. A restart offer goes out as transport-replace, a first offer as
        // session-initiate with fast-fail and a watchdog, and an answer as session-accept merged
        // with the peer's initiate.
        val pwd = sdp.description.lines().firstOrNull { it.startsWith("a=ice-pwd:") }
            ?.removePrefix("a=ice-pwd:")?.trim()
        // A ufrag shorter than 4 characters is discarded, which makes onIceCandidate drop every
        // candidate. A short pwd is only logged and kept below, so the pwd is stored whenever the
        // SDP has one.
        localUfrag = if (ufrag != null && ufrag.length >= 4) ufrag else null
        localPwd = if (pwd != null && pwd.length >= 4) pwd else null
        if (ufrag != null && localUfrag == null) {
            CommonHelpers.logWarning("onLocalSdpReady invalid ufrag '", ufrag, "' -> fallback null", "CallManager")
        }
        if (pwd != null && localPwd == null) {
            Log.w("CallManager", "onLocalSdpReady invalid pwd len=${pwd.length} has +/=${pwd.contains("+") || pwd.contains("/")} -> using raw anyway")
            localPwd = pwd // fallback: usar raw aunque no pase la validación
        }

        if (sdp.description.isBlank()) {
            Log.e("CallManager", "onLocalSdpReady: local SDP is blank type=${sdp.type}, aborting")
            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            _callState.value = CallState.Ended(CallEndReason.ERROR)
            emitCallEndedEvent(CallEndReason.ERROR)
            cleanup()
            return
        }

        // Rechazar si no hay fingerprint en el ANSWER
        if (sdp.type == SessionDescription.Type.ANSWER && !sdp.description.contains("a=fingerprint:")) {
            // An answer without a DTLS fingerprint ends the call; offers are not checked for one.
            Log.e("CallManager", "onLocalSdpReady: ANSWER missing fingerprint (fingerprint vacío), aborting")
            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            _callState.value = CallState.Ended(CallEndReason.ERROR)
            emitCallEndedEvent(CallEndReason.ERROR)
            cleanup()
            return
        }

        // After cleanup the session or JID is null, so an SDP that arrives late for an ended call
        // stops here.
        val session = currentSession ?: return
        val jid = currentJid ?: return

        // ICE restart flujo: enviar transport-replace en vez de session-initiate/accept
        if (restartAttempted && sdp.type == SessionDescription.Type.OFFER) {
            // Transport-replace carries only transports. Descriptions are dropped, and a missing
            // ufrag or pwd in a content is filled from the local credentials.
            val restartContents = JingleSdpMapper.sdpToJingleContents(sdp.description, session.callType)
                .map { c ->
                    // Eliminar description en transport-replace
                    val noDesc = c.copy(description = null)
                    // Completar ufrag/pwd faltantes del transport con las credenciales locales
                    val t = noDesc.transport
                    val withTransport = if (t != null && (t.ufrag == null || t.pwd == null)) {
                        noDesc.copy(
                            transport = t.copy(
                                ufrag = t.ufrag ?: localUfrag,
                                pwd = t.pwd ?: localPwd
                            )
                        )
                    } else {
                        noDesc
                    }
                    withTransport
                }
            // LATE GUARD: verificar ufrag/pwd post-mapeo
            val missingInRestart = restartContents.any { it.transport?.ufrag == null || it.transport?.pwd == null }
            // Credentials still missing are logged, and the IQ is sent anyway.
            if (missingInRestart) {
                Log.w("CallManager", "TRANSPORT_REPLACE still missing ufrag/pwd after injection: localUfrag=${localUfrag} localPwd=${localPwd?.takeLast(4)}...")
            }
            // toJid is the connection's own user JID, or the peer JID when there is none. It fills
            // initiator when we started the session and responder otherwise.
            val toJid = xmppConnectionManager.getConnection()?.user?.toString() ?: jid
            val iq = JingleIQ().apply {
                type = IQ.Type.set
                action = JingleAction.TRANSPORT_REPLACE
                sid = session.sessionId
                try { to = JidCreate.from(jid) } catch (_: Exception) {}
                try {
                    initiator = if (session.initiator) JidCreate.from(toJid) else null
                    responder = if (!session.initiator) JidCreate.from(toJid) else null
                } catch (_: Exception) {}
                contents = restartContents
            }
            jingleManager.sendJingleIQ(iq)
            return
        }

        // Only OFFER and ANSWER produce an IQ; other description types return without sending
        // anything.
        val action = when (sdp.type) {
            SessionDescription.Type.OFFER -> JingleAction.SESSION_INITIATE
            SessionDescription.Type.ANSWER -> JingleAction.SESSION_ACCEPT
            else -> return
        }

        // Convert SDP to Jingle contents.
        val parsedContents = JingleSdpMapper.sdpToJingleContents(sdp.description, session.callType)
        var contents = parsedContents

        // Remote contents (cuando enviamos SESSION_ACCEPT respondiendo a un INITIATE):
        // completar telephone-event, header extensions, extmap-allow-mixed y ssrcs desde el peer.
        if (action == JingleAction.SESSION_ACCEPT) {
            // Merges each local content with a remote one, found by equal media, then equal name,
            // then the first content. Example: local payloads [111, 0] plus a remote
            // telephone-event with id 126 give [111, 0, 126]. Remote header extensions the local
            // side lacks go ahead of the local ones, or replace an empty local list.
            // extmap-allow-mixed is ORed. Remote ssrcs are used only when the local list is empty.
            val incoming = pendingIncomingIq
            if (incoming != null) {
                val remoteContents = incoming.contents
                contents = contents.map { local ->
                    val remote = remoteContents.firstOrNull { it.description?.media == local.description?.media }
                        ?: remoteContents.firstOrNull { it.name == local.name }
                        ?: remoteContents.firstOrNull()
                    val localDesc = local.description
                    val remoteDesc = remote?.description
                    if (localDesc == null || remoteDesc == null) return@map local

                    val payloadTypes = localDesc.payloadTypes.toMutableList()
                    val localIds = payloadTypes.map { it.id }.toSet()
                    val missingTe = remoteDesc.payloadTypes.filter {
                        it.name.equals("telephone-event", ignoreCase = true) && it.id !in localIds
                    }
                    if (missingTe.isNotEmpty()) {
                        payloadTypes.addAll(missingTe)
                    }

                    val localExt = localDesc.headerExtensions
                    val mergedExt = if (localExt.isEmpty() && remoteDesc.headerExtensions.isNotEmpty()) {
                        remoteDesc.headerExtensions
                    } else {
                        val localUris = localExt.map { it.uri }.toSet()
                        val extraExt = remoteDesc.headerExtensions.filter { it.uri !in localUris }
                        if (extraExt.isNotEmpty()) extraExt + localExt else localExt
                    }

                    val mixed = localDesc.extmapAllowMixed || remoteDesc.extmapAllowMixed

                    val localSsrcs = localDesc.ssrcs
                    val mergedSsrcs = if (localSsrcs.isEmpty() && remoteDesc.ssrcs.isNotEmpty()) remoteDesc.ssrcs else localSsrcs

                    // A copy is made only when something changed; untouched contents stay the
                    // objects the mapper produced.
                    if (missingTe.isNotEmpty() || mergedExt != localExt ||
                        mixed != localDesc.extmapAllowMixed || mergedSsrcs != localSsrcs
                    ) {
                        local.copy(
                            description = localDesc.copy(
                                payloadTypes = payloadTypes,
                                headerExtensions = mergedExt,
                                extmapAllowMixed = mixed,
                                ssrcs = mergedSsrcs
                            )
                        )
                    } else {
                        local
                    }
                }
            }
        }

        // Alinear los nombres de los contents con los del INITIATE remoto
        if (action == JingleAction.SESSION_ACCEPT) {
            // Renames local contents to the names the peer's initiate used, matched by media, then
            // by name. Unlike the merge above there is no first-content fallback, so an unmatched
            // content keeps its own name.
            val incoming = pendingIncomingIq
            if (incoming != null) {
                val remoteContents = incoming.contents
                contents = contents.map { local ->
                    val remote = remoteContents.firstOrNull { it.description?.media == local.description?.media }
                        ?: remoteContents.firstOrNull { it.name == local.name }
                    if (remote != null && !remote.name.isBlank() && remote.name != local.name) {
                        local.copy(name = remote.name)
                    } else {
                        local
                    }
                }
            }
        }

        // The group is built after the renaming, so it sees the final content names.
        val group = JingleSdpMapper.groupForSdp(sdp.description, contents)

        val iqToSend = JingleIQ().apply {
            type = IQ.Type.set
            this.action = action
            sid = session.sessionId
            try { to = JidCreate.from(jid) } catch (_: Exception) {}
            val toJid = xmppConnectionManager.getConnection()?.user?.toString() ?: jid
            try {
                initiator = if (session.initiator) JidCreate.from(toJid) else null
                responder = if (!session.initiator) JidCreate.from(toJid) else null
            } catch (_: Exception) {}
            this.group = group
            this.contents = contents
        }
        if (action == JingleAction.SESSION_INITIATE) {
            // Si el envío falla rápido mientras seguimos llamando, terminar la llamada
            jingleManager.sendSessionInitiateWithFastFail(iqToSend) {
                if (_callState.value is CallState.Calling) {
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    _callState.value = CallState.Ended(CallEndReason.UNKNOWN)
                    emitCallEndedEvent(CallEndReason.UNKNOWN)
                    cleanup()
                }
            }
            // This watchdog gets the real session id, so on expiry it sends session-terminate with
            // reason timeout. An incoming session-accept cancels it.
            startTimeout(session.sessionId)
        } else {
            // Answers are sent without the fast-fail path and without a watchdog.
            jingleManager.sendJingleIQ(iqToSend)
        }
    }

    private fun onRemoteStreamAdded(mediaStream: MediaStream) {
        // Este callback ya no se usa.
    }

    // ==================== Jingle PROPOSE — Video Call Invitation ====================

    /**
     * Parses a received Jingle PROPOSE to determine the call type.
     * Falls back to the element count and finally to the raw XML when no explicit media is found.
     */
    private fun readProposeCallType(message: Message): CallType {
        // Reads the media from the propose element's children, in order. A media attribute equal
        // to or containing "video", or a description named video, gives VIDEO. A missing propose
        // element gives AUDIO.
        val propose = JingleMessageManager.getJingleExtension(message, "propose") ?: return CallType.AUDIO
        for (el in propose.elements) {
            when {
                el.getAttributeValue("media")?.equals("video", ignoreCase = true) == true ||
                (el.elementName == "description" && el.getAttributeValue("media")?.equals("video", ignoreCase = true) == true) ->
                    return CallType.VIDEO
                el.getAttributeValue("media")?.contains("video", ignoreCase = true) == true ->
                    return CallType.VIDEO
                el.elementName == "description" && el.getAttributeValue("name")?.equals("video", ignoreCase = true) == true ->
                    return CallType.VIDEO
            }
        }
        // More than one child element also counts as VIDEO, even without a media attribute, for
        // example two description children.
        if (propose.elements.size > 1 || propose.elements.any { it.getAttributeValue("media")?.equals("video", ignoreCase = true) == true }) {
            Log.w("CallManager", "readProposeCallType: fallback size>1 but no explicit video media, assuming VIDEO")
            return CallType.VIDEO
        }
        // Raw XML fallback
        try {
            // Last resort: if the serialized stanza contains both "video" and "description"
            // anywhere, in any case, the call is VIDEO. A serialization error falls through to
            // AUDIO.
            val xml = message.toXML(XmlEnvironment.EMPTY).toString()
            if (xml.contains("video", ignoreCase = true) && xml.contains("description", ignoreCase = true)) return CallType.VIDEO
        } catch (_: Exception) {}
        return CallType.AUDIO
    }


    /**
     * Ends a call that is still Calling or Ringing 30 seconds after arming; in any other state it
     * does nothing. A blank session id means the ring came from a propose, which gets a Jingle
     * Message reject. A real id gets a session-terminate with reason timeout.
     */
    private fun startTimeout(sessionId: String) {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            delay(30_000L) // 30 segundos sin respuesta
            val isOutgoing = _callState.value is CallState.Calling
            val isIncoming = _callState.value is CallState.Ringing
            if (isIncoming || isOutgoing) {
                if (sessionId.isBlank()) {
                    // Timeout from PROPOSED state (no session-initiate received).
                    // Send XEP-0353 "reject" before ending the call.
                    val propJid = currentJid ?: return@launch
                    val propose = pendingPropose
                    val msgId = propose?.messageId ?: return@launch
                    val callType = pendingPropose?.callType
                    jingleMessageManager.sendSimpleAction(propJid, "reject", msgId)
                    pendingPropose = null
                    acceptPending = false
                    // The snapshot is filled before emitting, because emitCallEndedEvent reads
                    // lastCallJid and lastCallType.
                    lastCallIsCaller = false
                    lastCallJid = propJid
                    lastCallType = callType ?: CallType.AUDIO
                    lastCallDuration = 0
                    val reason = CallEndReason.TIMEOUT
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    armCooldown(currentJid)
                    cleanup()
                    return@launch
                }
                // Set lastCall fields BEFORE emitting CallEndedEvent.
                val callDuration = if (callStartTime > 0)
                    ((System.currentTimeMillis() - callStartTime) / 1000).toInt()
                else 0
                // Counts from callStartTime, so for an unanswered call this is the time spent
                // waiting.
                lastCallDuration = callDuration
                val reason = CallEndReason.TIMEOUT
                _callState.value = CallState.Ended(reason)
                emitCallEndedEvent(reason)
                // The target is normally currentJid; the session peer is the fallback.
                val targetJid = currentJid ?: run {
                    val session = currentSession
                    session?.peerJid?.toString()
                }
                // Enviar session-terminate al peer remoto.
                val terminateIq = JingleIQ().apply {
                    type = IQ.Type.set
                    action = JingleAction.SESSION_TERMINATE
                    sid = sessionId
                    this.reason = JingleReason.TIMEOUT
                }
                if (targetJid != null) {
                    try {
                        terminateIq.to = JidCreate.from(targetJid)
                    } catch (_: Exception) {
                        // JID inválido — el session-terminate se envía sin destinatario.
                    }
                }
                // The terminate is sent even when the target is unknown or unparseable, then
                // without a to address. The cooldown is armed after sending but before cleanup,
                // which nulls currentJid.
                jingleManager.sendJingleIQ(terminateIq)
                jingleManager.removeSession(sessionId)
                // Armar cooldown antes de cleanup (necesitamos currentJid/currentSession).
                armCooldown(targetJid ?: currentJid)
                cleanup()
            }
        }
    }

    /**
     * Counts independently of callStartTime: after 65 one-second delays, elapsedSeconds is 65.
     * Cancelling the previous job first keeps one ticking loop. The loop runs until stopTimer, a
     * new startTimer, or cancellation of scope ends it.
     */
    private fun startTimer() {
        timerJob?.cancel()
        _elapsedSeconds.value = 0
        timerJob = scope.launch {
            while (true) {
                delay(1000L)
                _elapsedSeconds.value++
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Valida las precondiciones de una llamada.
     * @return [CallEndReason] si falla alguna validación, null si todo OK.
     */
    private fun validateCallPreconditions(context: Context, callType: CallType): CallEndReason? {
        // 1. XMPP debe estar conectado
        if (xmppConnectionManager.connectionState.value !is ConnectionState.Authenticated) {
            // Checks run in order and the first failure wins. Not being authenticated gives
            // NO_CONNECTION even when permissions are also missing. The camera is checked only for
            // video.
            return CallEndReason.NO_CONNECTION
        }
        // 2. Red debe estar disponible
        if (!isNetworkAvailable()) {
            return CallEndReason.NO_NETWORK
        }
        // 3. Permisos de audio
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            return CallEndReason.NO_PERMISSION
        }
        // 4. Si es video, permiso de cámara
        if (callType == CallType.VIDEO) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                return CallEndReason.NO_PERMISSION
            }
        }
        return null // todo OK
    }

    /**
     * For a call that began with a propose, accepting takes two passes. The first pass only sends
     * proceed and sets acceptPending. When the session-initiate arrives, its handler calls this
     * again with pendingPropose cleared and pendingIncomingIq set, and the full setup runs.
     */
    fun acceptCall(context: Context) {
        val current = _callState.value
        if (current is CallState.Ringing) {
            // Sin session-initiate todavía: responder al propose con "proceed" y esperar la oferta.
            if (pendingIncomingIq == null && pendingPropose != null) {
                val toJid = pendingPropose?.fromJid ?: return
                val messageId = pendingPropose?.messageId ?: return
                jingleMessageManager.sendSimpleAction(toJid, "proceed", messageId)
                // Preconditions are not checked in this pass; the second pass checks them once the
                // offer has arrived.
                acceptPending = true
                return
            }

            val s = current
            // Validar precondiciones antes de aceptar
            val failReason = validateCallPreconditions(context, s.callType)
            // On failure, rejectCall already ends the call as DECLINED, emits that event and
            // cleans up. The Ended(failReason) set here replaces the visible state. The second
            // emit is dropped by the dedupe key, which cleanup does not clear.
            if (failReason != null) {
                rejectCall()
                lastCallDuration = 0
                _callState.value = CallState.Ended(failReason)
                emitCallEndedEvent(failReason)
                return
            }
            // Leaving Ringing at once also disarms the 30-second watchdog in effect: on expiry it
            // finds neither Calling nor Ringing and does nothing.
            _callState.value = CallState.Connecting
            currentJid = s.jid
            // callStartTime is reset here, so the durations computed from it for this call count
            // from acceptance, while currentStartedAt keeps the ring time.
            callStartTime = System.currentTimeMillis()
            lastCallType = currentSession?.callType ?: CallType.AUDIO
            // Oferta diferida recibida en session-initiate.
            val iq = pendingIncomingIq ?: return
            if (iq.sid == null) return
            scope.launch {
                // Esperar a que ExtdiscoManager resuelva los ICE servers.
                // Dominio propio: el del servidor o el extraído del JID propio.
                val userServer = xmppConnectionManager.getUserDomain()
                    ?: xmppConnectionManager.getUserJid()
                        ?.substringAfter('@')
                        ?.substringBefore('/')
                        ?.substringBefore(' ')
                        ?.takeIf { it.isNotEmpty() }
                // Same ICE server lookup as createAndOffer: own domain, a 5-second fetch, and the
                // cache on failure or when no domain is known.
                val iceServers = if (userServer != null) {
                    try {
                        extdiscoManager.fetchIfNeededBlocking(userServer, 5_000L)
                    } catch (e: Exception) {
                        extdiscoManager.getIceServers()
                    }
                } else {
                    // Si no podemos extraer servidor, usar cache (si existe).
                    extdiscoManager.getIceServers()
                }
                // Asegurar que las credenciales no han expirado.
                try {
                    extdiscoManager.ensureFreshIceServers()
                } catch (e: Exception) {
                }
                currentIceServers = iceServers
                relayFallbackApplied = false
                relayFallbackJob?.cancel()
                relayFallbackJob = null
                Log.i(TAG, "acceptCall: using ${iceServers.size} ICE servers: ${iceServers.map { it.urls }}")
                if (iceServers.none { s -> s.urls.any { u -> u.startsWith("turn:", ignoreCase = true) || u.startsWith("turns:", ignoreCase = true) } }) {
                    Log.w(TAG, "ICE WARNING (acceptCall): no TURN relay after extdisco fetch - CHECKING may stall")
                }
                // Iniciar la sesión de audio antes de crear el PeerConnection.
                webRtcManager.startAudioSession()
                if (currentSession?.callType == CallType.VIDEO) {
                    forceVideoSpeaker()
                }
                // Reproducir tono de llamada entrante.
                webRtcManager.startIncomingCallTone()
                val ok = webRtcManager.createPeerConnection(context, iceServers)
                if (!ok) {
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.ERROR
                    _callState.value = CallState.Ended(reason)
                    emitCallEndedEvent(reason)
                    cleanup()
                    return@launch
                }
                // The remote offer is rebuilt from the stored initiate and saved, so a later
                // transport-replace can patch it.
                val remoteSdp = JingleSdpMapper.jingleToSdp(iq.contents)
                lastRemoteSdp = remoteSdp
                // Order inside onSuccess matters. Local tracks are added only after the offer
                // applied, so the answer includes them; then queued candidates flush; then
                // createAnswer runs. Its result returns through onLocalSdpReady as session-accept,
                // and pendingIncomingIq stays set for that merge.
                webRtcManager.setRemoteDescription(
                    remoteSdp,
                    SessionDescription.Type.OFFER,
                    onSuccess = {
                        // 1. SDP remoto ya se completó (setRemoteDescription)
                        // 2. Agregar tracks locales
                        val callType = currentSession?.callType ?: CallType.AUDIO
                        try {
                            webRtcManager.addLocalTracks(context, withVideo = callType == CallType.VIDEO)
                        } catch (e: SecurityException) {
                            Log.e(TAG, "acceptCall SecurityException creating video track", e)
                            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                            val reason = CallEndReason.NO_PERMISSION
                            _callState.value = CallState.Ended(reason)
                            emitCallEndedEvent(reason)
                            cleanup()
                            return@setRemoteDescription
                        }
                        if (callType == CallType.VIDEO && webRtcManager.localVideoTrack.value == null) {
                            // A video call without a local camera track ends as ERROR instead of
                            // answering with audio only.
                            Log.e(TAG, "acceptCall: video track null after addLocalTracks – failing call visibly")
                            lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                            val reason = CallEndReason.ERROR
                            _callState.value = CallState.Ended(reason)
                            emitCallEndedEvent(reason)
                            cleanup()
                            return@setRemoteDescription
                        }
                        // 3. Aplicar ICE candidates pendientes
                        flushPendingCandidates()
                        // 4. Crear respuesta SDP y continuar el flujo accept
                        webRtcManager.createAnswer()
                    },
                    onError = { error ->
                        Log.e(TAG, "acceptCall setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
                        pendingRemoteCandidates.clear()
                    }
                )
                // These lines run as soon as setRemoteDescription is started, before either
                // callback.
                jingleManager.clearIncomingSession()
                pendingPropose = null
                acceptPending = false
            }
        }
    }

    /** Adjunta la vista de video local al WebRtcManager para renderizar la cámara propia. */
    fun attachLocalVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.attachLocalVideo(renderer)
    }

    /** Adjunta la vista de video remota al WebRtcManager para renderizar al peer. */
    fun attachRemoteVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.attachRemoteVideo(renderer)
    }

    /** Detaches the video renderer. */
    fun detachVideo(renderer: SurfaceViewRenderer) {
        // cleanup skips mediaManager.dispose while webRtcManager reports pending renderers, so
        // renderers left attached affect that step.
        webRtcManager.detachVideo(renderer)
    }

    /** Detaches the local video renderer. */
    fun detachLocalVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.detachLocalVideo(renderer)
    }

    /** Detaches the remote video renderer. */
    fun detachRemoteVideo(renderer: SurfaceViewRenderer) {
        webRtcManager.detachRemoteVideo(renderer)
    }

    /**
     * Limpia la información de la última llamada de memoria.
     */
    fun clearLastCallInfo() {
        // lastCallType is left as it is; getLastCallInfo returns null anyway once lastCallJid is
        // null.
        lastCallJid = null
        callStartTime = 0L
        lastCallDuration = 0
        lastCallIsCaller = false
    }

    /**
     * Cuelga la llamada actual: envía session-terminate (y, mientras el propose no tiene respuesta,
     * su retract, que es lo que atiende un llamado que aún suena) y limpia el estado.
     */
    fun endCall() {
        // Needs a session; ringing on a propose has none, and rejectCall covers that case. Sends
        // session-terminate with reason success, plus a retract while the propose is unanswered,
        // then ends the call as LOCAL_HANGUP.
        val session = currentSession ?: return
        val iq = JingleIQ()
        iq.type = IQ.Type.set
        iq.action = JingleAction.SESSION_TERMINATE
        iq.sid = session.sessionId
        iq.reason = JingleReason.SUCCESS
        try {
            // currentJid may be null or bare; a parse failure leaves the IQ without a to address.
            iq.to = JidCreate.from(currentJid)
        } catch (e: Exception) {
            // JID inválido: el IQ se envía sin destinatario
        }
        jingleManager.sendJingleIQ(iq)
        // For calls from startCall, the session id equals the propose id, so the retract names the
        // propose being withdrawn.
        if (awaitingProceed) jingleMessageManager.sendSimpleAction(session.peerJid.toString(), "retract", session.sessionId)
        jingleManager.removeSession(session.sessionId)
        jingleManager.clearIncomingSession()
        awaitingProceed = false
        lastProposeId = null
        proposeTimeoutJob?.cancel()
        pendingPropose = null
        acceptPending = false
        // Seconds since callStartTime, ringing included. emitCallEndedEvent overwrites this with
        // the seconds since the answer, unless it returns early.
        lastCallDuration = if (callStartTime > 0L) {
            ((System.currentTimeMillis() - callStartTime) / 1000L).toInt()
        } else {
            0
        }
        val reason = CallEndReason.LOCAL_HANGUP
        _callState.value = CallState.Ended(reason)
        emitCallEndedEvent(reason)
        // Armed before cleanup, which nulls currentJid.
        armCooldown(currentJid)
        cleanup()
    }

    fun ensureVideoSpeakerIfNeeded() {
        if (isCurrentCallVideo()) {
            forceVideoSpeaker()
        }
    }

    /** JID, tipo y duración en segundos de la última llamada, o null si no hubo ninguna. */
    fun getLastCallInfo(): Triple<String, CallType?, Int>? {
        val jid = lastCallJid ?: return null
        return Triple(jid, lastCallType, lastCallDuration)
    }


    /**
     * Entry point for every Jingle IQ from jingleManager. Anything other than session-initiate
     * must belong to the current session, with the same sid and the same bare peer JID; otherwise
     * it is logged and dropped.
     */
    fun handleIncomingJingle(iq: JingleIQ) {
        if (iq.action != JingleAction.SESSION_INITIATE && !isFromCurrentSession(iq)) {
            Log.w("CallManager", "Ignoring ${iq.action} for unknown session sid=${iq.sid} from=${iq.from}")
            return
        }
        when (iq.action) {
            JingleAction.SESSION_INITIATE -> {
                // Incoming session-initiate: treat contents as jingle-style entries

                // Cooldown active for this peer: reject with BUSY
                if (isInCooldown(iq.from?.toString())) {
                    // A peer in cooldown gets session-terminate with reason busy; no state,
                    // session or event is touched.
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

                val incomingFromPropose = _callState.value is CallState.Ringing &&
                    pendingPropose?.let { it.fromJid == iq.from?.toString() } == true

                // While any call is active, a new initiate is answered with BUSY. The exceptions
                // are the propose it completes and an accept already requested; an ended call is over.
                if (lineBusy && !incomingFromPropose && !acceptPending) {
                    // A busy rejection replies only to the sender and leaves the current call
                    // untouched.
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

                // Without a sender nothing happens. From here on, currentJid is the sender's full
                // JID.
                val from = iq.from?.toString() ?: return
                currentJid = from

                // The call is VIDEO when any content has media containing video or is named video,
                // when there is more than one content, or when any content is named "1". Example:
                // contents "0" audio and "1" video give VIDEO; a single "0" audio content gives
                // AUDIO.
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

                // Only logged; the detected type goes into the new session either way.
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
                // Registered with jingleManager and kept as currentSession, so later IQs with this
                // sid pass isFromCurrentSession.
                jingleManager.addSession(session)
                currentSession = session
                // Asegurar que el renderer remoto esté en modo video para callee inmediatamente
                webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)
                // Kept for acceptCall's offer and for the session-accept merge in onLocalSdpReady.
                pendingIncomingIq = iq

                // Auditoría: fijar snapshot al ESTABLECER una llamada válida
                lastCallJid = from
                lastCallType = callType
                lastCallIsCaller = false
                // Only an initiate without a preceding propose fills these fields. When a propose
                // started this call, its start time, direction and ended key are kept.
                if (pendingPropose == null) {
                    currentStartedAt = System.currentTimeMillis()
                    currentAnsweredAt = null
                    currentDirection = "INCOMING"
                    lastEmittedEndedKey = null
                    callStartTime = currentStartedAt
                    wasCallingBeforeProceedFlag = false
                    lastCallJid = from
                    lastCallType = callType
                }

                // Ringing now carries the real sid, so rejectCall takes its session-terminate path
                // and the watchdog takes its terminate branch. startTimeout cancels the
                // propose-phase watchdog.
                _callState.value = CallState.Ringing(from, sid, callType)
                // Clearing pendingPropose makes the acceptCall below run its full setup instead of
                // sending proceed again.
                pendingPropose = null

                startTimeout(sid)

                // A user who accepted during the propose phase is connected without tapping again,
                // using the application context.
                if (acceptPending) acceptCall(context)
            }

            JingleAction.SESSION_ACCEPT -> {
                // The answer arrived, so the 30-second watchdog armed after session-initiate is
                // cancelled first, even if this IQ is turned away below.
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

                // These checks only log; the SDP is used as it is.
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
                // This code applies the answer only in HAVE_LOCAL_OFFER. Any other signaling state
                // ends the call: session-terminate with reason failure, the session removed, and
                // Ended(ERROR).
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
                // The answer is saved as lastRemoteSdp for a later transport-replace.
                lastRemoteSdp = sdp
                // onSuccess drains the queue inline, with the same copy-and-clear under the lock
                // as flushPendingCandidates. onError terminates the call the same way as the
                // signaling-state check.
                webRtcManager.setRemoteDescription(
                    sdp,
                    SessionDescription.Type.ANSWER,
                    onSuccess = {
                        Log.d("CallManager", "WebRTC: Remote ANSWER SDP establecido (callee)")
                        // Drenar ICE buffereados (trickle ICE puede llegar antes de setRemoteDescription)
                        remoteSdpSet = true
                        if (pendingRemoteCandidates.isNotEmpty()) {
                            Log.d("CallManager", "Draining ${pendingRemoteCandidates.size} buffered ICE candidates after remote SDP set (callee)")
                            val drain = synchronized(pendingRemoteCandidates) {
                                ArrayList(pendingRemoteCandidates).also { pendingRemoteCandidates.clear() }
                            }
                            drain.forEach { (mediaType, buffered, mlineIndex) ->
                                webRtcManager.addIceCandidate(buffered, mediaType, mlineIndex)
                            }
                        }
                    },
                    onError = { err ->
                        Log.e("CallManager", "setRemoteDescription failed on SESSION_ACCEPT: $err")
                        val peerJid = currentJid ?: currentSession?.peerJid?.toString()
                        val terminateIq = JingleIQ().apply {
                            type = IQ.Type.set
                            action = JingleAction.SESSION_TERMINATE
                            this.sid = iq.sid
                            reason = JingleReason.FAILURE
                            peerJid?.let { try { this.to = JidCreate.from(it) } catch (_: Exception) {} }
                        }
                        try { jingleManager.sendJingleIQ(terminateIq) } catch (_: Exception) {}
                        iq.sid?.let { sidVal -> jingleManager.removeSession(sidVal) }
                        lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                        _callState.value = CallState.Ended(CallEndReason.ERROR)
                        emitCallEndedEvent(CallEndReason.ERROR)
                        cleanup()
                    }
                )
                // Marked ACTIVE as soon as the apply starts, before its callbacks run. The call
                // state stays Calling until ICE connects.
                currentSession?.state = JingleSessionState.ACTIVE
            }

            // A session-info with contents is treated as a new remote offer. On success,
            // onSessionInfoOfferSet answers it and the answer goes out as session-accept; a failed
            // apply is only logged.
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
                    onSuccess = {
                        Log.d("CallManager", "WebRTC: Remote SDP actualizado vía session-info")
                        onSessionInfoOfferSet()
                    },
                    onError = { err -> Log.e("CallManager", "setRemoteDescription failed on SESSION_INFO: $err") }
                )
            }

            JingleAction.TRANSPORT_REPLACE -> {
                // Applying transport-replace minimal: if it carries ufrag/pwd/fingerprint/setup, update remote SDP
                if (!webRtcManager.hasPeerConnection()) {
                    // Only the first content's transport is used, and only when an earlier remote
                    // SDP exists; otherwise the IQ changes nothing.
                    Log.e("CallManager", "TRANSPORT_REPLACE: peerConnection is null")
                    return
                }

                // Diagnóstico: contenidos recibidos
                logJingleContents(iq)

                // Reconstruir el SDP remoto a partir del primer transport
                val t0 = iq.contents.firstOrNull()?.transport
                val lastSdp = lastRemoteSdp

                if (t0 != null && lastSdp != null) {
                    // Validar ufrag/pwd
                    val ufrag = t0.ufrag?.takeIf { isValidUfragPwd(it) }
                    // Invalid values are ignored, and the base SDP keeps its own.
                    val pwd = t0.pwd?.takeIf { isValidUfragPwd(it) }
                    if (t0.ufrag != null && ufrag == null) Log.w("CallManager", "TRANSPORT_REPLACE invalid ufrag '${t0.ufrag}' (contains +/ or len<4) -> keeping base ufrag")
                    if (t0.pwd != null && pwd == null) Log.w("CallManager", "TRANSPORT_REPLACE invalid pwd len=${t0.pwd?.length} -> keeping base pwd")

                    var newSdp: String = lastSdp
                    // Each Regex.replace rewrites every matching line, one per m-section. '.'
                    // stops at line ends, so CRLF endings survive: "a=ice-ufrag:abcd\r\n" becomes
                    // "a=ice-ufrag:wxyz\r\n" in every section.
                    if (ufrag != null) newSdp = Regex("a=ice-ufrag:.*").replace(newSdp, "a=ice-ufrag:$ufrag")
                    if (pwd != null) newSdp = Regex("a=ice-pwd:.*").replace(newSdp, "a=ice-pwd:$pwd")
                    // Only sha-256 fingerprint lines are rewritten; the new value goes after the
                    // hash name.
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
                    // Applied as an OFFER, so onTransportReplaceOfferSet answers it; a failed
                    // apply is only logged.
                    webRtcManager.setRemoteDescription(
                        newSdp,
                        SessionDescription.Type.OFFER,
                        onSuccess = {
                            Log.d("CallManager", "WebRTC: Remote SDP replaced via transport-replace (ufrag/pwd only)")
                            onTransportReplaceOfferSet()
                        },
                        onError = { err -> Log.e("CallManager", "setRemoteDescription failed on TRANSPORT_REPLACE: $err") }
                    )
                }
            }

            // Each incoming candidate is rebuilt as an SDP line and either handed to WebRTC or
            // queued until the remote SDP is applied. Content names map to an sdpMid and an m-line
            // index: "0", "audio" and "voice" give "0" and 0; "1" and "video" give "1" and 1; any
            // other name passes unchanged with index 0.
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
                            // return@forEach skips only this candidate; the content's other
                            // candidates are still processed.
                            return@forEach
                        }
                        val cand = buildCandidateSdp(candidate)
                        val rawMediaType = content.name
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
                        val sdpMLineIndex = if (mediaTypeNormalized == "1" || mediaTypeNormalized == "video") 1 else 0
                        // Queued entries use the (sdpMid, line, index) order that
                        // flushPendingCandidates and the session-accept drain expect.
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
                // The peer's decline, busy and timeout reasons map across; any other or missing
                // reason is reported as REMOTE_HANGUP.
                val endReason = when (iq.reason) {
                    JingleReason.DECLINE -> CallEndReason.DECLINED
                    JingleReason.BUSY -> CallEndReason.BUSY
                    JingleReason.TIMEOUT -> CallEndReason.TIMEOUT
                    else -> CallEndReason.REMOTE_HANGUP
                }
                // Sonido de ocupado — si el peer rechazó con DECLINED o BUSY,
                // reproducir busy tone local
                if ((endReason == CallEndReason.DECLINED || endReason == CallEndReason.BUSY) &&
                    (_callState.value is CallState.Calling || _callState.value is CallState.Connecting)
                ) {
                    // The busy tone plays only while we are still calling or connecting, not when
                    // the peer ends a connected call.
                    webRtcManager.playBusyTone()
                }

                // Cancelar cualquier timeout pendiente de propose/proceed
                proposeTimeoutJob?.cancel()
                // Both watchdogs are cancelled, so neither fires on the ended call.
                timeoutJob?.cancel()
                awaitingProceed = false
                lastProposeId = null

                iq.sid?.let { jingleManager.removeSession(it) }
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                _callState.value = CallState.Ended(endReason)
                emitCallEndedEvent(endReason)

                // Armar cooldown para el peer
                val cooldownJid = currentJid ?: iq.from?.toString()
                // The cooldown prefers currentJid and falls back to the terminate's sender.
                armCooldown(cooldownJid)

                // Cleanup completo
                cleanup()
            }

            else -> {}
        }
    }

    /**
     * Requires a current session, an equal sid, and equal bare JIDs for the sender and the session
     * peer; the resource may differ.
     */
    private fun isFromCurrentSession(iq: JingleIQ): Boolean {
        val session = currentSession ?: return false
        if (iq.sid == null || iq.sid != session.sessionId) return false
        val from = iq.from ?: return false
        val peer = session.peerJid ?: return false
        return from.asBareJid() == peer.asBareJid()
    }


    /**
     * Procesa un mensaje Jingle Message recibido.
     */
    fun handleIncomingJingleMessage(message: Message, action: String) {
        // Dispatches Jingle Message stanzas. "ringing" is folded into "ring", which the propose
        // branch receives and ignores.
        val fromJid = message.from?.toString()

        val effectiveAction = if (action == "ringing") "ring" else action

        when (effectiveAction) {
            "accept" -> {
                // The reply id comes from the Jingle element, or else from the stanza id. Only a
                // reply to our pending propose moves the call on.
                val id = JingleMessageManager.getJingleId(message, "accept") ?: message.stanzaId
                if (awaitingProceed && lastProposeId == id) {
                    // El peer llamado aceptó.
                    proposeTimeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    // currentJid takes the answering sender's JID, so the offer and later IQs go
                    // to that resource.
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
                    // proceed and accept lead to the same offer setup.
                    currentJid = fromJid
                    createAndOffer(context)
                }
            }

            "reject" -> {
                val id = JingleMessageManager.getJingleId(message, "reject") ?: message.stanzaId
                // An exact id match ends the call as DECLINED. When the id differs, the call still
                // ends the same way if we are Calling and the sender is the same bare peer.
                if (awaitingProceed && lastProposeId == id) {
                    proposeTimeoutJob?.cancel()
                    awaitingProceed = false
                    lastProposeId = null
                    lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                    val reason = CallEndReason.DECLINED
                    _callState.value = CallState.Ended(reason = reason)
                    emitCallEndedEvent(reason)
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
                // Three cases end the call as REMOTE_HANGUP: the peer we are calling retracts, the
                // id of the ringing propose matches, or the ringing peer matches by bare JID. A
                // retract that matches none of them is ignored.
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
                // The snapshot is filled from the stored propose before emitting, with duration 0
                // because the call was never answered.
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
                val currentState = _callState.value
                // First case: the peer we are calling cancels before any proceed.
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
                // Without an active call, only the watchdogs and the cooldown are handled. A
                // CallEnded is emitted only if the state is Idle while a propose is still stored.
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
                // A ringing call is recorded with duration 0. An active one gets the seconds since
                // callStartTime, which emitCallEndedEvent then replaces with the seconds since the
                // answer.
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
                    // Only "propose" opens a call; "ring" falls through and does nothing.
                    val callType = readProposeCallType(message)
                    // The propose id is needed for the reply, so a propose without one, or without
                    // a sender, is ignored.
                    val messageId = JingleMessageManager.getJingleId(message, "propose")
                        ?: message.stanzaId ?: return
                    val fromJidNonNull = fromJid ?: return
                    // A peer in cooldown and a busy line both get a reject carrying the propose
                    // id, without any change to the state.
                    if (isInCooldown(fromJidNonNull)) {
                        jingleMessageManager.sendSimpleAction(fromJidNonNull, "reject", messageId)
                        return
                    }
                    // While any call is in progress, a new propose is rejected and the current
                    // call is left untouched. An ended call (with or without a call screen) is
                    // over, so the line is free.
                    if (lineBusy) {
                        // Ya en llamada -> rechazar
                        jingleMessageManager.sendSimpleAction(fromJidNonNull, "reject", messageId)
                        return
                    }
                    // Guardar contexto de propose entrante
                    pendingPropose = JingleMessagePropose(fromJidNonNull, callType, messageId)
                    // Start time, direction and a cleared dedupe key are set here for the whole
                    // call. A later session-initiate keeps them, because pendingPropose is
                    // non-null at that point.
                    currentJid = fromJidNonNull
                    lastCallJid = fromJidNonNull
                    lastCallType = callType
                    // The empty session id marks propose-phase ringing for rejectCall and
                    // startTimeout.
                    val proposeSessionId = ""
                    currentStartedAt = System.currentTimeMillis()
                    val ringTimeMillis = currentStartedAt
                    lastEmittedEndedKey = null
                    callStartTime = ringTimeMillis
                    currentAnsweredAt = null
                    currentDirection = "INCOMING"
                    wasCallingBeforeProceedFlag = false
                    // Enable video according to the call type before showing UI
                    webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)

                    lastCallJid = fromJidNonNull
                    lastCallType = callType ?: CallType.AUDIO
                    lastCallIsCaller = false
                    // The UI rings now, before any session-initiate. If it is still ringing after
                    // 30 seconds, the watchdog armed with the empty id answers with a reject.
                    _callState.value = CallState.Ringing(jid = fromJidNonNull, sessionId = proposeSessionId, callType = callType)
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
        // Resolves the lazy repository once; a failure here is ignored and does not stop
        // initialization.
        try { callHistoryRepo.get() } catch (e: Exception) {
        }
        // A repeat call returns early only while the media manager still has an EGL context.
        // Otherwise WebRTC is initialized again and every callback below is assigned again.
        if (isInitialized && mediaManager.getEglBaseContext() != null) return
        isInitialized = true

        webRtcManager.initialize(context)

        // Configurar callbacks de WebRTC
        webRtcManager.setOnIceCandidate { candidate -> safeOnIceCandidate(candidate) }

        webRtcManager.setOnIceConnectionChange { state -> safeOnIceConnectionChange(state) }

        // Configurar callback de SDP local
        webRtcManager.setOnLocalSdpReady { sdp -> safeOnLocalSdpReady(sdp) }
        webRtcManager.setOnRemoteStreamAdded { stream -> safeOnRemoteStreamAdded(stream) }

        // Jingle IQs and Jingle Message stanzas from the peer reach the call state machine here;
        // an error reply to our propose ends the outgoing call.
        jingleManager.onJingleIq = { iq -> handleIncomingJingle(iq) }
        jingleMessageManager.onJingleMessage = { message, action -> handleIncomingJingleMessage(message, action) }
        jingleMessageManager.onJingleMessageError = { message, action -> safeHandleOutgoingJingleError(message, action) }
        // The managers are told the connection is ready only after their callbacks are set.
        jingleManager.onConnectionReady()
        jingleMessageManager.onConnectionReady()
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
        // Only a ringing call can be rejected; in any other state this does nothing.
        val ringing = (_callState.value as? CallState.Ringing) ?: return
        // Case A: pre-session-init ring — remote sent propose, we haven't called accept() yet.
        // Send a Jingle reject stanza directly using the stored propose context.
        if (ringing.sessionId.isNullOrEmpty() && pendingPropose != null) {
            // Case A answers the propose with a Jingle Message reject that carries its id. No
            // session-terminate is sent, because no session exists yet.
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
        // Case B ends the session with session-terminate, reason decline.
        val iq = JingleIQ().apply {
            type = IQ.Type.set
            action = JingleAction.SESSION_TERMINATE
            this.sid = sid
            reason = JingleReason.DECLINE
        }

        try {
            // If currentJid is null, the !! throws, the catch absorbs it, and the IQ is sent
            // without a to address.
            iq.to = JidCreate.from(currentJid!!)
        } catch (e: Exception) {
        }
        jingleManager.sendJingleIQ(iq)
        jingleManager.removeSession(sid)
        jingleManager.clearIncomingSession()

        pendingPropose = null
        acceptPending = false

        // Seconds since callStartTime; emitCallEndedEvent replaces this when it emits.
        lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
        val reason = CallEndReason.DECLINED
        _callState.value = CallState.Ended(reason)
        emitCallEndedEvent(reason)
        // Armed before cleanup, which nulls currentJid.
        armCooldown(currentJid)
        cleanup()
    }

    fun resetDegradedAudio() {
        // Also clears the media manager's audio-only flag.
        autoDegrade.reset()
        mediaManager.isAudioOnly = false
    }

    /**
     * Only this method sets the state back to Idle. lineBusy already treats Ended as free, but the
     * lastCallJid fallback in isSamePeer stays active, and the Idle check in the finish handler
     * does not match until this runs.
     */
    fun resetState() {
        _callState.value = CallState.Idle
    }

    fun setSpeakerOn(enabled: Boolean) {
        // Audio calls use the plain speakerphone switch. Video calls select SPEAKER or EARPIECE
        // and fall back to the switch when routing returns false; enabled = false on a video call
        // asks for EARPIECE.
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


    /**
     * Initiates an outgoing call. Policy:
     *  1. Busy guard — if already in a call, return and leave that call untouched.
     *  2. Cooldown (automatic only) — if within cooldown window, return silently.
     *     User-initiated calls clear the cooldown and bypass it.
     *  3. Guardrails — preconditions. If blocked, emit Ended(reason).
     *  4. Send PROPOSE and arm the timeout watchdog.
     */
    fun startCall(context: Context, jid: String, callType: CallType, isUserInitiated: Boolean = false) {
        // canonicalize gets the own domain as context; a null result keeps the JID as given.
        val canonicalJid = cu.android.chatapp.data.remote.xmpp.JidCanonicalizer.canonicalize(jid, xmppConnectionManager.getUserDomain()) ?: jid

        // 1. Busy guard (an ended call no longer holds the line)
        if (lineBusy) {
            // An active call is left untouched; no event is emitted for the refused call.
            Log.w(TAG, "startCall ignored: line busy (jid=$canonicalJid)")
            return
        }

        // 2. Cooldown (only for automatic retries; user-initiated bypasses it)
        if (!isUserInitiated && isInCooldown(canonicalJid)) {
            // For automatic calls, the cooldown returns silently: no state change and no event.
            return
        }
        if (isUserInitiated) {
            clearCooldownIfManual(canonicalJid)
        }

        // 3. Guardrails (preconditions only at this stage). If blocked, surface Ended(reason).
        val code = validateCallPreconditions(context, callType)
        if (code != null) {
            // The snapshot and start time are filled so the failure reaches CallEnded with this
            // JID. No session exists yet, so cleanup is not called.
            lastCallJid = canonicalJid
            lastCallType = callType
            lastCallDuration = 0
            lastCallIsCaller = true
            currentStartedAt = System.currentTimeMillis()
            lastEmittedEndedKey = null
            currentAnsweredAt = null
            currentDirection = "OUTGOING"
            wasCallingBeforeProceedFlag = false
            _callState.value = CallState.Ended(code)
            emitCallEndedEvent(code)
            return
        }

        currentJid = canonicalJid

        // The propose id doubles as the Jingle session id, so the retract in endCall and the
        // session's IQs use the same value. It is built from the current millisecond time.
        val proposeId = "tc-jm-${System.currentTimeMillis()}"
        lastProposeId = proposeId
        val session = JingleSession(
            sessionId = proposeId,
            peerJid = JidCreate.from(canonicalJid),
            callType = callType,
            initiator = true
        )
        currentSession = session
        jingleManager.addSession(session)
        // Video mode is set before Calling is published.
        webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)

        _callState.value = CallState.Calling(canonicalJid)

        // callStartTime and currentStartedAt share one value, so the dedupe key and the durations
        // both start from the propose.
        callStartTime = System.currentTimeMillis()
        lastCallJid = canonicalJid
        lastCallType = currentSession?.callType ?: CallType.AUDIO
        lastCallIsCaller = true
        currentStartedAt = callStartTime
        lastEmittedEndedKey = null
        currentAnsweredAt = null
        currentDirection = "OUTGOING"
        // A proceed does not clear this flag: it stays true for the rest of this call and is
        // reported as isError.
        wasCallingBeforeProceedFlag = true
        awaitingProceed = true

        // The propose goes out after the state and fields are set, so a fast reply already finds
        // awaitingProceed and lastProposeId in place.
        jingleMessageManager.sendPropose(canonicalJid, callType, proposeId)

        // Start timeout watchdog
        proposeTimeoutJob = scope.launch {
            // After 45 seconds without proceed or accept the call ends as TIMEOUT; no retract is
            // sent from here.
            kotlinx.coroutines.delay(PROPOSE_TIMEOUT_MS)
            if (awaitingProceed && _callState.value is CallState.Calling) {
                awaitingProceed = false
                lastProposeId = null
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000L).toInt() else 0
                val jidForCooldown = currentJid
                _callState.value = CallState.Ended(CallEndReason.TIMEOUT)
                emitCallEndedEvent(CallEndReason.TIMEOUT)
                armCooldown(jidForCooldown)
                cleanup()
            }
        }

        // Guardrail 4 (async): peer must support Jingle (XEP-0166).
        scope.launch {
            // Only an explicit false from the capability check ends the call; any other result
            // lets it continue. It runs alongside the propose, so if a proceed has already cleared
            // awaitingProceed, this check does nothing.
            val supported = jingleManager.peerSupportsJingle(canonicalJid)
            // No cooldown is armed on this path.
            if (supported == false && awaitingProceed && _callState.value is CallState.Calling) {
                // Peer has no Jingle support — end with UNKNOWN, skip cooldown.
                awaitingProceed = false
                lastProposeId = null
                proposeTimeoutJob?.cancel()
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000L).toInt() else 0
                _callState.value = CallState.Ended(CallEndReason.UNKNOWN)
                emitCallEndedEvent(CallEndReason.UNKNOWN)
                cleanup()
            }
        }
    }

    fun switchCamera() = webRtcManager.switchCamera()
    fun toggleMute() = webRtcManager.toggleMute()
    fun toggleSpeaker() = webRtcManager.toggleSpeaker()

    /**
     * Simple data class representing a Jingle Message (XEP-0353) PROPOSE.
     *
     * @property fromJid JID of the proposing user.
     * @property callType Type of media (audio or video).
     * @property messageId Unique ID for the Jingle session.
     */
    data class JingleMessagePropose(
        val fromJid: String?,
        val callType: CallType?,
        val messageId: String?
    )
}
