/*
 * Adapts a four-argument animated content lambda by binding a target object and an action ahead of
 * the scope, state, Composer and int it receives. For variant 0 the target is a NavHostController
 * and the second argument a NavBackStackEntry, and both go to AppNavHostKt.routeContent. For any
 * other variant the target is a SettingsMenuScreenState and the second argument a Boolean, and
 * both go to SettingsMenuScreenKt.menuTransitionContent.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class NavAnimatedContent implements Function4 {
    // 0: navigation route content, otherwise: settings menu content.
    public final int variant;
    /**
     * Holds either a NavHostController or a SettingsMenuScreenState, depending on variant. The
     * constructor does not check which, so a mismatch throws ClassCastException only when invoke
     * runs.
     */
    public final Object target;
    public final Function0 action;

    public NavAnimatedContent(Object target, Function0 action, int variant) {
        this.variant = variant;
        this.target = target;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object intArg) {
        switch (this.variant) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) stateArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return AppNavHostKt.routeContent((NavHostController) this.target, this.action, animatedContentScope, navBackStackEntry, composer, intValue);
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                // stateArg is unboxed here, so a null or non-Boolean value throws before it
                // reaches the settings content.
                boolean booleanValue = ((Boolean) stateArg).booleanValue();
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) intArg).intValue();
                return SettingsMenuScreenKt.menuTransitionContent((SettingsMenuScreenState) this.target, this.action, animatedContentScope, booleanValue, composer, intValue);
            }
        }
    }
}
