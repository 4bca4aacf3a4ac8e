/*
 * Binds one MutableState so that a dialog, a picker or a call-screen toggle can be driven later by
 * a no-argument callback. invoke hands the state to one of eleven static methods: eight on the
 * verify screen for kinds 0 to 7, one on the video call screen for 8, and two on the voice call
 * screen for 9 and above.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.call.videocall.VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;

import kotlin.jvm.functions.Function0;

// One class backs several state-updating callbacks; kind selects which one runs.
public final class StateActionLambda implements Function0 {
    public final int kind;
    /**
     * Only the reference is held, and each call passes that same object, so any change the target
     * makes is seen by everyone else holding the state.
     */
    public final MutableState state;

    public StateActionLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                return VerifyScreenKt.dismissValidationDialog(mutableState);
            case 1:
                return VerifyScreenKt.hideValidationDialog(mutableState);
            case 2:
                return VerifyScreenKt.hideCountryPicker(mutableState);
            case 3:
                return VerifyScreenKt.clearStateValue(mutableState);
            case 4:
                return VerifyScreenKt.showDatePicker(mutableState);
            case 5:
                return VerifyScreenKt.showCountryPicker(mutableState);
            case 6:
                return VerifyScreenKt.closeCountryPicker(mutableState);
            case 7:
                return VerifyScreenKt.onDatePickerDismissed(mutableState);
            case 8:
                return VideoCallScreenKt.toggleFlagState(mutableState);
            case 9:
                return VoiceCallScreenKt.openAudioRouteSheet(mutableState);
            // Kind 10 and every value outside 0 to 9 run closeAudioRouteSheet.
            default:
                return VoiceCallScreenKt.closeAudioRouteSheet(mutableState);
        }
    }
}
