/*
 * Handles the outcome of creating an SDP answer. A created answer is installed as the local
 * description of pc, and the manager's shared sdpObserver reports that set. Failures are only
 * logged.
 */
package cu.android.chatapp.data.remote.webrtc

import android.util.Log

import org.webrtc.PeerConnection
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

internal class CreateAnswerObserver(
    private val pc: PeerConnection,
    private val manager: WebRtcManager,
) : SdpObserver {
    override fun onCreateSuccess(sdp: SessionDescription?) {
        // A null description is dropped, so onLocalSdpReady is never reached for it.
        sdp?.let { pc.setLocalDescription(manager.sdpObserver, it) }
    }
    override fun onSetSuccess() {
        // Reads the description from the manager's current connection, not from pc, and skips the
        // callback if either is null.
        manager.peerConnection?.localDescription?.let { manager.onLocalSdpReady?.invoke(it) }
    }
    override fun onCreateFailure(error: String?) { Log.e("WebRtcManager", "createAnswer failed: $error") }
    override fun onSetFailure(error: String?) { Log.e("WebRtcManager", "setLocalDescription failed: $error") }
}
