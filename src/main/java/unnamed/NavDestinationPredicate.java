/*
 * Binds a NavControllerImpl so a destination can be handed to one of two of its static helpers
 * through a Function1, with mode choosing which helper.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

public final class NavDestinationPredicate implements Function1 {
    public final NavControllerImpl controller;
    public final int mode;

    public NavDestinationPredicate(NavControllerImpl navControllerImpl, int i) {
        this.mode = i;
        this.controller = navControllerImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        NavControllerImpl navControllerImpl = this.controller;
        NavDestination destination = (NavDestination) obj;
        // Mode 0 returns n's result unchanged. Any other mode boxes f's boolean with
        // Boolean.valueOf, so callers of that mode receive a Boolean.
        switch (this.mode) {
            case 0:
                return NavControllerImpl.n(navControllerImpl, destination);
            default:
                return Boolean.valueOf(NavControllerImpl.f(navControllerImpl, destination));
        }
    }
}
