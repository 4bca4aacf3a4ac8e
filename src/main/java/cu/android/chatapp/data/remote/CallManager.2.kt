package cu.android.chatapp.data.remote

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.data.remote.webrtc.WebRtcManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleMessageManager
import cu.android.chatapp.data.remote.xmpp.jingle.JingleSession
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.util.bareJid
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.Message
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

@Singleton
class CallManager @Inject constructor(
    private val webRtcManager: WebRtcManager,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context
) {

    private val _callState = MutableStateFlow<CallState>(CallState.Idle)
    /**
     * A shared flow without replay drops events that arrive while nothing collects them.
     */
    private val _callEvents = kotlinx.coroutines.flow.MutableSharedFlow<CallEvent>(extraBufferCapacity = 10)

    /**
     * Emite el evento CallEnded con startedAt si existe (si no, con la hora actual), incluyendo la duración.
     * Evita emisiones duplicadas usando como clave bareJid(lastCallJid) | startedAt
     */
    private fun emitCallEndedEvent(reason: CallEndReason) {
        val jid = lastCallJid ?: return
        val now = System.currentTimeMillis()
        val startedAt = currentStartedAt
        // With no start time there is no duplicate key, so every call here emits an event, and
        // endedAtMs is passed as the start time.
        if (startedAt == 0L) {
            // Only hangups count as established; every other reason reports a call that never
            // connected.
            val wasEstablished = reason == CallEndReason.LOCAL_HANGUP || reason == CallEndReason.REMOTE_HANGUP
            val isOutgoing = lastCallIsCaller
            val capturedAnsweredAt = currentAnsweredAt
            val endedAtMs = now
            val direction = currentDirection
            val isVideo = lastCallType == CallType.VIDEO
            val isError = wasCallingBeforeProceedFlag
            // Duration runs from answer to end, in whole seconds: answered at 10_000 and ended at
            // 75_500 gives 65. A negative gap is clamped to 0, and an unanswered call gives 0.
            val durationSec = if (capturedAnsweredAt != null) maxOf(0, ((endedAtMs - capturedAnsweredAt) / 1000).toInt()) else 0
            // Persist the final duration
            lastCallDuration = durationSec
            // The emit runs in a coroutine, so the event arrives after this method returns.
            scope.launch { _callEvents.emit(CallEvent.CallEnded(jid, lastCallType, durationSec, wasEstablished, isOutgoing, endedAtMs, capturedAnsweredAt, endedAtMs, direction, reason, isVideo, isError)) }
            return
        }
        val bare = bareJid(jid) ?: jid
        // The bare JID and start time form the key, so a call ended twice (hangup plus remote
        // terminate) emits only one CallEnded.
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
        scope.launch { _callEvents.emit(CallEvent.CallEnded(jid, lastCallType, durationSec, wasEstablished, isOutgoing, startedAt, capturedAnsweredAt, endedAtMs, direction, reason, isVideo, isError)) }
    }

    private var lastEmittedEndedKey: String? = null

    // Marca el SDP remoto como aplicado y añade los candidatos ICE que estaban en cola
    private fun flushPendingCandidates() {
        remoteSdpSet = true
        pendingRemoteCandidates.forEach { (sdpMid, sdp, idx) ->
            webRtcManager.addIceCandidate(sdp, sdpMid, idx)
        }
        // Clearing after the flush keeps the same candidates from being added twice.
        pendingRemoteCandidates.clear()
    }

    private fun forceVideoSpeaker() {
        // If routing to the speaker fails, speakerphone is forced on directly.
        if (isCurrentCallVideo() && !webRtcManager.setAudioRoute(AudioRoute.SPEAKER)) {
            webRtcManager.setSpeakerOn(true)
        }
    }

    private fun onSessionAcceptRemoteSdpSet() {
        flushPendingCandidates()
    }

    private fun onSessionAcceptRemoteSdpFailed(error: String) {
        Log.e("CallManager", "SESSION_ACCEPT setRemoteDescription failed: $error (P0-4) - clearing pending candidates")
        // Queued candidates are dropped because the description they belong to failed to apply.
        pendingRemoteCandidates.clear()
    }

    private fun onSessionInfoOfferSet() {
        // Candidates are applied before the answer is created, so the answer follows the full
        // remote state.
        flushPendingCandidates()
        webRtcManager.createAnswer()
    }

    private fun onSessionInfoOfferFailed(error: String) {
        Log.e("CallManager", "SESSION_INFO setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
        pendingRemoteCandidates.clear()
    }

    private fun onTransportReplaceOfferSet() {
        flushPendingCandidates()
        webRtcManager.createAnswer()
    }

    private fun onTransportReplaceOfferFailed(error: String) {
        Log.e("CallManager", "TRANSPORT_REPLACE setRemoteDescription OFFER failed: $error (P0-4) - clearing pending candidates")
        pendingRemoteCandidates.clear()
    }

    private fun handleOutgoingJingleError(message: org.jivesoftware.smack.packet.Message, action: String) {
        // Falls back to the stanza id when the message has no Jingle id.
        val jid = JingleMessageManager.getJingleId(message, action) ?: message.stanzaId

        // Only an error for the pending propose, matching its id while still Calling, ends the
        // call. Any other error is only logged.
        if (action == "propose" && _callState.value is CallState.Calling && awaitingProceed && jid == lastProposeId) {
            proposeTimeoutJob?.cancel()
            awaitingProceed = false
            lastProposeId = null
            // Here the duration counts from call start, because nothing was answered yet.
            lastCallDuration = if (callStartTime > 0L) ((System.currentTimeMillis() - callStartTime) / 1000).toInt() else 0
            val reason = CallEndReason.UNAVAILABLE
            _callState.value = CallState.Ended(reason)
            emitCallEndedEvent(reason)
            val remoteJid = message.from?.toString() ?: currentJid
            // The cooldown uses the sender, or the current peer if the error has no sender.
            armCooldown(remoteJid)
            cleanup()
            return
        }

        Log.w("CallManager", "Jingle message error (ignored): action=$action id=$jid stanzaId=${message.stanzaId}")
    }

    /**
     * These wrappers log and swallow exceptions so a failure does not propagate into the WebRTC or
     * XMPP caller.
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
     * All matches compare bare JIDs, so different resources of one account match. A null or
     * unparsable sender never matches.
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

    private fun isInCooldown(fromJid: String): Boolean {
        val bare = bareJid(fromJid) ?: return false
        val last = lastTerminateBareJid ?: return false
        if (bare != last) return false
        // With a window of 5000 ms, a terminate at t and a new event at t+3000 is still in
        // cooldown.
        return (System.currentTimeMillis() - lastTerminateTimeMs) < TERMINATE_COOLDOWN_MS
    }

    private fun isNetworkAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager ?: return false
        val nw = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(nw) ?: return false
        // This checks only the INTERNET capability, not whether the network has been validated.
        return caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun isValidUfragPwd(value: String?): Boolean {
        // Null values and values shorter than 4 characters are rejected before the regex runs.
        if (value == null || value.length < 4) return false
        return ufragPwdRegex.matches(value)
    }
}
