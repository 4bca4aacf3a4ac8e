/*
 * Captures nine values, including two lists, a SubcomposeMeasureScope, Constraints, a divider and
 * an indicator. Each invoke forwards them in constructor order, with the PlacementScope supplied
 * at that time, to TabRowKt.f.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Placement block of the tab row layout.
public final class TabRowPlacementLambda implements Function1 {
    /**
     * Both lists are held by reference, not copied, so changes the creator makes to them before
     * invoke are seen by the call.
     */
    public final ArrayList placeables;
    public final SubcomposeMeasureScope measureScope;
    public final Function2 divider;
    public final int tabRowWidth;
    public final Constraints constraints;
    public final int tabRowHeight;
    public final Function3 indicator;
    public final ArrayList tabPositions;
    public final int tabWidth;

    public TabRowPlacementLambda(ArrayList placeables, SubcomposeMeasureScope measureScope, Function2 divider, int tabRowWidth, Constraints constraints, int tabRowHeight, Function3 indicator, ArrayList tabPositions, int tabWidth) {
        this.placeables = placeables;
        this.measureScope = measureScope;
        this.divider = divider;
        this.tabRowWidth = tabRowWidth;
        this.constraints = constraints;
        this.tabRowHeight = tabRowHeight;
        this.indicator = indicator;
        this.tabPositions = tabPositions;
        this.tabWidth = tabWidth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        // The scope is the only per-call input; a non-PlacementScope argument throws
        // ClassCastException before TabRowKt.f runs.
        return TabRowKt.f(this.placeables, this.measureScope, this.divider, this.tabRowWidth, this.constraints, this.tabRowHeight, this.indicator, this.tabPositions, this.tabWidth, (Placeable.PlacementScope) scopeArg);
    }
}
