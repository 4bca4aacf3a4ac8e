/*
 * Routes the remote and local video tracks into the two renderers, based on which side is
 * fullscreen. It acts only once both renderers exist. It first detaches both tracks from both
 * renderers, so no renderer is fed by two tracks. It then attaches them crosswise when the local
 * video is fullscreen.
 */
package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

internal fun attachRenderers(
    remoteRenderer: MutableState<SurfaceViewRenderer?>,
    localRenderer: MutableState<SurfaceViewRenderer?>,
    remoteTrack: State<VideoTrack?>,
    localTrack: State<VideoTrack?>,
    isLocalFullscreen: MutableState<Boolean>
) {
    val r = remoteRenderer.value
    val l = localRenderer.value
    if (r != null && l != null) {
        // Each call has its own try, so one exception does not skip the remaining detach and
        // attach steps.
        try { remoteTrack.value?.removeSink(r) } catch (e: Exception) {}
        try { localTrack.value?.removeSink(r) } catch (e: Exception) {}
        try { remoteTrack.value?.removeSink(l) } catch (e: Exception) {}
        try { localTrack.value?.removeSink(l) } catch (e: Exception) {}
        if (isLocalFullscreen.value) {
            try { localTrack.value?.addSink(r) } catch (e: Exception) {}
            try { remoteTrack.value?.addSink(l) } catch (e: Exception) {}
        } else {
            try { remoteTrack.value?.addSink(r) } catch (e: Exception) {}
            try { localTrack.value?.addSink(l) } catch (e: Exception) {}
        }
    }
}
