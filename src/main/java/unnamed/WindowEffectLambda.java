/*
 * Builds the disposable-effect callback for the status bar handling of the video call and voice
 * call screens. It captures a dark flag and the window and forwards them with the effect scope
 * Compose passes in.
 */
package unnamed;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectScope;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function1;

public final class WindowEffectLambda implements Function1 {
    // 0 forwards to the video call screen, anything else to the voice call screen
    public final int caseId;
    public final boolean isDark;
    public final Window window;

    /**
     * The boolean is copied at construction, so later changes to the caller's value are not seen
     * by this instance.
     */
    public WindowEffectLambda(boolean z, Window window, int i) {
        this.caseId = i;
        this.isDark = z;
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Both targets receive the same three values; the id decides only which screen's
                // effect runs.
                return VideoCallScreenKt.statusBarEffect(this.isDark, this.window, (DisposableEffectScope) obj);
            default:
                return VoiceCallScreenKt.statusBarEffect(this.isDark, this.window, (DisposableEffectScope) obj);
        }
    }
}
