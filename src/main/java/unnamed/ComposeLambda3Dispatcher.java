/*
 * Routes one wrapped three-argument block to one of six static Compose helpers, chosen by an
 * integer fixed at construction. On each call the block goes first, followed by the three call
 * arguments cast to the types the chosen helper takes.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;

public final class ComposeLambda3Dispatcher implements Function3 {
    public final int selector;

    public final Function3 block;

    public ComposeLambda3Dispatcher(Function3 function, int i) {
        this.selector = i;
        this.block = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Values 0 to 4 each pick one helper, and any other value, negatives included, goes to the
        // SearchBarKt helper.
        switch ( this.selector) {
            case 0:
                // The casts run before the helper does, so an argument of the wrong type throws
                // ClassCastException and the helper is never reached.
                return FloatingToolbarKt.e(this.block, (AnimatedVisibilityScope) arg1, (Composer) arg2, (Integer) arg3);
            case 1:
                return FloatingToolbarKt.H(this.block, (AnimatedVisibilityScope) arg1, (Composer) arg2, (Integer) arg3);
            case 2:
                return FloatingToolbarKt.j(this.block, (AnimatedVisibilityScope) arg1, (Composer) arg2, (Integer) arg3);
            case 3:
                return FloatingToolbarKt.J(this.block, (AnimatedVisibilityScope) arg1, (Composer) arg2, (Integer) arg3);
            case 4:
                // Only this branch passes the first argument uncast, so it accepts any object
                // instead of just an AnimatedVisibilityScope.
                return MovableContentKt.h(this.block, arg1, (Composer) arg2, (Integer) arg3);
            default:
                return SearchBarKt.p(this.block, (AnimatedVisibilityScope) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
