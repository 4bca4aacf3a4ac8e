/*
 * Keeps a Function3 content lambda and a State. When invoked with a composer and an int, it passes
 * them to a bottom-navigation or navigation-rail function from the Compose Material library.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable lambda for bottom navigation (kind 0) or navigation rail content. */
public final class NavigationBarContent implements Function2 {
    public final int kind;
    public final State state;
    public final Function3 content;
    public NavigationBarContent(Function3 content, State state, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
    }
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Any kind other than 0, not just 1, reaches NavigationRailKt.g; only 0 reaches
        // BottomNavigationKt.h.
        switch (this.kind) {
            default: {
                return NavigationRailKt.g((Function3) this.content, this.state, (Composer) p1, (int) p2);
            }
            case 0: {
                return BottomNavigationKt.h((Function3) this.content, this.state, (Composer) p1, (int) p2);
            }
        }
    }
}
