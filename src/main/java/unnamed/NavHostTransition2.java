/*
 * Holds a NavHostController and a Function1 callback so that a navigation entry composable can be
 * supplied as a four-argument function. Variant 0 composes the home entry, and any other value
 * composes the conversation entry. Both branches receive the same stored controller and callback.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class NavHostTransition2 implements Function4 {
    // selects which nav entry invoke composes
    public final int variant;
    public final NavHostController navController;
    public final Function1 callback;

    public NavHostTransition2(NavHostController navHostController, Function1 function1, int i) {
        this.variant = i;
        this.navController = navHostController;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                // The invoke arguments must arrive in this order: scope, back-stack entry,
                // composer, then a non-null Integer.
                return AppNavHostKt.composeHomeEntry(this.navController, this.callback, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                return AppNavHostKt.composeConversationEntry(this.navController, this.callback, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
