/*
 * Adapts a one-argument function call into a call to BottomSheetScaffoldKt.l, passing the captured
 * variant, peek height and full height along with the DraggableAnchorsConfig the caller supplies.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DraggableAnchorsConfig;

import kotlin.jvm.functions.Function1;

public final class BottomSheetAnchorsLambda implements Function1 {
    public final int variant;
    public final float peekHeight;
    public final float fullHeight;

    public BottomSheetAnchorsLambda(final float peekHeight, final float fullHeight, final int variant) {
        this.variant = variant;
        this.peekHeight = peekHeight;
        this.fullHeight = fullHeight;
    }

    @Override
    public final Object invoke(final Object o) {
        // An argument of any other type throws ClassCastException before the call is made.
        return BottomSheetScaffoldKt.l(this.variant, this.peekHeight, this.fullHeight, (DraggableAnchorsConfig)o);
    }
}
