/*
 * A one-argument placement callback that captures a MutableState, two lists and a reverse-layout
 * flag. It receives a Placeable.PlacementScope when the placement step runs. Kind 0 forwards
 * everything to LazyGridMeasureKt.a and any other kind to LazyListMeasureKt.d, with the scope
 * appended as the last argument in both.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasurePlacer implements Function1 {
    public final int kind;

    public final MutableState state;

    public final List items;

    public final List extraItems;

    public final boolean reverseLayout;

    public LazyMeasurePlacer(MutableState state, List items, List extraItems, boolean reverseLayout, int kind) {
        this.kind = kind;
        this.state = state;
        this.items = items;
        this.extraItems = extraItems;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.kind) {
            case 0: {
                boolean reverseLayout = this.reverseLayout;
                // The incoming argument must be a PlacementScope; any other type throws
                // ClassCastException before the target is called.
                Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
                return LazyGridMeasureKt.a(this.state, this.items, this.extraItems, reverseLayout, scope);
            }
            default: {
                boolean reverseLayout2 = this.reverseLayout;
                Placeable.PlacementScope scope2 = (Placeable.PlacementScope) scopeArg;
                return LazyListMeasureKt.d(this.state, this.items, this.extraItems, reverseLayout2, scope2);
            }
        }
    }
}
