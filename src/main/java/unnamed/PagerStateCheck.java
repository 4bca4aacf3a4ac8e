/*
 * Binds a PagerState and a CoroutineScope to one of four PagerKt checks, run later as a
 * no-argument function that returns a Boolean. Variants 0, 1 and 2 choose b, e and d, and any
 * other value chooses g.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerStateCheck implements Function0 {
    // selects which pager check invoke runs
    public final int variant;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;

    public PagerStateCheck(PagerState pagerState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each primitive result is boxed with Boolean.valueOf to fit Function0's Object
                // return type.
                return Boolean.valueOf(PagerKt.b(this.pagerState, this.coroutineScope));
            case 1:
                return Boolean.valueOf(PagerKt.e(this.pagerState, this.coroutineScope));
            case 2:
                return Boolean.valueOf(PagerKt.d(this.pagerState, this.coroutineScope));
            default:
                return Boolean.valueOf(PagerKt.g(this.pagerState, this.coroutineScope));
        }
    }
}
