/*
 * A placement callback for two measure policies. The constructor used fixes the kind and fills
 * shared Object fields with that policy's items, values and sizes. Given a PlacementScope, invoke
 * hands them back to RowMeasurePolicy.b or SegmentedButtonContentMeasurePolicy.a.
 */
package unnamed;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RowMeasureLambda implements Function1 {
    public final int kind;
    /**
     * Items, policy and values are typed Object because their real types differ by kind:
     * Placeable[] and int[] for kind 0, and ArrayList for both in kind 1.
     */
    public final Object items;
    public final Object policy;
    public final int offset;
    public final Object values;
    public final int size;

    public RowMeasureLambda(ArrayList items, SegmentedButtonContentMeasurePolicy policy, int offset, ArrayList values, int size) {
        this.kind = 1;
        this.items = items;
        this.policy = policy;
        this.offset = offset;
        this.values = values;
        this.size = size;
    }

    /**
     * The trailing parameters here are size then values, whereas kind 1 takes values then size.
     * invoke keeps each kind's own order.
     */
    public RowMeasureLambda(Placeable[] items, RowMeasurePolicy policy, int offset, int size, int[] values) {
        this.kind = 0;
        this.items = items;
        this.policy = policy;
        this.offset = offset;
        this.size = size;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RowMeasurePolicy.b((Placeable[]) this.items, (RowMeasurePolicy) this.policy, this.offset, this.size, (int[]) this.values, (Placeable.PlacementScope) obj);
            default:
                return SegmentedButtonContentMeasurePolicy.a((ArrayList) this.items, (SegmentedButtonContentMeasurePolicy) this.policy, this.offset, (ArrayList) this.values, this.size, (Placeable.PlacementScope) obj);
        }
    }
}
