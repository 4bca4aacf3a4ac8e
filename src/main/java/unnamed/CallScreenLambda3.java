/*
 * Holds a title, subtitle, two actions and changed flags, and on invoke forwards them with the
 * Composer and Integer arguments to either the video call or the voice call content composable.
 * classId is final, so one instance renders the same screen on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallScreenLambda3 implements Function2 {
    // Selects the video (0) or voice call composable.
    public final int classId;
    public final String title;
    public final String subtitle;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changedFlags;

    /**
     * classId is the last parameter here, unlike ButtonContentLambda, where it comes second.
     */
    public CallScreenLambda3(String title, String subtitle, Function0 primaryAction, Function0 secondaryAction, int changedFlags, int classId) {
        this.classId = classId;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return VideoCallScreenKt.renderVideoCallContent(this.title, this.subtitle, this.primaryAction, this.secondaryAction, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Every classId except 0 lands here, so 1 and any other value render voice call
            // content.
            default:
                return VoiceCallScreenKt.renderVoiceCallContent(this.title, this.subtitle, this.primaryAction, this.secondaryAction, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
