/*
 * Adapts a LazyLayoutCacheWindow into a Function1 over a List. It forwards both to a LazyGridState
 * companion method when kind is 0 and to a LazyListState companion method otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyCacheWindowFunction implements Function1 {
    /**
     * Only 0 is tested; every other value selects the LazyListState branch.
     */
    public final int kind;
    public final LazyLayoutCacheWindow cacheWindow;

    public LazyCacheWindowFunction(LazyLayoutCacheWindow cacheWindow, int kind) {
        this.kind = kind;
        this.cacheWindow = cacheWindow;
    }

    @Override
    public final Object invoke(Object p1) {
        // The companion methods are reached through a null companion reference.
        switch (this.kind) {
            case 0:
                return ((LazyGridState.Companion) null).d(this.cacheWindow, (List) p1);
            default:
                // p1 is cast to a raw List, so element types are not checked here.
                return ((LazyListState.Companion) null).b(this.cacheWindow, (List) p1);
        }
    }
}
