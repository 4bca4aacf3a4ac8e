/*
 * Holds a full set of pager measurement inputs. When invoked with a page index as an Integer, it
 * passes all of them plus that index to one of two PagerMeasureKt functions chosen by kind. Both
 * branches receive the same ten stored values in the same order and differ only in the target
 * function. The MutableIntObjectMap is passed by reference, so each call works on the same map
 * instance that was given to the constructor.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function1;

public final class PagerMeasureFunction implements Function1 {
    // selects the body that invoke runs
    public final int kind;
    public final LazyLayoutMeasureScope scope;
    public final long pagerPadding;
    public final PagerLazyLayoutItemProvider provider;
    public final long spacing;
    public final Orientation orientation;
    public final Alignment.Horizontal horizontal;
    public final Alignment.Vertical vertical;
    public final boolean reverse;
    public final int pageCount;
    public final MutableIntObjectMap sizeCache;

    public PagerMeasureFunction(LazyLayoutMeasureScope lazyLayoutMeasureScope, long j, PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider, long j2, Orientation orientation, Alignment.Horizontal horizontal, Alignment.Vertical vertical, boolean z, int i, MutableIntObjectMap mutableIntObjectMap, int i2) {
        this.kind = i2;
        this.scope = lazyLayoutMeasureScope;
        this.pagerPadding = j;
        this.provider = pagerLazyLayoutItemProvider;
        this.spacing = j2;
        this.orientation = orientation;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.reverse = z;
        this.pageCount = i;
        this.sizeCache = mutableIntObjectMap;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 reaches b; every other value, negative or large, reaches d. The Integer argument
        // is unboxed, so a null throws NullPointerException.
        return switch (this.kind) {
            case 0 -> PagerMeasureKt.b(this.scope, this.pagerPadding, this.provider, this.spacing, this.orientation, this.horizontal, this.vertical, this.reverse, this.pageCount, this.sizeCache, ((Integer) obj).intValue());
            default -> PagerMeasureKt.d(this.scope, this.pagerPadding, this.provider, this.spacing, this.orientation, this.horizontal, this.vertical, this.reverse, this.pageCount, this.sizeCache, ((Integer) obj).intValue());
        };
    }
}
