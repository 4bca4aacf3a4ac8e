/*
 * Supplies a float computed from a DrawerState on demand, as a FloatProducer. Kind 0 routes to
 * NavigationDrawerKt.n and any other kind routes to NavigationDrawerKt.t, each given the stored
 * state.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class DrawerProgressProducer implements FloatProducer {
    // Selects which drawer value is produced on invoke.
    public final int kind;
    public final DrawerState drawerState;

    public DrawerProgressProducer(DrawerState drawerState, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        int kind = this.kind;
        DrawerState drawerState = this.drawerState;
        // The value is recomputed on each invoke rather than cached at construction.
        switch (kind) {
            case 0:
                return NavigationDrawerKt.n(drawerState);
            default:
                return NavigationDrawerKt.t(drawerState);
        }
    }
}
