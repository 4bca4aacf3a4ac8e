/*
 * Connects a call screen to CallManager. It re-exposes the manager's call state, timer, mute,
 * audio-route and video-track flows as eagerly started StateFlows with fixed starting values, and
 * passes user actions back to the manager. Contact name and avatar come from ContactRepository
 * once a JID is set. The view model also owns two local resources, a VoiceProximityManager and a
 * looping ToneGenerator ringtone. Accepting, rejecting or leaving the call stops the ringtone, and
 * onCleared stops both resources.
 */
package cu.android.chatapp.ui.screens.call

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cu.android.chatapp.R
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.data.remote.webrtc.AudioRoute
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.domain.repository.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class CallViewModel @Inject constructor(
    application: Application,
    private val callManager: CallManager,
    private val contactRepository: ContactRepository
) : AndroidViewModel(application) {

    /**
     * Eagerly starts collecting when the view model is built, so value is readable before any UI
     * subscribes. Idle holds only until the manager's first emission.
     */
    val callState: StateFlow<CallState> = callManager.callState
        .stateIn(viewModelScope, SharingStarted.Eagerly, CallState.Idle)

    val elapsedSeconds: StateFlow<Int> = callManager.elapsedSeconds
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val isMuted: StateFlow<Boolean> = callManager.isMuted
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isSpeakerOn: StateFlow<Boolean> = callManager.isSpeakerOn
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Until the manager reports, the UI assumes earpiece and speaker are both available.
     * refreshAudioRoutes asks the manager to recompute the set.
     */
    val availableAudioRoutes: StateFlow<Set<AudioRoute>> = callManager.availableAudioRoutes
        .stateIn(viewModelScope, SharingStarted.Eagerly, setOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER))

    val audioRoute: StateFlow<AudioRoute> = callManager.audioRoute
        .stateIn(viewModelScope, SharingStarted.Eagerly, AudioRoute.EARPIECE)

    /**
     * Started and stopped only through startVoiceProximity and stopVoiceProximity. onCleared also
     * stops it.
     */
    private val voiceProximity = VoiceProximityManager(application)
    // Whether the proximity sensor reports something near the device.
    val isProximityNear: StateFlow<Boolean> = voiceProximity.isNear
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun startVoiceProximity() = voiceProximity.start()
    fun stopVoiceProximity() = voiceProximity.stop()

    /** Refresh the available audio routes. */
    fun refreshAudioRoutes() = callManager.refreshAudioRoutes()

    /** Pick a specific output. Returns whether the route was selected. */
    fun selectAudioRoute(route: AudioRoute): Boolean = callManager.selectAudioRoute(route)

    // Video call state
    val remoteVideoTrack: StateFlow<VideoTrack?> = callManager.remoteVideoTrack
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val localVideoTrack: StateFlow<VideoTrack?> = callManager.localVideoTrack
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Derived from the remote track rather than stored. It turns true as soon as a non-null track
     * arrives and false when the track goes back to null.
     */
    val hasRemoteVideo: StateFlow<Boolean> = callManager.remoteVideoTrack
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _contactName = MutableStateFlow("")
    val contactName: StateFlow<String> = _contactName

    private val _avatarUrl = MutableStateFlow<String?>(null)
    val avatarUrl: StateFlow<String?> = _avatarUrl

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    /** True while the call quality is reported as degraded. */
    private val _isDegraded = MutableStateFlow(false)
    val isDegraded: StateFlow<Boolean> = _isDegraded.asStateFlow()
    fun onQualityDegraded(degraded: Boolean) { _isDegraded.value = degraded }

    /**
     * Set by the UI layer. While it is null, navigateBack only stops the ringtone.
     */
    var onNavigateBack: (() -> Unit)? = null

    /**
     * The passed name shows at once. Each non-null contact the repository emits then replaces both
     * the name and the avatar. Null emissions leave the previous values in place.
     */
    fun setContactJid(jid: String, name: String = "") {
        _contactName.value = name
        viewModelScope.launch {
            contactRepository.getContact(jid).collect { contact ->
                contact?.let {
                    _contactName.value = it.displayName
                    _avatarUrl.value = it.avatarUrl
                }
            }
        }
    }

    /**
     * Clears any earlier error and initializes the manager before starting the call. setContactJid
     * gets no name here, so the name stays empty until the repository emits a contact.
     */
    fun startCall(jid: String, callType: CallType, isUserInitiated: Boolean = true) {
        _errorMessage.value = null
        callManager.initialize(getApplication())
        setContactJid(jid)
        callManager.startCall(getApplication(), jid, callType, isUserInitiated)
    }

    /**
     * The ring is stopped before the manager accepts, so the tone does not overlap the call audio.
     */
    fun acceptCall() {
        stopIncomingRingtone()
        callManager.initialize(getApplication())
        callManager.acceptCall(getApplication())
    }

    fun endCall() {
        callManager.endCall()
    }

    fun rejectCall() {
        stopIncomingRingtone()
        callManager.rejectCall()
    }

    fun toggleMute() {
        callManager.toggleMute()
    }

    fun toggleSpeaker() {
        callManager.toggleSpeaker()
    }

    fun setSpeakerOn(enabled: Boolean) {
        callManager.setSpeakerOn(enabled)
    }

    fun switchCamera() {
        callManager.switchCamera()
    }

    fun attachLocalVideo(renderer: org.webrtc.SurfaceViewRenderer) {
        callManager.attachLocalVideo(renderer)
    }

    fun attachRemoteVideo(renderer: org.webrtc.SurfaceViewRenderer) {
        callManager.attachRemoteVideo(renderer)
    }

    fun detachVideo(renderer: org.webrtc.SurfaceViewRenderer) {
        callManager.detachVideo(renderer)
    }

    fun detachLocalVideo(renderer: org.webrtc.SurfaceViewRenderer) {
        callManager.detachLocalVideo(renderer)
    }

    fun detachRemoteVideo(renderer: org.webrtc.SurfaceViewRenderer) {
        callManager.detachRemoteVideo(renderer)
    }

    /**
     * Only video calls get the manager's speaker handling. A voice call keeps its current route.
     */
    fun ensureVideoSpeaker() {
        if (callManager.isCurrentCallVideo()) {
            callManager.ensureVideoSpeakerIfNeeded()
        }
    }

    fun clearError() { _errorMessage.value = null }

    fun resetState() {
        callManager.resetState()
    }

    /** Stop the incoming ringtone and navigate back (leave the call screen). */
    fun navigateBack() {
        stopIncomingRingtone()
        onNavigateBack?.invoke()
    }

    /**
     * Turns an end reason into user text. Local and remote hangups share the same finished
     * message. Any reason not listed, for example one added to the enum later, falls back to the
     * generic error.
     */
    fun getErrorMessageFromReason(reason: CallEndReason): String {
        val ctx = getApplication<Application>()
        return when (reason) {
            CallEndReason.NO_PERMISSION -> ctx.getString(R.string.call_error_no_permission)
            CallEndReason.BUSY -> ctx.getString(R.string.u_are_busy_cannot_call)
            CallEndReason.NO_NETWORK -> ctx.getString(R.string.call_error_no_network)
            CallEndReason.NO_CONNECTION -> ctx.getString(R.string.call_error_no_connection)
            CallEndReason.UNAVAILABLE -> ctx.getString(R.string.call_error_unavailable)
            CallEndReason.DECLINED -> ctx.getString(R.string.call_ended_declined)
            CallEndReason.TIMEOUT -> ctx.getString(R.string.call_ended_timeout)
            CallEndReason.LOCAL_HANGUP, CallEndReason.REMOTE_HANGUP -> ctx.getString(R.string.call_ended_finished)
            else -> ctx.getString(R.string.call_error_generic)
        }
    }

    /**
     * Voice calls need only RECORD_AUDIO, while video calls need RECORD_AUDIO and CAMERA. For
     * example, with audio granted and camera denied, VIDEO returns false and any other type
     * returns true.
     */
    fun arePermissionsGranted(callType: CallType): Boolean {
        val ctx = getApplication<Application>()
        val hasAudio = ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (callType == CallType.VIDEO) {
            val hasCamera = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            return hasAudio && hasCamera
        }
        return hasAudio
    }

    // Incoming ringtone played with a ToneGenerator on the ring stream; created on each
    // startIncomingRingtone and released in stopIncomingRingtone.
    private var incomingRingtoneGenerator: ToneGenerator? = null
    private var incomingRingtoneJob: Job? = null

    fun startIncomingRingtone() {
        // Guards against a second loop and a second generator when the ring is requested again
        // while ringing.
        if (incomingRingtoneJob?.isActive == true) return // already ringing
        try {
            // ToneGenerator volume is on a 0–100 scale. If construction throws, no job is launched
            // and the generator stays null.
            incomingRingtoneGenerator = ToneGenerator(AudioManager.STREAM_RING, 80)
        } catch (e: RuntimeException) {
            // The tone generator could not be created; skip the ring.
            Log.w("CallViewModel", "ToneGenerator init failed for incoming ringtone: ${e.message}")
            return
        }
        incomingRingtoneJob = viewModelScope.launch {
            try {
                while (true) {
                    // The loop runs until the job is cancelled. Cancellation surfaces at delay as
                    // a CancellationException, which the surrounding catch swallows.
                    incomingRingtoneGenerator?.startTone(ToneGenerator.TONE_SUP_RINGTONE, 2000)
                    delay(4000L) // 2s ring + 2s pause
                }
            } catch (_: Exception) { /* stopped mid-play */ }
        }
    }

    /**
     * Cancels the job first so the loop cannot start a new tone on a generator that is being
     * released. stopTone and release each sit in their own try so a failing stop still lets
     * release run. With nothing ringing, every step is a no-op on null.
     */
    fun stopIncomingRingtone() {
        incomingRingtoneJob?.cancel()
        incomingRingtoneJob = null
        try { incomingRingtoneGenerator?.stopTone() } catch (_: Exception) {}
        try { incomingRingtoneGenerator?.release() } catch (_: Exception) {}
        incomingRingtoneGenerator = null
    }

    /**
     * Frees the ringtone and sensor before super.onCleared, while the view model is still intact.
     */
    override fun onCleared() {
        stopIncomingRingtone()
        stopVoiceProximity()
        super.onCleared()
    }
}
