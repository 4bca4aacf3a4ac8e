/*
 * Captures three Placeables, each with its own x and y position. When given a PlacementScope, it
 * passes all nine values plus the scope to a placement function for the navigation bar, the
 * navigation item or the navigation rail, chosen by mode. The two constructors take the same
 * values in different orders, and the second one always sets mode 1.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda implements Function1 {
    public final int mode;
    public final Placeable firstPlaceable;
    public final int firstX;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    /**
     * The parameters are not grouped with their placeables: both placeables come first, then the
     * first position, then the third placeable, then the second and third positions. Callers must
     * follow this exact order.
     */
    public NavigationPlacementLambda(Placeable firstPlaceable, Placeable secondPlaceable, int firstX, int firstY, Placeable thirdPlaceable, int secondX, int secondY, int thirdX, int thirdY, int mode) {
        this.mode = mode;
        this.firstPlaceable = firstPlaceable;
        this.secondPlaceable = secondPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.thirdPlaceable = thirdPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    /**
     * Keeps each placeable next to its own x and y, and fixes the mode to 1 whatever the caller
     * intends.
     */
    public NavigationPlacementLambda(Placeable firstPlaceable, int firstX, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY) {
        this.mode = 1;
        this.firstPlaceable = firstPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Every branch passes the nine values in the same order, so only the target differs. Mode
        // 0 reaches the bar, mode 1 reaches the item, and any other value reaches the rail.
        switch (this.mode) {
            case 0:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) p1;
                return NavigationBarKt.f(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, layout);
            case 1:
                Placeable.PlacementScope layout2 = (Placeable.PlacementScope) p1;
                return NavigationItemKt.h(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, layout2);
            default:
                Placeable.PlacementScope layout3 = (Placeable.PlacementScope) p1;
                return NavigationRailKt.d(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, layout3);
        }
    }
}
