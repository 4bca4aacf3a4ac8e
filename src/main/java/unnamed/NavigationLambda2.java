/*
 * Binds a ChatAppState to one of four single-argument navigation callbacks, chosen by kind, so it
 * can be passed wherever a Function1 is expected.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavOptionsBuilder;

import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.navigation.ChatAppState;

import kotlin.jvm.functions.Function1;

public final class NavigationLambda2 implements Function1 {
    public final int kind;
    public final ChatAppState state;

    public NavigationLambda2(ChatAppState chatAppState, int i) {
        this.kind = i;
        this.state = chatAppState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The expected argument type follows kind. Kind 0 takes a DisposableEffectScope and kind 1
        // a NavOptionsBuilder. Kind 2 and any other value pass the argument uncast to the tab
        // handlers.
        switch (this.kind) {
            case 0:
                return ChatAppState.addNavigationResetListener$lambda$6(this.state, (DisposableEffectScope) obj);
            case 1:
                return ChatAppState.configureTabNavigation$lambda$11(this.state, (NavOptionsBuilder) obj);
            case 2:
                return MainBottomBarKt.navigateToTab(this.state, obj);
            default:
                return MainNavigationRailKt.onTabSelected(this.state, obj);
        }
    }
}
