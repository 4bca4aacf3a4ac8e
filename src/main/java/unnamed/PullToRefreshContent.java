/*
 * Turns a pull-to-refresh state and refreshing flag into a Kotlin Function3 that a box-scoped
 * composable slot can call with its scope, composer and change flags. The mode chooses between two
 * PullToRefreshKt bodies, and both receive the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent implements Function3 {

    // selects which PullToRefreshKt body is invoked
    public final int mode;
    public final PullToRefreshState state;
    public final boolean refreshing;

    public PullToRefreshContent(PullToRefreshState state, boolean refreshing, int mode) {
        this.mode = mode;
        this.state = state;
        this.refreshing = refreshing;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int mode = this.mode;
        BoxScope boxScope = (BoxScope) scope;
        Composer currentComposer = (Composer) composer;
        // All three untyped arguments are cast before the switch, so a wrong scope or composer
        // type fails before any body is selected.
        int intValue = ((Integer) changed).intValue();
        switch (mode) {
            case 0:
                return PullToRefreshKt.e(this.state, this.refreshing, boxScope, currentComposer, intValue);
            default:
                return PullToRefreshKt.d(this.state, this.refreshing, boxScope, currentComposer, intValue);
        }
    }
}
