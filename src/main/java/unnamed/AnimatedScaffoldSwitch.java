/*
 * Supplies animated scaffold content as a three-argument Kotlin function. The
 * AnimatedVisibilityScope, Composer and int it receives are forwarded, with the captured
 * ChatAppState and State, to either the navigation-rail or the bottom-bar content function of
 * MainAppScaffoldKt.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.navigation.ChatAppState;
import cu.android.chatapp.ui.shell.MainAppScaffoldKt;

import kotlin.jvm.functions.Function3;

public final class AnimatedScaffoldSwitch implements Function3 {
    /**
     * Chooses the target: 0 selects the navigation rail, and every other value, negative ones
     * included, selects the bottom bar.
     */
    public final int selector;
    public final ChatAppState chatState;
    public final State visibleState;

    public AnimatedScaffoldSwitch(ChatAppState chatAppState, State state, int i) {
        this.selector = i;
        this.chatState = chatAppState;
        this.visibleState = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing makes a null third argument throw NullPointerException, and wrong argument
        // types already fail the casts above with ClassCastException.
        int intValue = ((Integer) obj3).intValue();
        switch (this.selector) {
            case 0:
                return MainAppScaffoldKt.navigationRailContent(this.chatState, this.visibleState, animatedVisibilityScope, composer, intValue);
            default:
                return MainAppScaffoldKt.mainBottomBarContent(this.chatState, this.visibleState, animatedVisibilityScope, composer, intValue);
        }
    }
}
