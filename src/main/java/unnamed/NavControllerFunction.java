/*
 * Wraps a NavController call as a Kotlin Function0 so it can run later: invoke() passes the stored
 * controller to NavController.b when actionKind is 0, to NavController.e for any other value, and
 * returns that result.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavControllerFunction implements Function0 {
    // Selects which NavController action invoke() runs
    public final int actionKind;
    public final NavController navController;

    public NavControllerFunction(NavController navController, int i) {
        this.actionKind = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionKind) {
            case 0:
                return NavController.b(this.navController);
            default:
                return NavController.e(this.navController);
        }
    }
}
