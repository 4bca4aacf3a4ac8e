/*
 * Wraps a LazyPagingItems and a Function1 so that an item index can be turned into a result. The
 * variant picks which of two paging extension helpers does the work.
 */
package unnamed;

import androidx.paging.compose.LazyFoundationExtensionsKt;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;

// Index callback over paging items, chosen by the variant number.
public final class PagingItemLambda implements Function1 {
    public final int variant;
    public final LazyPagingItems items;
    public final Function1 function;

    public PagingItemLambda(Function1 function1, LazyPagingItems lazyPagingItems, int i) {
        this.variant = i;
        this.function = function1;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object input) {
        // The index is unboxed before the switch, so a null or non-Integer input fails in both
        // variants.
        int index = ((Integer) input).intValue();
        switch (variant) {
            case 0:
                return LazyFoundationExtensionsKt.a(this.function, this.items, index);
            default:
                return LazyFoundationExtensionsKt.b(this.function, this.items, index);
        }
    }
}
