/*
 * Runs one WebRTC call and the device audio around it. createPeerConnection builds a factory and a
 * connection with callbacks that forward ICE and remote-media events. addLocalTracks then attaches
 * the microphone and optionally the camera, and createOffer or createAnswer produce the local SDP.
 * The signalling layer feeds in remote descriptions and candidates. Mute, speaker and route state
 * live in StateFlows that outlast each call, while close disposes the connection and factory and
 * resets the audio mode. Tones play as coroutines on a private scope, and only one tone is active
 * at a time.
 */
package cu.android.chatapp.data.remote.webrtc

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * One peer connection at a time, its local tracks, the audio routing and the call tones.
 * CallManager registers its callbacks once in initialize(); the peer connection events reach them
 * through [PeerConnectionObserver] and the SDP observers.
 */
@Singleton
class WebRtcManager @Inject constructor(
    private val mediaManager: MediaManager,
) {
    /**
     * NONE means no tone is active; stopTone always resets currentTone to it.
     */
    enum class CallTone { NONE, RINGBACK, BUSY, CONGESTION }

    /**
     * With SupervisorJob, a failed tone coroutine does not cancel later tone jobs launched on the
     * same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null until initialize. Every audio call uses ?., so before initialize, routing changes
     * update only the flows.
     */
    private var audioManager: AudioManager? = null
    private var factory: PeerConnectionFactory? = null
    private var rtcConfig: PeerConnection.RTCConfiguration? = null
    private var localAudioTrack: AudioTrack? = null
    /**
     * Read only by startAudioSession to choose the speaker or the earpiece, so it must be set
     * before that call.
     */
    private var videoCallEnabled = false
    /**
     * Tracks renderers only for hasPendingRenderers. Membership does not mean a sink is attached.
     */
    private val attachedRenderers = mutableSetOf<SurfaceViewRenderer>()

    internal var peerConnection: PeerConnection? = null
        private set
    internal val sdpObserver: SdpObserver = WebRtcManagerSdpObserver(this)
    internal var onLocalSdpReady: ((SessionDescription) -> Unit)? = null
        private set
    /**
     * Set by close and read from WebRTC's callback threads. ICE candidate and connection-state
     * events are dropped once it is set. Stream and track events are not gated by it.
     */
    @Volatile
    internal var closed = false
        private set

    private var onIceCandidate: ((IceCandidate) -> Unit)? = null
    private var onIceConnectionChange: ((PeerConnection.IceConnectionState) -> Unit)? = null
    private var onRemoteStreamAdded: ((MediaStream) -> Unit)? = null

    /**
     * Volatile so a tone change made here is seen by code running on other threads.
     */
    @Volatile
    internal var currentTone: CallTone = CallTone.NONE
    internal var toneGenerator: ToneGenerator? = null
    private var toneJob: Job? = null

    private val _isMuted = MutableStateFlow(false)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()
    private val _isSpeakerOn = MutableStateFlow(false)
    val isSpeakerOn: StateFlow<Boolean> = _isSpeakerOn.asStateFlow()
    /**
     * Starts as earpiece plus speaker and keeps that set until refreshAudioRoutes finds at least
     * one known output device.
     */
    private val _availableAudioRoutes = MutableStateFlow<Set<AudioRoute>>(setOf(AudioRoute.EARPIECE, AudioRoute.SPEAKER))
    val availableAudioRoutes: StateFlow<Set<AudioRoute>> = _availableAudioRoutes.asStateFlow()
    private val _audioRoute = MutableStateFlow(AudioRoute.EARPIECE)
    val audioRoute: StateFlow<AudioRoute> = _audioRoute.asStateFlow()
    private val _localVideoTrack = MutableStateFlow<VideoTrack?>(null)
    val localVideoTrack: StateFlow<VideoTrack?> = _localVideoTrack.asStateFlow()
    private val _remoteVideoTrack = MutableStateFlow<VideoTrack?>(null)
    val remoteVideoTrack: StateFlow<VideoTrack?> = _remoteVideoTrack.asStateFlow()

    fun initialize(context: Context) {
        // Uses the application context, so no Activity is held. The as? cast leaves audioManager
        // null if the service is missing.
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        refreshAudioRoutes()
    }

    fun setOnIceCandidate(callback: (IceCandidate) -> Unit) { onIceCandidate = callback }
    fun setOnIceConnectionChange(callback: (PeerConnection.IceConnectionState) -> Unit) { onIceConnectionChange = callback }
    fun setOnLocalSdpReady(callback: (SessionDescription) -> Unit) { onLocalSdpReady = callback }
    fun setOnRemoteStreamAdded(callback: (MediaStream) -> Unit) { onRemoteStreamAdded = callback }

    /** Builds a fresh factory and peer connection for one call; false when none could be made. */
    fun createPeerConnection(context: Context, iceServers: List<PeerConnection.IceServer>): Boolean {
        // Cleared first so the new call's ICE callbacks are not suppressed by a close from the
        // previous call.
        closed = false
        return try {
            // A new factory is made for every call, and close disposes it.
            val f = mediaManager.createPeerConnectionFactory(context)
            factory = f
            // Unified Plan with a single bundled transport and mandatory RTCP multiplexing.
            // Continual gathering keeps producing candidates after the initial gathering, and the
            // DTLS certificate uses ECDSA keys.
            val config = PeerConnection.RTCConfiguration(iceServers).apply {
                sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
                bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
                rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
                continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
                keyType = PeerConnection.KeyType.ECDSA
            }
            rtcConfig = config
            // The config object is kept in rtcConfig so that setIceServers can modify it and apply
            // it again later.
            peerConnection = f.createPeerConnection(config, PeerConnectionObserver(
                onIceCandidate = { candidate -> if (!closed) onIceCandidate?.invoke(candidate) },
                onIceConnectionChange = { state -> if (!closed) onIceConnectionChange?.invoke(state) },
                onAddStream = { stream -> onRemoteStreamAdded?.invoke(stream) },
                onAddTrack = { receiver, streams ->
                    (receiver.track() as? VideoTrack)?.let { _remoteVideoTrack.value = it }
                    streams.firstOrNull()?.let { onRemoteStreamAdded?.invoke(it) }
                },
            ))
            // The factory may return null instead of throwing; that case also reports false.
            peerConnection != null
        } catch (e: Exception) {
            Log.e("WebRtcManager", "createPeerConnection failed", e)
            false
        }
    }

    fun hasPeerConnection(): Boolean = peerConnection != null

    /** Adds the microphone track, and the camera track when [withVideo]; camera SecurityException propagates. */
    fun addLocalTracks(context: Context, withVideo: Boolean) {
        // Silently does nothing unless createPeerConnection has succeeded.
        val f = factory ?: return
        val pc = peerConnection ?: return
        val audio = mediaManager.createAudioTrack(f)
        // Mute state carries over: toggling mute before the tracks exist creates the audio track
        // disabled.
        audio.setEnabled(!_isMuted.value)
        localAudioTrack = audio
        pc.addTrack(audio, listOf(STREAM_ID))
        if (withVideo) {
            // If no camera track can be made, audio stays added and the call continues without
            // local video.
            val video = mediaManager.createVideoTrack(f, context) ?: return
            pc.addTrack(video, listOf(STREAM_ID))
            _localVideoTrack.value = video
        }
    }

    fun getLocalVideoTrack(): VideoTrack? = _localVideoTrack.value

    fun getEglContext(): EglBase.Context? = mediaManager.getEglBaseContext()

    fun createOffer() {
        val pc = peerConnection ?: return
        // The resulting SDP goes to CreateOfferObserver, which receives both the connection and
        // this manager.
        pc.createOffer(CreateOfferObserver(pc, this), MediaConstraints())
    }

    fun createAnswer() {
        val pc = peerConnection ?: return
        pc.createAnswer(CreateAnswerObserver(pc, this), MediaConstraints())
    }

    fun setRemoteDescription(sdp: String, type: SessionDescription.Type, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // With no connection, onError runs immediately and the method returns.
        val pc = peerConnection ?: return onError("no peer connection")
        pc.setRemoteDescription(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription?) {}
            // These run on WebRTC's callback thread, not the caller's.
            override fun onSetSuccess() = onSuccess()
            override fun onCreateFailure(error: String?) {}
            override fun onSetFailure(error: String?) = onError(error ?: "unknown")
        }, SessionDescription(type, sdp))
    }

    fun addIceCandidate(sdp: String, sdpMid: String, sdpMLineIndex: Int) {
        // A missing connection counts as a rejection and is logged like one.
        val added = peerConnection?.addIceCandidate(IceCandidate(sdpMid, sdpMLineIndex, sdp)) ?: false
        if (!added) Log.w("WebRtcManager", "addIceCandidate rejected mid=$sdpMid idx=$sdpMLineIndex")
    }

    fun signalingState(): PeerConnection.SignalingState? = peerConnection?.signalingState()

    fun iceConnectionState(): PeerConnection.IceConnectionState? = peerConnection?.iceConnectionState()

    fun restartIce() {
        peerConnection?.restartIce()
    }

    /** Swaps the ICE servers of the live connection; [restart] also restarts ICE with them. */
    fun setIceServers(servers: List<PeerConnection.IceServer>, restart: Boolean) {
        // Needs both a live connection and its stored config; otherwise the new servers are
        // dropped.
        val pc = peerConnection ?: return
        val config = rtcConfig ?: return
        config.iceServers = servers
        pc.setConfiguration(config)
        if (restart) pc.restartIce()
    }

    fun setVideoCallEnabled(enabled: Boolean) {
        videoCallEnabled = enabled
    }

    fun attachLocalVideo(renderer: SurfaceViewRenderer) {
        // If the track does not exist yet, the renderer is only recorded and gets no sink; it must
        // be attached again once the track appears.
        attachedRenderers += renderer
        _localVideoTrack.value?.addSink(renderer)
    }

    fun attachRemoteVideo(renderer: SurfaceViewRenderer) {
        attachedRenderers += renderer
        _remoteVideoTrack.value?.addSink(renderer)
    }

    fun detachVideo(renderer: SurfaceViewRenderer) {
        // Detaches from both tracks, since a renderer may have been attached to either.
        detachLocalVideo(renderer)
        detachRemoteVideo(renderer)
    }

    fun detachLocalVideo(renderer: SurfaceViewRenderer) {
        _localVideoTrack.value?.removeSink(renderer)
        attachedRenderers -= renderer
    }

    fun detachRemoteVideo(renderer: SurfaceViewRenderer) {
        _remoteVideoTrack.value?.removeSink(renderer)
        attachedRenderers -= renderer
    }

    fun hasPendingRenderers(): Boolean = attachedRenderers.isNotEmpty()

    fun switchCamera() = mediaManager.switchCamera()

    /** A factory of its own for the peer sessions of a group call. */
    fun createPeerConnectionFactory(context: Context): PeerConnectionFactory = mediaManager.createPeerConnectionFactory(context)

    fun toggleMute() {
        // Flips the flag even without a track, so the state applies to tracks created later.
        _isMuted.value = !_isMuted.value
        localAudioTrack?.setEnabled(!_isMuted.value)
    }

    /** Communication mode for the call; video calls start on the speaker, audio calls on the earpiece. */
    fun startAudioSession() {
        // Communication mode must be set before routing, and refreshing routes here picks up
        // devices connected since initialize.
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        refreshAudioRoutes()
        setSpeakerOn(videoCallEnabled)
    }

    fun setSpeakerOn(enabled: Boolean) {
        // Reports SPEAKER or EARPIECE even when a wired or Bluetooth route was active before.
        audioManager?.isSpeakerphoneOn = enabled
        _isSpeakerOn.value = enabled
        _audioRoute.value = if (enabled) AudioRoute.SPEAKER else AudioRoute.EARPIECE
    }

    fun toggleSpeaker() = setSpeakerOn(!_isSpeakerOn.value)

    /** False when the route is not available on this device. */
    fun setAudioRoute(route: AudioRoute): Boolean {
        if (route !in _availableAudioRoutes.value) return false
        val am = audioManager
        // For Bluetooth, speakerphone is turned off and SCO is started before it is marked on.
        if (route == AudioRoute.BLUETOOTH) {
            am?.isSpeakerphoneOn = false
            am?.startBluetoothSco()
            am?.isBluetoothScoOn = true
            _isSpeakerOn.value = false
        } else {
            // Leaving Bluetooth stops SCO first, so the speaker or earpiece setting takes effect.
            if (am?.isBluetoothScoOn == true) {
                am.isBluetoothScoOn = false
                am.stopBluetoothSco()
            }
            am?.isSpeakerphoneOn = route == AudioRoute.SPEAKER
            _isSpeakerOn.value = route == AudioRoute.SPEAKER
        }
        _audioRoute.value = route
        return true
    }

    fun refreshAudioRoutes() {
        // Without an AudioManager the current set stays as it is.
        val devices = audioManager?.getDevices(AudioManager.GET_DEVICES_OUTPUTS) ?: return
        val routes = devices.mapNotNullTo(mutableSetOf()) { device ->
            when (device.type) {
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioRoute.EARPIECE
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioRoute.SPEAKER
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioRoute.BLUETOOTH
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET -> AudioRoute.WIRED_HEADSET
                else -> null
            }
        }
        // Unknown device types map to null and are dropped. A device reporting only a speaker and
        // Bluetooth SCO yields {SPEAKER, BLUETOOTH}, so setAudioRoute(EARPIECE) then returns
        // false.
        if (routes.isNotEmpty()) _availableAudioRoutes.value = routes
    }

    /** Sends [digit] over the audio sender's DTMF channel; false without an audio sender. */
    fun sendDtmf(digit: Char): Boolean {
        // Uses the first sender whose track is audio. A connection with no audio track returns
        // false.
        val sender = peerConnection?.senders?.firstOrNull { it.track()?.kind() == "audio" } ?: return false
        // The tone lasts 100 ms with a 70 ms gap. A sender without a DTMF sender gives false.
        return sender.dtmf()?.insertDtmf(digit.toString(), 100, 70) ?: false
    }

    fun startRingback() = startTone(CallTone.RINGBACK)

    /**
     * Incoming calls reuse the ringback tone.
     */
    fun startIncomingCallTone() = startTone(CallTone.RINGBACK)

    fun playBusyTone() = startTone(CallTone.BUSY)

    fun stopTone(reason: String) {
        Log.d("WebRtcManager", "stopTone: $reason")
        // Cleared before the job is cancelled. Errors from the generator are ignored, so stopping
        // when no tone plays is harmless.
        currentTone = CallTone.NONE
        toneJob?.cancel()
        toneJob = null
        try { toneGenerator?.stopTone() } catch (_: Exception) {}
    }

    private fun startTone(tone: CallTone) {
        // Stops the previous tone so that only one tone job runs.
        stopTone("switch to $tone")
        if (toneGenerator == null) {
            // Created lazily on the voice-call stream and then reused. If construction fails, the
            // generator stays null and a later start tries again.
            toneGenerator = try { ToneGenerator(AudioManager.STREAM_VOICE_CALL, TONE_VOLUME) } catch (e: Exception) { null }
        }
        currentTone = tone
        toneJob = scope.launch { playInternalTone(tone) }
    }

    /** Ends the connection and drops its tracks; a busy tone already playing runs to its end. */
    fun close() {
        closed = true
        // Only ringback is cut here; a busy or congestion tone keeps playing.
        if (currentTone == CallTone.RINGBACK) stopTone("close")
        // Errors during shutdown are logged, and the fields below are reset regardless.
        try { peerConnection?.close(); peerConnection?.dispose() } catch (e: Exception) { Log.w("WebRtcManager", "close failed", e) }
        peerConnection = null
        rtcConfig = null
        localAudioTrack = null
        _localVideoTrack.value = null
        _remoteVideoTrack.value = null
        // The factory is disposed only after its connection has been disposed.
        factory?.dispose()
        factory = null
        _isMuted.value = false
        audioManager?.let { if (it.isBluetoothScoOn) { it.isBluetoothScoOn = false; it.stopBluetoothSco() } }
        // Also resets the route flow to EARPIECE for the next call.
        setSpeakerOn(false)
        audioManager?.mode = AudioManager.MODE_NORMAL
    }

    private companion object {
        /**
         * Audio and video tracks share this ID, so the peer sees them as one stream.
         */
        const val STREAM_ID = "stream"
        const val TONE_VOLUME = 80
    }
}
