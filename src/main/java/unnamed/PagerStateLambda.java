/*
 * Wraps a PagerState as a no-argument supplier of one integer, read through one of five static
 * helpers chosen by the selector. The helper's int is boxed to Integer, so a caller receives an
 * Object and must cast it back.
 */
package unnamed;

import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerStateLambda implements Function0 {
    public final int selector;
    public final PagerState state;

    public PagerStateLambda(PagerState pagerState, int i) {
        this.selector = i;
        this.state = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 each pick one helper. Any other value, including negatives, reads
        // through PagerState.a.
        switch (this.selector) {
            case 0:
                return Integer.valueOf(LazyLayoutPagerKt.b(this.state));
            case 1:
                return Integer.valueOf(LazyLayoutPagerKt.a(this.state));
            case 2:
                return Integer.valueOf(PagerState.e(this.state));
            case 3:
                return Integer.valueOf(PagerState.c(this.state));
            default:
                return Integer.valueOf(PagerState.a(this.state));
        }
    }
}
