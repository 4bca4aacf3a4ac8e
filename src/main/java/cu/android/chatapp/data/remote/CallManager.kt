package cu.android.chatapp.data.remote

import android.content.Context
import android.util.Log

import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.data.remote.webrtc.AutoDegradeController
import cu.android.chatapp.data.remote.webrtc.MediaManager
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.extdisco.ExtdiscoManager
import cu.android.chatapp.data.remote.xmpp.jingle.IceCandidate
import cu.android.chatapp.data.remote.xmpp.jingle.JingleIQ
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.repository.CallHistoryRepository
import cu.android.chatapp.domain.model.bareJid

import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack

/**
 * Holds the state of one call at a time in plain fields. cleanup() returns every per-call field to
 * its starting value.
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

    /**
     * Coroutines launched here share the app scope's context, but uncaught exceptions from them
     * are logged through this handler rather than the app scope's.
     */
    private val scope = CoroutineScope(
        appScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            Log.e("CallManager", "Uncaught exception in call scope", throwable)
        }
    )

    /** ICE ufrag/pwd format: 4 to 256 base64 characters, no padding. */
    private val ufragPwdRegex = Regex("^[a-zA-Z0-9+/]{4,256}$")

    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    val callState: StateFlow<CallState> = _callState.asStateFlow()

    private var currentJid: String? = null
    private var currentSession: JingleSession? = null
    private var pendingIncomingIq: JingleIQ? = null
    private var timeoutJob: Job? = null
    private var isInitialized = false
    private var currentDirection: String = "OUTGOING"
    private var wasCallingBeforeProceedFlag: Boolean = false
    private val pendingRemoteCandidates = mutableListOf<Triple<String, String, Int>>()

    private var proposeTimeoutJob: Job? = null
    private var restartAttempted = false
    private var iceRetryJob: Job? = null
    private var iceRetryAttempts: Int = 0
    private var callStartTime: Long = 0L
    private var remoteSdpSet = false
    private var lastRemoteSdp: String? = null
    private var lastProposeId: String? = null
    private var pendingPropose: JingleMessagePropose? = null
    private var awaitingProceed: Boolean = false
    private var acceptPending: Boolean = false

    private var localUfrag: String? = null
    private var localPwd: String? = null

    private val _elapsedSeconds = MutableStateFlow(0)
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds.asStateFlow()

    val isMuted: StateFlow<Boolean> = webRtcManager.isMuted
    val isSpeakerOn: StateFlow<Boolean> = webRtcManager.isSpeakerOn
    val availableAudioRoutes: StateFlow<Set<AudioRoute>> = webRtcManager.availableAudioRoutes
    val audioRoute: StateFlow<AudioRoute> = webRtcManager.audioRoute
    val remoteVideoTrack: StateFlow<VideoTrack?> = webRtcManager.remoteVideoTrack
    val localVideoTrack: StateFlow<VideoTrack?> = webRtcManager.localVideoTrack

    /**
     * Without replay, events emitted while nothing collects are lost. The 64-slot buffer lets
     * emitters continue past slow collectors until it fills.
     */
    private val _callEvents = MutableSharedFlow<CallEvent>(extraBufferCapacity = 64)
    val callEvents: SharedFlow<CallEvent> = _callEvents.asSharedFlow()

    private var currentStartedAt: Long = 0L
    private var currentAnsweredAt: Long? = null

    private var lastCallType: CallType = CallType.AUDIO

    private var lastCallIsCaller: Boolean = false

    private var lastCallJid: String? = null

    private var lastCallDuration: Int = 0
    private var lastEmittedEndedKey: String? = null

    // ICE servers saved by createAndOffer
    private var currentIceServers: List<PeerConnection.IceServer> = emptyList()
    private var relayFallbackApplied: Boolean = false
    private var relayFallbackJob: Job? = null

    private val autoDegrade = AutoDegradeController()

    // Cooldown per bare JID after a terminate.
    private val TERMINATE_COOLDOWN_MS = 5000L
    private val PROPOSE_TIMEOUT_MS = 30000L
    private var lastTerminateBareJid: String? = null
    private var lastTerminateTimeMs: Long = 0L

    // Timer that refreshes the extdisco credentials before they expire.
    private var credentialRefreshJob: Job? = null

    // Arms the credential refresh timer; a timer already armed is cancelled first.
    // millisUntilCredentialRefresh() returns null when there is nothing to schedule.
    private fun armCredentialRefresh() {
        credentialRefreshJob?.cancel()
        credentialRefreshJob = scope.launch {
            // A null result means nothing is scheduled, so the refresh never runs. A zero or
            // negative delay refreshes at once.
            val delayMs = extdiscoManager.millisUntilCredentialRefresh()
                ?: return@launch
            if (delayMs > 0L) delay(delayMs)
            // A failed refresh leaves the current ICE servers in place.
            try { extdiscoManager.ensureFreshIceServers() } catch (_: Exception) {
                // refresh failure is not fatal
            }
        }
    }

    /** Arms the terminate cooldown for the bare JID of [jid]. */
    private fun armCooldown(jid: String) {
        // Keyed by bare JID so the cooldown covers every resource of the peer. When no bare JID
        // can be derived, the existing cooldown is left unchanged.
        val bare = jid.bareJid() ?: return
        lastTerminateBareJid = bare
        lastTerminateTimeMs = System.currentTimeMillis()
    }

    /** Clears the cooldown if it was armed for the bare JID of [jid]. */
    private fun clearCooldownIfManual(jid: String) {
        val bare = jid.bareJid() ?: return
        // Only a cooldown armed for this same bare JID is cleared; one armed for another peer is
        // kept.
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
            sb.append(" raddr ").append(c.relAddr).append(" rport ").append(c.relPort ?: 0)
        } else if (c.type == "relay") {
            android.util.Log.w("CallManager", "buildCandidateSdp: relay without valid rel-addr (relAddr=${c.relAddr}) -> omitting raddr/rport")
        }
        if (c.tcptype != null) sb.append(" tcptype ").append(c.tcptype)
        sb.append(" generation ").append(c.generation)
        // A network value of 0 leaves out the network-id attribute.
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
        // The peer connection is closed before the media manager is disposed. While renderers are
        // still attached, dispose is skipped.
        webRtcManager.close()
        if (webRtcManager.hasPendingRenderers()) {
            // Renderers are still attached: the media manager is not disposed here.
            android.util.Log.w("CallManager", "cleanup deferred mediaManager.dispose: pending renderers remain")
        } else {
            try { mediaManager.dispose() }
            catch (e: Exception) { android.util.Log.w("CallManager", "mediaManager.dispose failed in cleanup", e) }
        }
        currentSession = null
        currentJid = null
        pendingIncomingIq = null
        remoteSdpSet = false
        lastRemoteSdp = null
        pendingRemoteCandidates.clear()
        // These return to their defaults, so the next call starts as outgoing unless an incoming
        // path sets them.
        currentDirection = "OUTGOING"
        wasCallingBeforeProceedFlag = false
    }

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
                    extdiscoManager.iceServers
                }
            } else {
                extdiscoManager.iceServers
            }
            // Refresh the credentials if needed; failure is not fatal.
            try { extdiscoManager.ensureFreshIceServers() } catch (_: Exception) {
            }
            // Saved for this attempt, with the relay fallback reset so an earlier call's fallback
            // never carries over.
            currentIceServers = iceServers
            relayFallbackApplied = false
            relayFallbackJob?.cancel()
            relayFallbackJob = null
            // Servers with a turn:/turns: URL provide relay candidates.
            val turnCount = iceServers.count { it.urls.any { u -> u.startsWith("turn:", ignoreCase = true) || u.startsWith("turns:", ignoreCase = true) } }
            if (turnCount == 0) android.util.Log.w("CallManager", "ICE WARNING: no TURN relay after extdisco fetch (STUN-only) - CHECKING may be eternal behind symmetric NAT; will rely on RELAY fallback after 12s if TURN becomes available")
            // The audio session starts before the speaker is forced and before ringback plays.
            webRtcManager.startAudioSession()
            // Video calls start on the speaker.
            if (currentSession?.callType == CallType.VIDEO) {
                forceVideoSpeaker()
            }
            webRtcManager.startRingback()
            val pcCreated = webRtcManager.createPeerConnection(context, iceServers)
            if (!pcCreated) {
                // Whole seconds, truncated: a start 12,500 ms ago gives 12. If callStartTime was
                // never set, the duration is 0.
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                _callState.value = CallState.Ended(CallEndReason.ERROR)
                emitCallEndedEvent(CallEndReason.ERROR)
                return@launch
            }
            // A missing RECORD_AUDIO/CAMERA permission ends the call.
            val isVideo = currentSession?.callType == CallType.VIDEO
            try {
                webRtcManager.addLocalTracks(context, isVideo)
            } catch (e: SecurityException) {
                android.util.Log.e("CallManager", "createAndOffer SecurityException creating video track", e)
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                _callState.value = CallState.Ended(CallEndReason.NO_PERMISSION)
                emitCallEndedEvent(CallEndReason.NO_PERMISSION)
                cleanup()
                return@launch
            }
            // Video requested but no local video track: fail the call.
            if (isVideo && webRtcManager.getLocalVideoTrack() == null) {
                android.util.Log.e("CallManager", "createAndOffer: video track null after addLocalTracks (eglBase null / no camera / capture failed) – failing call visibly")
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
                _callState.value = CallState.Ended(CallEndReason.ERROR)
                emitCallEndedEvent(CallEndReason.ERROR)
                cleanup()
                return@launch
            }
            // The offer is created only after the local tracks are added, so those tracks are part
            // of the offer SDP.
            webRtcManager.createOffer()
        }
    }

}
