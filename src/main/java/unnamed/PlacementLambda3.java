/*
 * Binds a Placeable and a float offset to a placement call that runs later with the PlacementScope
 * passed to invoke. Variants 0 and 1 forward to BackdropScaffoldKt.c and p, and any other value
 * forwards to TabIndicatorOffsetNode.a.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda3 implements Function1 {
    // selects which placement invoke performs
    public final int variant;
    public final Placeable placeable;
    public final float offset;

    public PlacementLambda3(Placeable placeable, float f, int i) {
        this.variant = i;
        this.placeable = placeable;
        this.offset = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The same placeable and offset reach every branch. Only the callee changes with
                // variant.
                return BackdropScaffoldKt.c(this.placeable, this.offset, (Placeable.PlacementScope) obj);
            case 1:
                return BackdropScaffoldKt.p(this.placeable, this.offset, (Placeable.PlacementScope) obj);
            default:
                return TabIndicatorOffsetNode.a(this.placeable, this.offset, (Placeable.PlacementScope) obj);
        }
    }
}
