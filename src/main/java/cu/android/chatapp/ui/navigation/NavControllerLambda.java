/*
 * Wraps a NavHostController as a no-argument Kotlin function, so the controller's back action can
 * be passed around as a value. invoke pops the back stack and returns the Boolean from
 * popBackStack.
 */
package cu.android.chatapp.ui.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

// Shared lambda class; lambdaId selects which back-stack action runs on the controller.
public final class NavControllerLambda implements Function0 {
    public final int lambdaId;
    public final NavHostController navController;

    public NavControllerLambda(NavHostController navHostController, int i) {
        this.lambdaId = i;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.lambdaId;
        NavHostController navHostController = this.navController;
        // Both branches call popBackStack, so id 0 and every other id behave the same way.
        switch (i) {
            case 0:
                return navHostController.popBackStack();
            default:
                return navHostController.popBackStack();
        }
    }
}
