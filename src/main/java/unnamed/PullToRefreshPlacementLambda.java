/*
 * Captures everything a pull-to-refresh placement needs except the placement scope, and forwards
 * it all to PullToRefreshDefaults.l once the layout supplies that scope.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacementLambda implements Function1 {
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final boolean isRefreshing;
    public final float threshold;
    public final float elevation;
    public final Shape shape;

    /**
     * The fields are final and set only here, so each invoke call places the same placeable with
     * the same state, flag, threshold, elevation and shape.
     */
    public PullToRefreshPlacementLambda(Placeable placeable, PullToRefreshState pullToRefreshState, boolean z, float f, float f2, Shape shape) {
        this.placeable = placeable;
        this.state = pullToRefreshState;
        this.isRefreshing = z;
        this.threshold = f;
        this.elevation = f2;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        Shape shape = this.shape;
        // The single argument must be a Placeable.PlacementScope and is passed last, after the six
        // captured values.
        return PullToRefreshDefaults.l(this.placeable, this.state, this.isRefreshing, this.threshold, this.elevation, shape, (Placeable.PlacementScope) obj);
    }
}
