/*
 * Supplies a graphics-layer block for the navigation drawer. When invoked with a
 * GraphicsLayerScope, it passes the captured predictive-back state and flag to one of two
 * NavigationDrawerKt functions, picked by mode, and returns that function's result.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DrawerGraphicsLayerBlock implements Function1 {
    public final DrawerPredictiveBackState drawerState;
    public final int mode;
    public final boolean toggle;

    /**
     * Mode is the last parameter, after the state and the boolean flag, even though it is assigned
     * first.
     */
    public DrawerGraphicsLayerBlock(DrawerPredictiveBackState drawerPredictiveBackState, boolean z, int i) {
        this.mode = i;
        this.drawerState = drawerPredictiveBackState;
        this.toggle = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 calls F and every other mode, not just 1, calls g. An argument that is not a
        // GraphicsLayerScope throws ClassCastException at the cast.
        switch (this.mode) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.F(this.drawerState, this.toggle, graphicsLayerScope);
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                return NavigationDrawerKt.g(this.drawerState, this.toggle, graphicsLayerScope2);
        }
    }
}
