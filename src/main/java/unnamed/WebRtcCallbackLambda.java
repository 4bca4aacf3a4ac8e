/*
 * Routes WebRTC events to a captured WebRtcManager through one Function1 whose target is fixed by
 * classId. Id 0 passes an IceCandidate to onLocalIceCandidate, and 1 passes an ICE connection
 * state to onIceConnectionStateChange. Id 2 passes a MediaStream to onRemoteStreamAdded, and any
 * other id passes a MediaStream to onRemoteStreamReceived.
 */
package unnamed;

import cu.android.chatapp.data.remote.webrtc.WebRtcManager;

import kotlin.jvm.functions.Function1;

import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public final class WebRtcCallbackLambda implements Function1 {
    // Selects which WebRtcManager callback invoke() forwards to.
    public final int classId;

    /**
     * Every branch passes this manager as the first argument of a static method.
     */
    public final WebRtcManager manager;

    public WebRtcCallbackLambda(WebRtcManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return WebRtcManager.onLocalIceCandidate(this.manager, (IceCandidate) p1);
            case 1:
                return WebRtcManager.onIceConnectionStateChange(this.manager, (PeerConnection.IceConnectionState) p1);
            // Cases 2 and 3 take the same type, so the cast cannot catch a mix-up between them;
            // only the id decides which handler runs.
            case 2:
                return WebRtcManager.onRemoteStreamAdded(this.manager, (MediaStream) p1);
            default:
                return WebRtcManager.onRemoteStreamReceived(this.manager, (MediaStream) p1);
        }
    }
}
