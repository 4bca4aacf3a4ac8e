/*
 * Reads a float from a stored PullRefreshState on demand and boxes it, so the value can be
 * supplied lazily as a Function0.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshThunk implements Function0 {
    public final int kind;
    public final PullRefreshState state;

    public PullRefreshThunk(PullRefreshState pullRefreshState, int i) {
        this.kind = i;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        float value;
        int i = this.kind;
        PullRefreshState pullRefreshState = this.state;
        // A kind of 0 asks PullRefreshIndicatorKt.b and any other kind asks PullRefreshState.a.
        // Both yield a primitive float, which is boxed only once, after the switch.
        switch (i) {
            case 0:
                value = PullRefreshIndicatorKt.b(pullRefreshState);
                break;
            default:
                value = PullRefreshState.a(pullRefreshState);
                break;
        }
        return Float.valueOf(value);
    }
}
