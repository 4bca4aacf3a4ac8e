/*
 * Owns one WebRTC peer connection for a group call: createConnection builds it from the given ICE
 * servers, close tears it down, and peerConnection holds it in between.
 */
package cu.android.chatapp.call.group

import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

class GroupPeerSession(val factory: PeerConnectionFactory) {
    var peerConnection: PeerConnection? = null
    
    fun createConnection(iceServers: List<PeerConnection.IceServer>): Boolean {
        val config = PeerConnection.RTCConfiguration(iceServers).apply {
            sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
            iceTransportsType = PeerConnection.IceTransportsType.ALL
            // MAXBUNDLE with required RTCP mux sends all media and RTCP over one transport.
            bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
            rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_ONCE
            keyType = PeerConnection.KeyType.ECDSA
        }
        
        peerConnection = factory.createPeerConnection(config, null as PeerConnection.Observer?)
        // False when the factory returns null.
        return peerConnection != null
    }
    
    fun close() {
        try { peerConnection?.close() } catch (_: Exception) {}
        peerConnection = null
    }
}
