/*
 * Placement callback that takes a Placeable.PlacementScope and forwards it, with a float, two
 * Placeables and five ints captured at construction, to BottomNavigationKt.i when kind is 0 or to
 * NavigationRailKt.i for any other kind. Both targets get the same arguments in the same order,
 * with the scope last.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementScopeAction implements Function1 {
    public final float spacing;
    public final Placeable placeable;
    public final int firstIndex;
    public final int secondIndex;
    public final int thirdIndex;
    public final Placeable secondPlaceable;
    public final int startOffset;
    public final int endOffset;
    public final int kind;

    /**
     * The parameter offsetX is stored as startOffset, and f and placeable2 become spacing and
     * secondPlaceable; these pairings must match the argument order used in invoke.
     */
    public PlacementScopeAction(float f, Placeable placeable, int firstIndex, int secondIndex, int thirdIndex, Placeable placeable2, int offsetX, int endOffset, int kind) {
        this.kind = kind;
        this.spacing = f;
        this.placeable = placeable;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
        this.secondPlaceable = placeable2;
        this.startOffset = offsetX;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final int endOffset = this.endOffset;
                // An argument that is not a PlacementScope fails this cast with
                // ClassCastException.
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return BottomNavigationKt.i(this.spacing, this.placeable, this.firstIndex, this.secondIndex, this.thirdIndex, this.secondPlaceable, this.startOffset, endOffset, placementScope);
            default:
                final int endOffset2 = this.endOffset;
                final Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                return NavigationRailKt.i(this.spacing, this.placeable, this.firstIndex, this.secondIndex, this.thirdIndex, this.secondPlaceable, this.startOffset, endOffset2, placementScope2);
        }
    }
}
