/*
 * Binds one captured object and forwards each single-argument call, together with that object, to
 * a static Compose or Navigation helper picked by variant.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.LinkComposer;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

import kotlin.jvm.functions.Function1;

public final class ForwardingFunction1
implements Function1 {
    private final int variant;
    /**
     * Shared by every branch and passed on without a cast.
     */
    private final Object target;

    public ForwardingFunction1(Object object, int n) {
        this.variant = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        Object target = this.target;
        // Variants 1 to 6 cast the argument to Integer and pass it first, with target second.
        // Variants 0 and 7 pass target first and the argument uncast. Any other value casts the
        // argument to NavDestination for NavGraphImpl, so a wrong type throws ClassCastException.
        switch (this.variant) {
            case 0: {
                return GapComposer.e(target, object);
            }
            case 1: {
                return LazyGridIntervalContent.e((Integer)object, target);
            }
            case 2: {
                return LazyGridIntervalContent.i((Integer)object, target);
            }
            case 3: {
                return LazyListIntervalContent.g((Integer)object, target);
            }
            case 4: {
                return LazyListIntervalContent.e((Integer)object, target);
            }
            case 5: {
                return LazyStaggeredGridIntervalContent.g((Integer)object, target);
            }
            case 6: {
                return LazyStaggeredGridIntervalContent.e((Integer)object, target);
            }
            case 7: {
                return LinkComposer.c(target, object);
            }
            default: {
                return NavGraphImpl.b(target, (NavDestination)object);
            }
        }
    }
}
