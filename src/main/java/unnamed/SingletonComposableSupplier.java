/*
 * Serves thirty no-argument actions and default values from one class, picking one by the kind
 * given at construction. Kinds 0 to 25 return values from the composable singleton holders of the
 * profile, register, reminder bubble, settings scaffold, video call and voice call screens. Kind
 * 26 returns Unit directly, kind 27 calls the runtime tooling package's a, and kind 28 returns the
 * first of two composition local defaults. Every other value gets the second composition local
 * default.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import cu.android.chatapp.ui.components.ComposableSingletons$SettingsScaffoldKt;
import cu.android.chatapp.ui.components.CompositionLocalsKt;
import cu.android.chatapp.ui.conversation.ComposableSingletons$ReminderBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.ComposableSingletons$RegisterScreenKt;
import cu.android.chatapp.ui.screens.call.videocall.ComposableSingletons$VideoCallScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.ComposableSingletons$VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ComposableSingletons$ProfileScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonComposableSupplier implements Function0 {
    /**
     * Must match the numbering in invoke exactly. A caller that passes the wrong number gets a
     * different action rather than an error, because only the default branch catches values
     * outside 0 to 28.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ SingletonComposableSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch calls its target anew on every invoke, and returns whatever the target gives
        // back without keeping or wrapping it.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ProfileScreenKt.emptyCallback();
            case 1:
                return ComposableSingletons$RegisterScreenKt.noOpSubmitAction();
            case 2:
                return ComposableSingletons$RegisterScreenKt.noOpBackAction();
            case 3:
                return ComposableSingletons$RegisterScreenKt.noOpClickAction();
            case 4:
                return ComposableSingletons$RegisterScreenKt.noOpRetryAction();
            case 5:
                return ComposableSingletons$ReminderBubblesKt.onDismissRequest();
            case 6:
                return ComposableSingletons$ReminderBubblesKt.onEditRequest();
            case 7:
                return ComposableSingletons$SettingsScaffoldKt.onSettingsBack();
            case 8:
                return ComposableSingletons$VideoCallScreenKt.firstNoOpAction();
            case 9:
                return ComposableSingletons$VideoCallScreenKt.secondNoOpAction();
            case 10:
                return ComposableSingletons$VideoCallScreenKt.thirdNoOpAction();
            case 11:
                return ComposableSingletons$VideoCallScreenKt.fourthNoOpAction();
            case 12:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionC();
            case 13:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionD();
            case 14:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionI();
            case 15:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionB();
            case 16:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionH();
            case 17:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionG();
            case 18:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionE();
            case 19:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionO();
            case 20:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionF();
            case 21:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionL();
            case 22:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionN();
            case 23:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionM();
            case 24:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionK();
            case 25:
                return ComposableSingletons$VoiceCallScreenKt.noOpActionJ();
            case 26:
                // The only branch that does not delegate; it returns Kotlin's Unit singleton.
                return Unit.INSTANCE;
            case 27:
                return CompositionErrorContextKt.a();
            case 28:
                return CompositionLocalsKt.firstLocalDefault();
            // Reached by kind 29 and by any value below 0 or above 29.
            default:
                return CompositionLocalsKt.secondLocalDefault();
        }
    }
}
