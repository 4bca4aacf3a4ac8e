/*
 * Binds one Function0 to a selector so that a later no-argument call hands that function to one of
 * eleven static helpers and returns the helper's result.
 */
package unnamed;

import androidx.compose.material3.ScrimKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TimePickerKt;

import cu.android.chatapp.ui.components.VoiceDraftBarKt;
import cu.android.chatapp.ui.components.VoiceRecordingBarKt;
import cu.android.chatapp.ui.conversation.SwipeToReplyKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;

import kotlin.jvm.functions.Function0;

public final class SelectorFunction0 implements Function0 {
    /**
     * Values 0 to 9 pick a specific helper; any other value, negatives included, goes to
     * VoiceRecordingBarKt.k.
     */
    public final int selector;
    public final Function0 function;

    /**
     * Neither argument is checked here; the function is passed on exactly as stored.
     */
    public SelectorFunction0(Function0 function0, int i) {
        this.selector = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Function0 function0 = this.function;
        // Cases 6 to 8 all reach VoiceDraftBarKt, through a, e and d respectively, so one wrapper
        // class serves three of its functions.
        switch (i) {
            case 0:
                return RegisterScreenKt.r(function0);
            case 1:
                return ScrimKt.a(function0);
            case 2:
                return SettingsMenuScreenKt.z(function0);
            case 3:
                return SheetDefaultsKt.D(function0);
            case 4:
                return SwipeToReplyKt.d(function0);
            case 5:
                return TimePickerKt.Z(function0);
            case 6:
                return VoiceDraftBarKt.a(function0);
            case 7:
                return VoiceDraftBarKt.e(function0);
            case 8:
                return VoiceDraftBarKt.d(function0);
            case 9:
                return VoiceRecordingBarKt.f(function0);
            default:
                return VoiceRecordingBarKt.k(function0);
        }
    }
}
