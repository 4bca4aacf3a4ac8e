/*
 * Adapts a TopAppBarState into a one-argument function. Selector 0 treats the argument as an
 * IntSize and calls AppBarKt.j. Any other selector treats it as an AnimationScope and calls
 * AppBarKt.v. Both calls receive the stored state.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class AppBarInvoker implements Function1 {
    public final int selector;
    public final TopAppBarState state;

    public AppBarInvoker(TopAppBarState topAppBarState, int i) {
        this.selector = i;
        this.state = topAppBarState;
    }

    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                IntSize intSize = (IntSize) obj;
                return AppBarKt.j(this.state, intSize);
            default:
                return AppBarKt.v(this.state, (AnimationScope) obj);
        }
    }
}
