/*
 * Replays either the app theme wrapper or a video call participant header once Compose supplies a
 * Composer and an Integer. The constructor used decides which. Both shapes share two booleans, a
 * changed int, a defaults int and one untyped value field.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class ThemeVideoCallLambda implements Function2 {
    // 0 forwards to the theme, anything else to the video call screen
    public final int caseId;
    /**
     * Holds the content lambda for id 0 and the participant name for id 1; invoke casts it back by
     * id.
     */
    public final Object value;
    public final int changed;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int defaults;

    public ThemeVideoCallLambda(boolean firstFlag, boolean secondFlag, Function2 content, int changed, int defaults) {
        this.caseId = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.value = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order differs from the theme constructor: the two ints come before the booleans.
     * invoke restores the header's own order of name, changed, both flags, then defaults.
     */
    public ThemeVideoCallLambda(String participantName, int changed, int defaults, boolean firstFlag, boolean secondFlag) {
        this.caseId = 1;
        this.value = participantName;
        this.changed = changed;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.caseId) {
            case 0:
                // The theme call takes both flags first and the content after them.
                return ThemeKt.chatAppTheme(firstFlag, secondFlag, (Function2) value, changed, defaults, (Composer) o, (Integer) o2);
            default:
                return VideoCallScreenKt.participantHeader((String) value, changed, firstFlag, secondFlag, defaults, (Composer) o, (Integer) o2);
        }
    }
}
