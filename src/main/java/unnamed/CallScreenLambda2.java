/*
 * Wraps a call-status restart as a Compose Function2 that receives a Composer and an Integer. Kind
 * 0 runs the video call body and any other kind runs the voice call body, and both get the same
 * captured flag, time and control.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class CallScreenLambda2 implements Function2 {
    public final int control;
    public final boolean flag;
    public final long time;
    // Selects the video call or the voice call body.
    public final int kind;

    /**
     * The constructor takes control before kind and time, but both bodies receive flag, then time,
     * then control, so callers must keep this argument order.
     */
    public CallScreenLambda2(boolean flag, int control, int kind, long time) {
        this.kind = kind;
        this.flag = flag;
        this.time = time;
        this.control = control;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // A null p2 throws NullPointerException while unboxing, before either body is chosen.
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return VideoCallScreenKt.restartCallStatus(this.flag, this.time, this.control, composer, intValue);
            default:
                return VoiceCallScreenKt.restartCallStatus(this.flag, this.time, this.control, composer, intValue);
        }
    }
}
