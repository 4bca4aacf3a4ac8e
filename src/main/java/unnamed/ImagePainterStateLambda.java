/*
 * Holds three captured objects and joins them with a single call-time argument in a one-argument
 * callback. classId 0 sends three functions and an AsyncImagePainter.State to UtilsKt.c. Id 1
 * sends three Painters and the state to UtilsKt.b. Any other id sends a CallViewModel, a
 * SmartPermissionFlow, a MutableState and the incoming AudioRoute to
 * VoiceCallScreenKt.selectAudioRouteAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;

import coil.compose.AsyncImagePainter;
import coil.compose.UtilsKt;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.screens.call.CallViewModel;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function1;

public final class ImagePainterStateLambda implements Function1 {
    // Selects which callback invoke() forwards to.
    public final int classId;

    /**
     * arg0 to arg2 have no fixed type; what each must hold depends on classId, as the casts in
     * invoke show.
     */
    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    /**
     * Nothing checks that the objects match classId; a mismatch only fails with ClassCastException
     * when invoke runs.
     */
    public ImagePainterStateLambda(Object arg0, Object arg1, Object arg2, int classId) {
        this.classId = classId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        int id = this.classId;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (id) {
            case 0:
                // Cases 0 and 1 both take an AsyncImagePainter.State as p1 and differ only in the
                // types of the three captured slots.
                return UtilsKt.c((Function1) arg0, (Function1) arg1, (Function1) arg2, (AsyncImagePainter.State) p1);
            case 1:
                return UtilsKt.b((Painter) arg0, (Painter) arg1, (Painter) arg2, (AsyncImagePainter.State) p1);
            default:
                return VoiceCallScreenKt.selectAudioRouteAction((CallViewModel) arg0, (SmartPermissionFlow) arg1, (MutableState) arg2, (AudioRoute) p1);
        }
    }
}
