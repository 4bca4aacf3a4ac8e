/*
 * A four-argument composable body that receives an AnimatedContentScope, a NavBackStackEntry, a
 * Composer and an Integer, the shape of a navigation-compose destination lambda. It casts and
 * unboxes all four arguments first. It then uses the kind chosen at construction to pick one of
 * thirty AppNavHostKt entry functions, passing the captured NavHostController first. Each instance
 * renders one fixed destination, so creating it with the wrong kind renders a different screen
 * with no error.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function4;

public final class NavHostTransition implements Function4 {
    /**
     * Values 0 to 28 each map to one entry function. Every other value, including 29, negatives
     * and larger numbers, falls to composableRouteContent.
     */
    public final int kind;
    /**
     * Passed as the first argument to whichever entry function kind selects. Being final, it stays
     * the same controller for the life of the instance.
     */
    public final NavHostController navController;

    /**
     * kind is not range-checked here; out-of-range values are handled by the default branch in
     * invoke.
     */
    public NavHostTransition(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // All four casts run before the switch, so a wrongly typed argument throws
        // ClassCastException whatever the kind. A null changedArg fails on unboxing.
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Example: kind 3 calls composeOtpEntry, kind 23 calls imageFullscreenContent, and kind 42
        // reaches the default branch.
        switch (this.kind) {
            case 0:
                // Every entry function receives the same five values in the same order:
                // controller, scope, entry, composer, changed.
                return AppNavHostKt.composeCallEntry(this.navController, scope, backStackEntry, composer, changed);
            case 1:
                return AppNavHostKt.composeDetailEntry(this.navController, scope, backStackEntry, composer, changed);
            case 2:
                return AppNavHostKt.composeBackupEntry(this.navController, scope, backStackEntry, composer, changed);
            case 3:
                return AppNavHostKt.composeOtpEntry(this.navController, scope, backStackEntry, composer, changed);
            case 4:
                // A numeric suffix in a target's name does not follow the case value;
                // composeAuthenticatedEntry42, for instance, sits under kind 4.
                return AppNavHostKt.composeAuthenticatedEntry42(this.navController, scope, backStackEntry, composer, changed);
            case 5:
                return AppNavHostKt.composeSettingsEntry(this.navController, scope, backStackEntry, composer, changed);
            case 6:
                return AppNavHostKt.composeAuthenticatedEntry44(this.navController, scope, backStackEntry, composer, changed);
            case 7:
                return AppNavHostKt.composeAuthenticatedEntry45(this.navController, scope, backStackEntry, composer, changed);
            case 8:
                return AppNavHostKt.callRouteContent(this.navController, scope, backStackEntry, composer, changed);
            case 9:
                return AppNavHostKt.composeCallLogEntry(this.navController, scope, backStackEntry, composer, changed);
            case 10:
                return AppNavHostKt.composeAuthenticatedEntry48(this.navController, scope, backStackEntry, composer, changed);
            case 11:
                return AppNavHostKt.composeSharedEntry(this.navController, scope, backStackEntry, composer, changed);
            case 12:
                return AppNavHostKt.composeAuthenticatedEntry000(this.navController, scope, backStackEntry, composer, changed);
            case 13:
                return AppNavHostKt.composeAuthenticatedEntry001(this.navController, scope, backStackEntry, composer, changed);
            case 14:
                return AppNavHostKt.composeAuthenticatedEntry20(this.navController, scope, backStackEntry, composer, changed);
            case 15:
                return AppNavHostKt.composeInviteEntry(this.navController, scope, backStackEntry, composer, changed);
            case 16:
                return AppNavHostKt.composeStatusEntry(this.navController, scope, backStackEntry, composer, changed);
            case 17:
                return AppNavHostKt.composeAuthenticatedEntry12(this.navController, scope, backStackEntry, composer, changed);
            case 18:
                return AppNavHostKt.composeAuthenticatedEntry13(this.navController, scope, backStackEntry, composer, changed);
            case 19:
                return AppNavHostKt.composeGroupEntry(this.navController, scope, backStackEntry, composer, changed);
            case 20:
                return AppNavHostKt.composeAuthenticatedEntry15(this.navController, scope, backStackEntry, composer, changed);
            case 21:
                return AppNavHostKt.composeProfileEntry(this.navController, scope, backStackEntry, composer, changed);
            case 22:
                return AppNavHostKt.authenticatedScreenContent(this.navController, scope, backStackEntry, composer, changed);
            case 23:
                return AppNavHostKt.imageFullscreenContent(this.navController, scope, backStackEntry, composer, changed);
            case 24:
                return AppNavHostKt.composeWelcomeEntry(this.navController, scope, backStackEntry, composer, changed);
            case 25:
                return AppNavHostKt.composeAuthEntry(this.navController, scope, backStackEntry, composer, changed);
            case 26:
                return AppNavHostKt.composeAuthGraphEntry2(this.navController, scope, backStackEntry, composer, changed);
            case 27:
                return AppNavHostKt.composeLoginEntry(this.navController, scope, backStackEntry, composer, changed);
            case 28:
                return AppNavHostKt.composeAuthenticatedStart(this.navController, scope, backStackEntry, composer, changed);
            // Catch-all for kind 29 and any value outside 0 to 28.
            default:
                return AppNavHostKt.composableRouteContent(this.navController, scope, backStackEntry, composer, changed);
        }
    }
}
