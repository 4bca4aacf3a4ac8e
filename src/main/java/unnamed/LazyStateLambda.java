/*
 * Captures a cache window and a first visible position so a lazy layout state can be produced on
 * demand as a Function0. kind 0 passes them to LazyGridStateKt.a and any other kind to
 * LazyListStateKt.b. Both targets receive the cache window, index and offset in that order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateLambda implements Function0 {
    public final int kind;
    public final LazyLayoutCacheWindow cacheWindow;
    /**
     * Index of the item at the start of the viewport, forwarded as is. No range check happens
     * here.
     */
    public final int firstVisibleItemIndex;
    /**
     * Offset within that first item. Like the index, it is copied at construction, so later
     * changes to the caller's variables do not alter what invoke forwards.
     */
    public final int firstVisibleItemScrollOffset;

    public LazyStateLambda(LazyLayoutCacheWindow cacheWindow, int firstVisibleItemIndex,
            int firstVisibleItemScrollOffset, int kind) {
        this.kind = kind;
        this.cacheWindow = cacheWindow;
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    int index = this.firstVisibleItemIndex;
                    int offset = this.firstVisibleItemScrollOffset;
                    return LazyGridStateKt.a(cacheWindow, index, offset);
                }
            default:
                {
                    int index = this.firstVisibleItemIndex;
                    int offset = this.firstVisibleItemScrollOffset;
                    return LazyListStateKt.b(cacheWindow, index, offset);
                }
        }
    }
}
