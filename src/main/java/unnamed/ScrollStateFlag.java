/*
 * Wraps a ScrollState as a no-argument supplier that returns the boxed boolean from ScrollState.c
 * for kind 0, or from ScrollState.a for any other kind, calling it afresh each time.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateFlag implements Function0 {
    public final int kind;
    public final ScrollState scrollState;

    public ScrollStateFlag(ScrollState scrollState, int i12) {
        this.kind = i12;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(ScrollState.c(this.scrollState));
            default:
                return Boolean.valueOf(ScrollState.a(this.scrollState));
        }
    }
}
