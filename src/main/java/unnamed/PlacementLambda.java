/*
 * Places a stored Placeable during a layout's placement step. invoke casts its argument to
 * Placeable.PlacementScope and passes it, with the Placeable and an int offset, to one of five
 * static placement functions chosen by kind.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    // Selects which placement body runs on invoke.
    public final int kind;
    public final int offset;
    public final Placeable placeable;

    /**
     * Parameters come in the order offset, kind, placeable, unlike the field order; swapping the
     * two ints still compiles but selects the wrong branch and the wrong offset.
     */
    public PlacementLambda(int offset, int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Placeable placeable = this.placeable;
        int offset = this.offset;
        Placeable.PlacementScope layout = (Placeable.PlacementScope) arg;
        switch (kind) {
            case 0:
                return AccessibilityUtilKt.f(placeable, offset, layout);
            case 1:
                return AccessibilityUtilKt.c(placeable, offset, layout);
            case 2:
                return BottomNavigationKt.g(placeable, offset, layout);
            case 3:
                return FloatingActionButtonMenuKt.l(placeable, offset, layout);
            default:
                return ProgressIndicatorKt.q(placeable, offset, layout);
        }
    }
}
