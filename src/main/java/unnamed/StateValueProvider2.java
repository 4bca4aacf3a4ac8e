/*
 * Reads a value derived from one Compose State through a function chosen by the variant, so the
 * result is recomputed on each call rather than captured at construction. Variant 0 uses
 * TopAppBarDefaults, 1 uses TransferButtonKt, and 2 onward use WavyProgressIndicatorKt.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.components.TransferButtonKt;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider2 implements Function0 {
    public final int variant;
    public final State state;

    /**
     * State comes first and the variant second, which is the reverse of field order.
     */
    public StateValueProvider2(State state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        State state = this.state;
        // Numbers 2, 3 and 4 select f, c and i. Every number above 4, and any negative, selects b.
        switch (variant) {
            case 0:
                return TopAppBarDefaults.j(state);
            case 1:
                return TransferButtonKt.h(state);
            case 2:
                return WavyProgressIndicatorKt.f(state);
            case 3:
                return WavyProgressIndicatorKt.c(state);
            case 4:
                return WavyProgressIndicatorKt.i(state);
            default:
                return WavyProgressIndicatorKt.b(state);
        }
    }
}
