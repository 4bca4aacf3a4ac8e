/*
 * Binds a CallViewModel and a MutableState into a one-argument function that forwards to one of
 * four VideoCallScreenKt functions. The variant decides both the target and the argument type.
 * Variants 0 and 2 take a Context, and variants 1 and 3 onward take a SurfaceViewRenderer. All
 * variants share the same view model and state, so calls made through different instances built
 * from the same pair act on shared state.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.call.CallViewModel;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;

import kotlin.jvm.functions.Function1;

import org.webrtc.SurfaceViewRenderer;

public final class VideoCallRendererCallback implements Function1 {
    public final int variant;
    public final CallViewModel viewModel;
    public final MutableState state;

    /**
     * The variant comes last and is not range-checked, so any number other than 0 to 2 reaches the
     * g branch.
     */
    public VideoCallRendererCallback(CallViewModel callViewModel, MutableState mutableState, int variant) {
        this.variant = variant;
        this.viewModel = callViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int variant = this.variant;
        MutableState mutableState = this.state;
        CallViewModel callViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // Passing a SurfaceViewRenderer to a Context variant, or a Context to a renderer
                // variant, fails with ClassCastException at this cast.
                return VideoCallScreenKt.G(callViewModel, mutableState, (Context) arg);
            case 1:
                return VideoCallScreenKt.F(callViewModel, mutableState, (SurfaceViewRenderer) arg);
            case 2:
                return VideoCallScreenKt.K(callViewModel, mutableState, (Context) arg);
            default:
                return VideoCallScreenKt.g(callViewModel, mutableState, (SurfaceViewRenderer) arg);
        }
    }
}
