/*
 * Wraps one Function1 callback as a no-argument function. Each call hands that same callback to
 * one of fifteen targets, chosen by the fixed variant, and returns whatever the target returns.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.retain.RetainedEffectKt;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Lambda0Dispatch implements Function0 {
    // Selects which function the callback is forwarded to
    public final int variant;
    public final Function1 callback;

    public Lambda0Dispatch(Function1 lambda, int i) {
        this.variant = i;
        this.callback = lambda;
    }

    @Override
    public final Object invoke() {
        // Variants 0 through 9 go to PrivateChatScreenKt handlers and 10 through 13 go to
        // RetainedEffectKt. The mapping is by number only, so renumbering a case rewires every
        // place that built an instance with that index.
        switch (this.variant) {
            case 0: {
                return PrivateChatScreenKt.cancelComposer(this.callback);
            }
            case 1: {
                return PrivateChatScreenKt.onTopBarBack(this.callback);
            }
            case 2: {
                return PrivateChatScreenKt.onHeaderInfoClick(this.callback);
            }
            case 3: {
                return PrivateChatScreenKt.startVideoCallFromTopBar(this.callback);
            }
            case 4: {
                return PrivateChatScreenKt.startAudioCall(this.callback);
            }
            case 5: {
                return PrivateChatScreenKt.openTransfers(this.callback);
            }
            case 6: {
                return PrivateChatScreenKt.onBackClick(this.callback);
            }
            case 7: {
                return PrivateChatScreenKt.onTopBarInfoClick(this.callback);
            }
            case 8: {
                return PrivateChatScreenKt.startVideoCall(this.callback);
            }
            case 9: {
                return PrivateChatScreenKt.openAudioCall(this.callback);
            }
            case 10: {
                return RetainedEffectKt.c(this.callback);
            }
            case 11: {
                return RetainedEffectKt.b(this.callback);
            }
            case 12: {
                return RetainedEffectKt.d(this.callback);
            }
            case 13: {
                return RetainedEffectKt.a(this.callback);
            }
        }
        // Reached for 14 and for any value outside 0 to 13, including negatives.
        return SearchBarKt.Y(this.callback);
    }
}
