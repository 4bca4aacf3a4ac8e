/*
 * Captures one two-argument function and, when invoked with a single input, passes that function
 * and the input to one of four library lambda bodies chosen by variant. The input type differs per
 * case: a paged-list listener, a prefetch result scope, a WeakReference or an animation scope.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.LazyListCacheWindowScope;
import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Passes a captured two-argument block to one of several lambda bodies, chosen by {@code variant}. */
public final class ScopeDispatchFunction implements Function1 {
    public final int variant;
    /**
     * Shared by every case; it is never called here, only handed on with the input.
     */
    public final Function2 block;

    public ScopeDispatchFunction(int variant, Function2 block) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke(Object input) {
        int variant = this.variant;
        Function2 block = this.block;
        // The input is cast inside each case, so a mismatched input fails only for the variant
        // that casts it.
        switch (variant) {
            case 0:
                return AsyncPagedListDiffer.b(block, (AsyncPagedListDiffer.PagedListListener) input);
            case 1:
                return LazyListCacheWindowScope.a(block, (LazyListPrefetchResultScope) input);
            case 2:
                return PagedList.d(block, (WeakReference) input);
            // Variant 3, and any value outside 0 to 2, reaches the animation case with the input
            // cast to AnimationScope.
            default:
                return SuspendAnimationKt.h(block, (AnimationScope) input);
        }
    }
}
