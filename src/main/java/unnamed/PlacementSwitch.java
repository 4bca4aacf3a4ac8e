/*
 * Carries four Placeable values, each paired with two ints, and when invoked with a
 * Placeable.PlacementScope hands all twelve captured values plus that scope to one of two
 * NavigationItemKt functions chosen by the selector.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementSwitch implements Function1 {
    /**
     * 0 selects the first target; any other value selects the second.
     */
    public final int selector;
    public final Placeable placeableA;
    public final int xA;
    public final int yA;
    public final Placeable placeableB;
    public final int xB;
    public final int yB;
    public final Placeable placeableC;
    public final int xC;
    public final int yC;
    public final Placeable placeableD;
    public final int xD;
    public final int yD;

    /**
     * Arguments arrive as four groups of Placeable, int, int, followed by the selector, and the
     * forwarded call keeps that grouping, so reordering an argument here changes which Placeable
     * gets which pair.
     */
    public PlacementSwitch(Placeable placeable, int i, int i2, Placeable placeable2, int i3, int i4, Placeable placeable3, int i5, int i6, Placeable placeable4, int i7, int i8, int i9) {
        this.selector = i9;
        this.placeableA = placeable;
        this.xA = i;
        this.yA = i2;
        this.placeableB = placeable2;
        this.xB = i3;
        this.yB = i4;
        this.placeableC = placeable3;
        this.xC = i5;
        this.yC = i6;
        this.placeableD = placeable4;
        this.xD = i7;
        this.yD = i8;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return NavigationItemKt.a(this.placeableA, this.xA, this.yA, this.placeableB, this.xB, this.yB, this.placeableC, this.xC, this.yC, this.placeableD, this.xD, this.yD, (Placeable.PlacementScope) obj);
            default:
                return NavigationItemKt.t(this.placeableA, this.xA, this.yA, this.placeableB, this.xB, this.yB, this.placeableC, this.xC, this.yC, this.placeableD, this.xD, this.yD, (Placeable.PlacementScope) obj);
        }
    }
}
