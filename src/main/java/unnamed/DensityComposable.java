/*
 * A Function0 that holds a Density, a float offset and one state holder, and on each invoke passes
 * them to a navigation-item helper or a drawer helper chosen by the selector. The state holder is
 * a MutableIntState for selectors 0 and 1 and a DrawerState for selector 2, which is why there are
 * two constructors.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityComposable implements Function0 {
    public final int selector;
    /**
     * Typed as Object because it holds either kind of state; invoke casts it according to the
     * selector.
     */
    public final Object stateHolder;
    public final Density density;
    public final float offset;

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                MutableIntState verticalOffset = (MutableIntState) this.stateHolder;
                // The NavigationItemKt helpers take density and offset first and the state last,
                // while the drawer helper takes the state first.
                return NavigationItemKt.l(density, offset, verticalOffset);
            }
            case 1: {
                MutableIntState horizontalOffset = (MutableIntState) this.stateHolder;
                return NavigationItemKt.o(density, offset, horizontalOffset);
            }
            default: {
                DrawerState state = (DrawerState) this.stateHolder;
                return DrawerKt.n(state, density, offset);
            }
        }
    }

    /**
     * The caller's selector should be 0 or 1. Any other value reaches the default branch, which
     * casts the MutableIntState to DrawerState and throws ClassCastException.
     */
    public DensityComposable(Density density, float offset, MutableIntState stateHolder, int selector) {
        this.selector = selector;
        this.density = density;
        this.offset = offset;
        this.stateHolder = stateHolder;
    }

    public DensityComposable(DrawerState drawerState, Density density, float offset) {
        // Fixed at 2, so instances built by this overload always take the drawer branch.
        this.selector = 2;
        this.stateHolder = drawerState;
        this.density = density;
        this.offset = offset;
    }
}
