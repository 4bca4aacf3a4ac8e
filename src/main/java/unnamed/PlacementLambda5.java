/*
 * Captures a Placeable and two ints so that a placement step can run later inside a
 * Placeable.PlacementScope. The selector picks one of five layout helpers. The scope arrives as
 * the only call argument, and every helper receives x, the placeable, y and then the scope, in
 * that order.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifierNode;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda5 implements Function1 {
    public final int selector;

    public final int x;

    public final Placeable placeable;

    public final int y;

    /**
     * The two constructors take the same values in different orders, and both end with the
     * selector. For example, (5, p, 7, 0) and (p, 5, 7, 0) build instances with x 5, y 7 and
     * selector 0.
     */
    public PlacementLambda5(int i, Placeable placeable, int i2, int i3) {
        this.selector = i3;
        this.x = i;
        this.placeable = placeable;
        this.y = i2;
    }

    public PlacementLambda5(Placeable placeable, int i, int i2, int i3) {
        this.selector = i3;
        this.placeable = placeable;
        this.x = i;
        this.y = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The fields are copied into locals so every branch passes the same four values.
        Placeable placeable = this.placeable;
        int i = this.y;
        int i2 = this.x;
        // The call argument must be a PlacementScope. Anything else fails this cast before any
        // helper runs.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // Cases 1 and 2 call nodes that share a name but come from the material3 and material
        // packages. Any value outside 0 to 3 goes to ScrollNode.
        switch (this.selector) {
            case 0:
                return InsetsPaddingModifierNode.c(i2, placeable, i, placementScope);
            case 1:
                return MinimumInteractiveModifierNode.a(i2, placeable, i, placementScope);
            case 2:
                return androidx.compose.material.MinimumInteractiveModifierNode.a(i2, placeable, i, placementScope);
            case 3:
                return NavigationRailKt.e(i2, placeable, i, placementScope);
            default:
                return ScrollNode.c(i2, placeable, i, placementScope);
        }
    }
}
