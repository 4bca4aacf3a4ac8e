/*
 * Sets up and tears down local WebRTC media for calls: one EGL context shared by the
 * peer-connection factory, camera capture and the renderers, plus a camera video track and a
 * processed microphone track. createPeerConnectionFactory must run first, because it creates the
 * EGL base that createVideoTrack, both renderer methods and getEglBaseContext read. Without it
 * they return null or an uninitialised renderer. Capture objects stay in fields so that
 * switchCamera, the isAudioOnly setter and dispose can act on them later. dispose also releases
 * the EGL base, so a new factory is needed before more video tracks or renderers.
 */
package cu.android.chatapp.data.remote.webrtc

import android.content.Context
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.abs

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Capturer
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerationAndroid
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnectionFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

@Singleton
class MediaManager @Inject constructor() {

    // Al activar el modo solo audio se detiene la captura de la camara.
    @Volatile
    var isAudioOnly: Boolean = false
        set(value) {
            // The flag is stored first. Only a true value touches the camera, and any stopCapture
            // error is ignored; setting it back to false does not restart capture.
            field = value
            if (value) {
                try {
                    videoCapturer?.stopCapture()
                } catch (_: Exception) {}
            }
        }

    private var videoSource: VideoSource? = null
    private var audioSource: AudioSource? = null
    private var localVideoTrack: VideoTrack? = null
    private var localAudioTrack: AudioTrack? = null
    private var videoCapturer: CameraVideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    /**
     * Null until createPeerConnectionFactory runs and again after dispose. Its context is the
     * shared GL context for codecs, capture and rendering.
     */
    private var eglBase: org.webrtc.EglBase? = null

    fun createPeerConnectionFactory(context: Context): PeerConnectionFactory {
        val initOptions = PeerConnectionFactory.InitializationOptions.builder(context)
            .setFieldTrials("")
            .createInitializationOptions()

        // Any exception from initialize is ignored and the factory is still built.
        try {
            PeerConnectionFactory.initialize(initOptions)
        } catch (e: Exception) {
        }

        // Release any previous eglBase and create a fresh one for this factory.
        eglBase?.let { old ->
            try { old.release() } catch (_: Exception) {}
        }
        // The previous base is released before a new one is made, so each factory call gets its
        // own EGL context.
        eglBase = null

        eglBase = org.webrtc.EglBase.create()
        // Guardia: create() puede devolver contexto null.
        if (eglBase?.eglBaseContext == null) {
            // Only one retry is made. If the second create also has no context, the codec
            // factories below receive a null context.
            Log.e("MediaManager", "createPeerConnectionFactory: eglBaseContext null after create \u2013 recreating")
            try { eglBase?.release() } catch (_: Exception) {}
            eglBase = org.webrtc.EglBase.create()
        }
        val eglBaseContext = eglBase?.eglBaseContext

        val options = PeerConnectionFactory.Options()

        // The two booleans passed to DefaultVideoEncoderFactory enable the Intel VP8 encoder and
        // H.264 High Profile.
        return PeerConnectionFactory.builder()
            .setOptions(options)
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(eglBase?.eglBaseContext))
            .setVideoEncoderFactory(
                DefaultVideoEncoderFactory(eglBaseContext, true, true)
            )
            .createPeerConnectionFactory()
    }

    fun createVideoTrack(
        factory: PeerConnectionFactory,
        context: Context,
        useFrontCamera: Boolean = true
    ): VideoTrack? {
        // Aseguramos que la factoria ya fue inicializada.
        if (eglBase == null || eglBase?.eglBaseContext == null) {
            // createPeerConnectionFactory is a precondition here, because the capture thread needs
            // the EGL context.
            Log.e("MediaManager", "createVideoTrack failed: eglBase is null (factory not initialized)")
            return null
        }
        try {
            val enumerator = Camera2Enumerator(context)
            val deviceNames = enumerator.deviceNames
            if (deviceNames.isEmpty()) {
                Log.w("MediaManager", "createVideoTrack failed: no camera devices found")
                return null
            }
            // With names ["0", "1"] where "1" faces front, the front request picks "1". If no
            // camera faces the wanted way, the first name is used.
            val cameraName = if (useFrontCamera)
                deviceNames.firstOrNull { enumerator.isFrontFacing(it) } ?: deviceNames[0]
            else
                deviceNames.firstOrNull { enumerator.isBackFacing(it) } ?: deviceNames[0]

            val formats: List<CameraEnumerationAndroid.CaptureFormat>? = try {
                enumerator.getSupportedFormats(cameraName)
            } catch (e: Exception) {
                Log.w("MediaManager", "getSupportedFormats failed for $cameraName, fallback to default", e)
                null
            }

            val width: Int
            val height: Int
            val fps: Int
            // isFormatSupported treats a null or empty list as supported, so when the format query
            // fails this branch requests 1280x720@30.
            if (isFormatSupported(formats, 1280, 720)) {
                width = 1280; height = 720; fps = 30
            } else if (isFormatSupported(formats, 640, 480)) {
                width = 640; height = 480; fps = 30
            } else if (!formats.isNullOrEmpty()) {
                // Formato cuya area sea la mas cercana a 640x480.
                val fallback = formats!!
                    .minByOrNull { abs(it.width * it.height - 640 * 480) } ?: formats[0]
                // The target area is 307200. With formats 800x600 (diff 172800) and 320x240 (diff
                // 230400), 800x600 wins.
                width = fallback.width
                height = fallback.height
                // framerate.max is in thousandths of fps. For example, 60000 gives 60, which is
                // clamped to 30, and 10000 gives 10, which is raised to 15.
                fps = (fallback.framerate.max / 1000).coerceIn(15, 30)
                Log.w("MediaManager", "1280x720 y 640x480 no soportados, usando fallback ${width}x$height@$fps lista=${formats.map { "${it.width}x${it.height}" }}")
            } else {
                width = 640; height = 480; fps = 30
            }

            // The null third argument means no camera event handler is registered.
            videoCapturer = Camera2Capturer(context, cameraName, null)
            videoSource = factory.createVideoSource(false)

            // The helper runs capture on a thread named "CaptureThread" with the shared EGL
            // context. It is kept in a field so dispose can free it.
            val surfaceTextureHelper = SurfaceTextureHelper.create(
                "CaptureThread",
                eglBase?.eglBaseContext
            )
            this.surfaceTextureHelper = surfaceTextureHelper

            // The capturer must be initialised before startCapture. Its frames feed the video
            // source through the source's capturer observer.
            videoCapturer!!.initialize(
                surfaceTextureHelper,
                context,
                videoSource!!.capturerObserver
            )

            // Si falla la resolucion elegida se reintenta con resoluciones menores.
            try {
                // The fallback order is the chosen size, then 640x480@30, then 320x240@30. If the
                // chosen size was already 640x480, it goes straight to 320x240. The last failure
                // is rethrown, and the outer generic catch turns it into a null return.
                videoCapturer!!.startCapture(width, height, fps)
            } catch (e: Exception) {
                Log.w("MediaManager", "startCapture ${width}x$height@$fps failed, fallback to 640x480", e)
                if (width == 640 && height == 480) {
                    try {
                        videoCapturer!!.startCapture(320, 240, 30)
                    } catch (e2: Exception) {
                        Log.e("MediaManager", "fallback 320x240 failed", e2)
                        throw e2
                    }
                } else {
                    try {
                        videoCapturer!!.startCapture(640, 480, 30)
                    } catch (e3: Exception) {
                        Log.w("MediaManager", "fallback 640x480 also failed, try 320x240", e3)
                        try {
                            videoCapturer!!.startCapture(320, 240, 30)
                        } catch (e4: Exception) {
                            Log.e("MediaManager", "all startCapture attempts failed", e4)
                            throw e4
                        }
                    }
                }
            }

            localVideoTrack = factory.createVideoTrack("local_video", videoSource!!)
            return localVideoTrack
        } catch (e: SecurityException) {
            Log.e("MediaManager", "createVideoTrack SecurityException (camera permission)", e)
            throw e
        } catch (e: Exception) {
            Log.e("MediaManager", "Failed to create video track", e)
            return null
        }
    }

    fun createAudioTrack(factory: PeerConnectionFactory): AudioTrack {
        // These mandatory constraints ask the audio source for echo cancellation, noise
        // suppression, automatic gain control and a high-pass filter.
        val audioConstraints = MediaConstraints().apply {
            // Echo cancellation
            mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "true"))
            
            // Noise suppression, AGC & high-pass filter
            mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "true"))
        }
        audioSource = factory.createAudioSource(audioConstraints)
        localAudioTrack = factory.createAudioTrack("local_audio", audioSource)
        // The track is also stored in localAudioTrack and is returned with a non-null assertion.
        return localAudioTrack!!
    }

    fun switchCamera() {
        // Does nothing when no capture has been set up. The null handler means the result of the
        // switch is not reported.
        videoCapturer?.switchCamera(null)
    }

    /**
     * A renderer must be initialised with the shared EGL context before it can draw frames. When
     * that context is missing, the view is returned uninitialised.
     */
    fun createLocalRenderer(context: Context): SurfaceViewRenderer {
        val renderer = SurfaceViewRenderer(context)
        val ctx = eglBase?.eglBaseContext
        if (ctx == null) {
            Log.w("MediaManager", "createLocalRenderer: eglBaseContext is null, renderer not init")
            return renderer
        }
        renderer.init(ctx, null)
        renderer.setEnableHardwareScaler(true)
        return renderer
    }

    /**
     * Same steps as createLocalRenderer, on a separate view for the remote stream.
     */
    fun createRemoteRenderer(context: Context): SurfaceViewRenderer {
        val renderer = SurfaceViewRenderer(context)
        val ctx = eglBase?.eglBaseContext
        if (ctx == null) {
            Log.w("MediaManager", "createRemoteRenderer: eglBaseContext is null, renderer not init")
            return renderer
        }
        renderer.init(ctx, null)
        renderer.setEnableHardwareScaler(true)
        return renderer
    }

    fun getEglBaseContext(): org.webrtc.EglBase.Context? = eglBase?.eglBaseContext

    /**
     * Capture is stopped before the capturer is disposed, and errors from either call are ignored.
     * The tracks are only cleared, while the helper, sources and EGL base are disposed or
     * released.
     */
    fun dispose() {
        try {
            videoCapturer?.stopCapture()
            videoCapturer?.dispose()
        } catch (_: Exception) {}
        videoCapturer = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        videoSource?.dispose()
        videoSource = null
        localVideoTrack = null
        audioSource?.dispose()
        audioSource = null
        localAudioTrack = null
        eglBase?.release()
        eglBase = null
    }

    /**
     * A null or empty list counts as supporting every size, so capture is attempted at the
     * requested resolution.
     */
    private fun isFormatSupported(
        formats: List<CameraEnumerationAndroid.CaptureFormat>?,
        width: Int,
        height: Int
    ): Boolean {
        if (formats.isNullOrEmpty()) return true
        return formats.any { format ->
            format.width == width && format.height == height
        }
    }
}
