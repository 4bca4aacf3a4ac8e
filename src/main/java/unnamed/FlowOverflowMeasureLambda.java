/*
 * Adapts a FlowLayoutOverflowState and FlowLineMeasurePolicy pair into a Function1 over a
 * Placeable, so a caller can hand a Placeable to one of two static FlowLayoutOverflowState
 * helpers. Kind 0 selects b and every other value selects a. The input is cast to Placeable before
 * the switch, so a non-Placeable argument fails in both branches.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FlowOverflowMeasureLambda
implements Function1 {
    public final int kind;
    public final FlowLayoutOverflowState overflowState;
    public final FlowLineMeasurePolicy measurePolicy;

    public FlowOverflowMeasureLambda(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int kind) {
        this.kind = kind;
        this.overflowState = flowLayoutOverflowState;
        this.measurePolicy = flowLineMeasurePolicy;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        FlowLineMeasurePolicy flowLineMeasurePolicy = this.measurePolicy;
        FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
        Placeable placeable = (Placeable)input;
        switch (kind) {
            case 0: {
                return FlowLayoutOverflowState.b(flowLayoutOverflowState, flowLineMeasurePolicy, placeable);
            }
        }
        // Both branches get the same three arguments in the same order; only the helper differs.
        return FlowLayoutOverflowState.a(flowLayoutOverflowState, flowLineMeasurePolicy, placeable);
    }
}
