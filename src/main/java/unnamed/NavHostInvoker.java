/*
 * Binds a NavHostController to a no-argument callback so a navigation action can be handed to UI
 * code. The selector fixed at construction picks which AppNavHostKt navigation function receives
 * the controller on each invoke.
 */
package unnamed;

import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function0;

public final class NavHostInvoker implements Function0 {
    public final int selector;
    public final NavHostController navController;

    public NavHostInvoker(NavHostController navHostController, int i) {
        this.selector = i;
        this.navController = navHostController;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AppNavHostKt.navigateToLanguage(this.navController);
            case 1:
                return AppNavHostKt.navigateToSplash(this.navController);
            case 2:
                return AppNavHostKt.navigateAuthenticated(this.navController);
            case 3:
                return AppNavHostKt.navigateBackFromCall(this.navController);
            // Selector 4 and every value outside 0–3, including negatives, land here and call
            // navigateToNewChat.
            default:
                return AppNavHostKt.navigateToNewChat(this.navController);
        }
    }
}
