/*
 * Captures a NavHostController and a Function1. When applied to a NavGraphBuilder, it passes all
 * three to one of two AppNavHostKt graph-building functions picked by kind and returns that
 * function's result.
 */
package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import cu.android.chatapp.ui.navigation.AppNavHostKt;

import kotlin.jvm.functions.Function1;

public final class NavGraphAction implements Function1 {
    public final int kind;
    public final NavHostController navController;
    public final Function1 onBuild;

    public NavGraphAction(NavHostController navHostController, Function1 function1, int i12) {
        this.kind = i12;
        this.navController = navHostController;
        this.onBuild = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 selects addAuthenticatedNestedGraph and any other value selects
        // addAuthenticatedGraphSection.
        switch (this.kind) {
            case 0:
                return AppNavHostKt.addAuthenticatedNestedGraph(this.navController, this.onBuild, (NavGraphBuilder) obj);
            default:
                return AppNavHostKt.addAuthenticatedGraphSection(this.navController, this.onBuild, (NavGraphBuilder) obj);
        }
    }
}
