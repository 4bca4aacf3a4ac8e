/*
 * Adapts the Java PeerConnection.Observer interface into one Kotlin lambda per callback, so
 * callers pass only the handlers they need. Each lambda defaults to a no-op from the private
 * companion. Nullable arguments from the Java side are filtered before forwarding, so handlers
 * take non-null types. A null event is silently dropped rather than passed on. The
 * receiving-change and renegotiation callbacks carry no nullable argument, so they always forward.
 */
package cu.android.chatapp.data.remote.webrtc

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

/**
 * The handlers are public vals, so they can be read back from an instance. Named arguments let a
 * caller override any subset.
 */
internal class PeerConnectionObserver(
    val onIceCandidate: (IceCandidate) -> Unit = ::ignoreIceCandidate,
    val onIceCandidatesRemoved: (Array<IceCandidate>) -> Unit = ::ignoreRemovedCandidates,
    val onSignalingChange: (PeerConnection.SignalingState) -> Unit = ::ignoreSignalingState,
    val onIceConnectionChange: (PeerConnection.IceConnectionState) -> Unit = ::ignoreIceConnectionState,
    val onIceConnectionReceivingChange: (Boolean) -> Unit = ::ignoreReceivingChange,
    val onIceGatheringChange: (PeerConnection.IceGatheringState) -> Unit = ::ignoreIceGatheringState,
    val onAddStream: (MediaStream) -> Unit = ::ignoreAddedStream,
    val onRemoveStream: (MediaStream) -> Unit = ::ignoreRemovedStream,
    val onDataChannel: (DataChannel) -> Unit = ::ignoreDataChannel,
    val onRenegotiationNeeded: () -> Unit = ::ignoreRenegotiationNeeded,
    val onAddTrack: (RtpReceiver, Array<out MediaStream>) -> Unit = ::ignoreTrack,
) : PeerConnection.Observer {

    override fun onIceCandidate(candidate: IceCandidate?) {
        // `let` with a function reference passes the non-null candidate straight to the handler.
        // The same pattern is used for the other nullable single-argument callbacks.
        candidate?.let(onIceCandidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
        candidates?.let(onIceCandidatesRemoved)
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState?) {
        state?.let(onSignalingChange)
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        state?.let(onIceConnectionChange)
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        onIceConnectionReceivingChange.invoke(receiving)
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
        state?.let(onIceGatheringChange)
    }

    override fun onAddStream(stream: MediaStream?) {
        // Same effect as let(onAddStream), written as an explicit invoke.
        stream?.let { onAddStream.invoke(it) }
    }

    override fun onRemoveStream(stream: MediaStream?) {
        stream?.let(onRemoveStream)
    }

    override fun onDataChannel(channel: DataChannel?) {
        channel?.let(onDataChannel)
    }

    override fun onRenegotiationNeeded() {
        onRenegotiationNeeded.invoke()
    }

    override fun onAddTrack(
        receiver: RtpReceiver?,
        streams: Array<out MediaStream>?,
    ) {
        // Both must be non-null. A track whose streams array is null is dropped entirely rather
        // than forwarded with an empty array.
        if (receiver != null && streams != null) {
            onAddTrack.invoke(receiver, streams)
        }
    }

    /**
     * The parameter types of these no-ops match the lambda types exactly, so their function
     * references fit as constructor defaults.
     */
    private companion object {
        fun ignoreIceCandidate(candidate: IceCandidate) = Unit
        fun ignoreRemovedCandidates(candidates: Array<IceCandidate>) = Unit
        fun ignoreSignalingState(state: PeerConnection.SignalingState) = Unit
        fun ignoreIceConnectionState(state: PeerConnection.IceConnectionState) = Unit
        fun ignoreReceivingChange(receiving: Boolean) = Unit
        fun ignoreIceGatheringState(state: PeerConnection.IceGatheringState) = Unit
        fun ignoreAddedStream(stream: MediaStream) = Unit
        fun ignoreRemovedStream(stream: MediaStream) = Unit
        fun ignoreDataChannel(channel: DataChannel) = Unit
        fun ignoreRenegotiationNeeded() = Unit
        fun ignoreTrack(
            receiver: RtpReceiver,
            streams: Array<out MediaStream>,
        ) = Unit
    }
}
