/*
 * Routes a single-argument callback into one of eight static CallManager entry points, with kind
 * fixed at construction choosing which one and the captured manager passed as the first argument.
 * The incoming value is cast to the type the chosen handler expects: WebRTC objects for kinds 0 to
 * 3 and a String for the rest. A mismatched kind and value therefore ends in a ClassCastException
 * rather than a wrong call.
 */
package unnamed;

import cu.android.chatapp.data.remote.CallManager;

import kotlin.jvm.functions.Function1;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public final class CallManagerCallback implements Function1 {
    public final int kind;
    public final CallManager manager;

    public CallManagerCallback(CallManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return CallManager.runOnIceCandidate(this.manager, (IceCandidate) value);
            case 1:
                return CallManager.runOnIceConnectionChange(this.manager, (PeerConnection.IceConnectionState) value);
            case 2:
                return CallManager.runOnLocalSdpReady(this.manager, (SessionDescription) value);
            case 3:
                return CallManager.runOnRemoteStreamAdded(this.manager, (MediaStream) value);
            case 4:
                return CallManager.forwardIncomingJingle(this.manager, (String) value);
            case 5:
                return CallManager.forwardIncomingJingleString(this.manager, (String) value);
            case 6:
                return CallManager.runTransportReplaceFailure(this.manager, (String) value);
            // Every kind outside 0 to 6, including negative ones, lands here and treats the value
            // as a String.
            default:
                return CallManager.forwardLocalSdpReady(this.manager, (String) value);
        }
    }
}
