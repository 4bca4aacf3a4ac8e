/*
 * Binds a haptic feedback handle and an action into a no-argument Kotlin callback that forwards
 * both to one of three screen handlers chosen by mode. Modes 0 and 1 select the call list and
 * permission manager handlers; any other value, such as 2 or -1, selects the privacy handler.
 */
package unnamed;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function0;

public final class HapticCallbackAction implements Function0 {

    // selects which screen function is invoked
    public final int mode;
    public final HapticFeedback hapticFeedback;
    public final Function0 action;

    public HapticCallbackAction(HapticFeedback hapticFeedback, Function0 action, int mode) {
        this.mode = mode;
        this.hapticFeedback = hapticFeedback;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Function0 action = this.action;
        HapticFeedback hapticFeedback = this.hapticFeedback;
        // Every branch passes the feedback handle first and the action second.
        switch (mode) {
            case 0:
                return CallListScreenKt.onLongPressFeedback(hapticFeedback, action);
            case 1:
                return PermissionManagerScreenKt.onPermissionItemClick(hapticFeedback, action);
            default:
                return PrivacyScreenKt.onBlockedActionClick(hapticFeedback, action);
        }
    }
}
