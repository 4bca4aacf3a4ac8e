/*
 * Wraps a bottom sheet state and a coroutine scope as a no-argument function that returns a
 * Boolean, sending the call to one of two scaffold routines chosen by kind.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetCheck implements Function0 {
    public final int kind;
    public final BottomSheetState state;
    public final CoroutineScope scope;

    public BottomSheetCheck(BottomSheetState bottomSheetState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.state = bottomSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects k, and any other kind, such as 1, falls to f. The boolean result is boxed
        // to fit the Function0 contract.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(BottomSheetScaffoldKt.k(this.state, this.scope));
            default:
                return Boolean.valueOf(BottomSheetScaffoldKt.f(this.state, this.scope));
        }
    }
}
