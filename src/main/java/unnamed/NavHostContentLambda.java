/*
 * Supplies the content for navigation destinations. Each instance is built with a fixed variant
 * and holds the shared NavHostController. When invoked with an animation scope, a back stack
 * entry, a Composer and an Integer, it forwards the controller and all four arguments to the
 * matching AppNavHostKt function. There are twelve targets, one per case plus the default, and
 * each target's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function4;

public final class NavHostContentLambda implements Function4 {
    // Selects which destination content is composed
    public final int variant;
    /**
     * The same controller is passed to every target, whatever the variant.
     */
    public final NavHostController navController;

    public NavHostContentLambda(NavHostController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // The four raw arguments are cast in a fixed order to AnimatedContentScope,
        // NavBackStackEntry, Composer and Integer, so passing them in another order throws
        // ClassCastException. The Integer is unboxed, so a null in that position throws
        // NullPointerException.
        switch (this.variant) {
            case 0: {
                return AppNavHostKt.composeChatsEntry(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 1: {
                return AppNavHostKt.composeVideoEntry(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 2: {
                return AppNavHostKt.composeDeviceEntry(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 3: {
                return AppNavHostKt.composeAuthenticatedEntry35(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 4: {
                return AppNavHostKt.composeMediaEntry(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 5: {
                return AppNavHostKt.composeAuthenticatedEntry6(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 6: {
                return AppNavHostKt.composeAuthenticatedEntry7(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 7: {
                return AppNavHostKt.composeAuthenticatedEntry8(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 8: {
                return AppNavHostKt.composeContactsEntry(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 9: {
                return AppNavHostKt.composeAuthenticatedEntry410(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
            case 10: {
                return AppNavHostKt.composeAuthenticatedEntry411(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
            }
        }
        // Reached for 11 and for any value outside 0 to 10, so an unknown index shows
        // settingsRouteContent instead of failing.
        return AppNavHostKt.settingsRouteContent(this.navController, (AnimatedContentScope) object, (NavBackStackEntry) object2, (Composer) object3, ((Integer) object4).intValue());
    }
}
