/*
 * Holds a drawer state and a coroutine scope. When invoked with no arguments, it passes both to
 * NavigationDrawerKt.m if selector is 0, or to NavigationDrawerKt.v for any other selector.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationDrawerAction implements Function0 {

    public final int selector;
    public final CoroutineScope scope;
    public final DrawerState drawerState;

    /**
     * Arguments arrive as state, scope, selector.
     */
    public NavigationDrawerAction(DrawerState drawerState, CoroutineScope coroutineScope, int i) {
        this.selector = i;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NavigationDrawerKt.m(this.drawerState, this.scope);
            default:
                return NavigationDrawerKt.v(this.drawerState, this.scope);
        }
    }
}
