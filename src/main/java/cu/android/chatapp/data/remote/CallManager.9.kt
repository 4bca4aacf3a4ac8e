package cu.android.chatapp.data.remote

import android.content.Context
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.jxmpp.jid.impl.JidCreate
import org.webrtc.VideoTrack

@Singleton
/**
 * Manages the core state machine for WebRTC and Jingle calls.
 *
 * Responsibilities include:
 * - Processing incoming XMPP Jingle Messages (PROPOSE, ACCEPT, PROCEED, RETRACT, REJECT).
 * - Orchestrating outgoing calls (sending PROPOSE and awaiting PROCEED).
 * - Managing peer-to-peer connections through [WebRtcManager].
 * - Controlling local audio mute and speaker toggles.
 * - Tracking the current call state and emitting it to the UI via [StateFlow].
 */
class CallManager @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val jingleManager: JingleManager,
    private val jingleMessageManager: JingleMessageManager,
    private val webRtcManager: WebRtcManager,
    private val xmppConnectionManager: XmppConnectionManager,
    private val phoneIntegrationManager: cu.android.chatapp.presentation.calls.util.PhoneIntegrationManager,
    private val callEventBus: cu.android.chatapp.presentation.calls.util.CallEventBus,
    private val prefs: cu.android.chatapp.data.local.datastore.TommyPreferenceManager
) {
    /**
     * SupervisorJob keeps the timeout watchdog and the Jingle support check independent, so one
     * failing does not cancel the other.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    /** Current call state exposed for UI binding. */
    val callState = _callState.asStateFlow()

    @Volatile private var currentJid: String? = null
    @Volatile private var lastProposeId: String? = null
    @Volatile private var callStartTime: Long = 0L
    @Volatile private var currentSession: JingleSession? = null

    // Coalesce duplicate CallEnded events for the same session
    @Volatile private var lastEmittedEndedKey: String? = null

    // Wait for PROCEED before transitioning to Connecting / starting WebRTC
    @Volatile private var awaitingProceed = false

    // Timeout: if no PROCEED within this window, end as TIMEOUT
    private val PROPOSE_TIMEOUT_MS = 45_000L
    private var proposeTimeoutJob: kotlinx.coroutines.Job? = null

    // Anti-loop cooldown for incoming calls
    private var lastIncomingCallData: Pair<String, Long>? = null

    // Anti-loop cooldown for outgoing calls
    private var lastOutgoingCallData: Pair<String, Long>? = null

    // Last call metadata for "Last Call" UI
    @Volatile private var lastCallJid: String? = null
    @Volatile private var lastCallType: CallType? = null
    @Volatile private var lastCallDuration: Int = 0
    @Volatile private var lastCallIsCaller: Boolean = false
    @Volatile private var currentAnsweredAt: Long? = null

    // Direction for currently active call (used when end intent is received)
    @Volatile private var currentDirection: String? = null
    @Volatile private var currentStartedAt: Long = 0L

    // Flag to indicate if we were calling (used for cancel during proposing/proceeding)
    @Volatile private var wasCallingBeforeProceedFlag: Boolean = false

    /**
     * Initiates an outgoing call. Policy:
     *  1. Busy guard — if already in a call, emit Ended(BUSY).
     *  2. Cooldown (automatic only) — if within cooldown window, return silently.
     *     User-initiated calls clear the cooldown and bypass it.
     *  3. Guardrails — preconditions. If blocked, emit Ended(reason).
     *  4. Send PROPOSE and arm the timeout watchdog.
     */
    fun startCall(context: Context, jid: String, callType: CallType, isUserInitiated: Boolean = false) {
        // If canonicalization returns null, the raw jid is used as given, so every later step
        // still has a non-null jid.
        val canonicalJid = cu.android.chatapp.data.remote.xmpp.JidCanonicalizer.canonicalize(jid, xmppConnectionManager.getUserDomain()) ?: jid

        // 1. Busy guard
        if (_callState.value !is CallState.Idle) {
            // Returns before any field is touched or PROPOSE is sent; the existing call's fields
            // stay as they are.
            _callState.value = CallState.Ended(CallEndReason.BUSY)
            return
        }

        // 2. Cooldown (only for automatic retries; user-initiated bypasses it)
        if (!isUserInitiated && isInCooldown(canonicalJid)) {
            // Automatic retries inside the cooldown end here with no state change and no ended
            // event.
            return
        }
        if (isUserInitiated) {
            clearCooldownIfManual(canonicalJid)
        }

        // 3. Guardrails (preconditions only at this stage). If blocked, surface Ended(reason).
        val code = validateCallPreconditions(context, callType)
        // A blocked call still fills the last-call fields so the ended event and "Last Call" UI
        // have a jid, type and direction. No session or currentJid is set, so cleanup() is not
        // called.
        if (code != null) {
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

        // This id also serves as the JingleSession id and as lastProposeId.
        val proposeId = "tc-jm-${System.currentTimeMillis()}"
        lastProposeId = proposeId
        val session = JingleSession(
            sessionId = proposeId,
            remoteJid = JidCreate.from(canonicalJid),
            callType = callType,
            isOutgoing = true
        )
        currentSession = session
        jingleManager.addSession(session)
        webRtcManager.setVideoCallEnabled(callType == CallType.VIDEO)

        _callState.value = CallState.Calling(canonicalJid)

        callStartTime = System.currentTimeMillis()
        lastCallJid = canonicalJid
        // The session was just created from callType, so this always equals callType here.
        lastCallType = currentSession?.callType ?: CallType.AUDIO
        lastCallIsCaller = true
        currentStartedAt = callStartTime
        lastEmittedEndedKey = null
        currentAnsweredAt = null
        currentDirection = "OUTGOING"
        wasCallingBeforeProceedFlag = true
        // Both watchdogs below act only while this is true.
        awaitingProceed = true

        jingleMessageManager.sendPropose(canonicalJid, callType, proposeId)

        // Start timeout watchdog
        proposeTimeoutJob = scope.launch {
            kotlinx.coroutines.delay(PROPOSE_TIMEOUT_MS)
            // Both checks must hold, so once awaitingProceed is cleared or the state leaves
            // Calling, the timeout does nothing.
            if (awaitingProceed && _callState.value is CallState.Calling) {
                awaitingProceed = false
                lastProposeId = null
                // Whole seconds, truncated: a call started 45,300 ms earlier gives 45.
                lastCallDuration = if (callStartTime > 0) ((System.currentTimeMillis() - callStartTime) / 1000L).toInt() else 0
                // Read before the state change and cleanup() so the cooldown is armed for this
                // call's jid.
                val jidForCooldown = currentJid
                _callState.value = CallState.Ended(CallEndReason.TIMEOUT)
                emitCallEndedEvent(CallEndReason.TIMEOUT)
                armCooldown(jidForCooldown)
                cleanup()
            }
        }

        // Guardrail 4 (async): peer must support Jingle (XEP-0166).
        scope.launch {
            // Only an explicit false ends the call; a null (unknown) result leaves the call
            // waiting for PROCEED or the timeout.
            val supported = jingleManager.peerSupportsJingle(canonicalJid)
            if (supported == false && awaitingProceed && _callState.value is CallState.Calling) {
                // Peer has no Jingle support — end with UNKNOWN, skip cooldown.
                awaitingProceed = false
                lastProposeId = null
                // Cancelled so the 45 s watchdog does not run later against a call that has
                // already ended.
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
     * Assigned once at construction, so this holds whatever object webRtcManager exposed at that
     * moment.
     */
    val localVideoTrack = webRtcManager.localVideoTrack
    val remoteVideoTrack = webRtcManager.remoteVideoTrack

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
