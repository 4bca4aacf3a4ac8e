/*
 * Shared observer for setLocalDescription. Only a successful set acts, passing the connection's
 * local description to onLocalSdpReady unless the manager is closed or has no connection or
 * description.
 */
package cu.android.chatapp.data.remote.webrtc

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

internal class WebRtcManagerSdpObserver(
    private val manager: WebRtcManager,
) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription?) {}

    override fun onSetSuccess() {
        if (manager.closed) return // ignore events once closed
        val pc = manager.peerConnection ?: return
        val desc = pc.localDescription ?: return
        manager.onLocalSdpReady?.invoke(desc)
    }

    override fun onCreateFailure(error: String?) {}
    override fun onSetFailure(error: String?) {}
}
