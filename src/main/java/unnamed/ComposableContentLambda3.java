/*
 * Captures one value and two ints so that one of three composable functions can be re-invoked
 * later as a function of the composer and an int. The kind set at construction picks the target
 * and decides how the stored value is cast. It is a String for the ended-call content of the video
 * call or voice call screen (kinds 0 and 1), and an ImageVector for the icon-with-badge button
 * (any other kind).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda3 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;
    public final /* synthetic */ int firstFlags;
    public final /* synthetic */ int secondFlags;

    /**
     * The kind is the last constructor argument but is stored first; the two ints reach the target
     * unchanged and in the same order.
     */
    public /* synthetic */ ComposableContentLambda3(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.value = obj;
        this.firstFlags = i;
        this.secondFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return VideoCallScreenKt.showEndedCall((String) this.value, this.firstFlags, this.secondFlags, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return VoiceCallScreenKt.composeEndedCallContent((String) this.value, this.firstFlags, this.secondFlags, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return MessageContextActionButtonKt.recomposeIconWithBadge((ImageVector) this.value, this.firstFlags, this.secondFlags, composer3, intValue3);
        }
    }
}
