/*
 * Captures the full argument list for one navigation drawer call and replays it when Compose
 * invokes this Function2 with a Composer and an integer. Variant 0 routes to NavigationDrawerKt.q
 * and any other value to NavigationDrawerKt.k. Both get the same ten stored values in constructor
 * order, followed by the Composer and the unboxed integer.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerLambda implements Function2 {
    public final int variant;
    public final DrawerState drawerState;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Both colors are kept as raw long values and passed on without any conversion.
     */
    public final long firstColor;
    public final long secondColor;
    public final float elevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * variant comes last in this list, but it is the value the invoke switch reads first to pick
     * the target.
     */
    public NavigationDrawerLambda(DrawerState drawerState, Modifier modifier, Shape shape, long firstColor, long secondColor, float elevation, WindowInsets windowInsets, Function3 content, int firstFlags, int secondFlags, int variant) {
        this.variant = variant;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.shape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.elevation = elevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails on the cast, and a null second argument
        // fails on unboxing, before either NavigationDrawerKt function runs.
        switch (this.variant) {
            case 0:
                return NavigationDrawerKt.q(this.drawerState, this.modifier, this.shape, this.firstColor, this.secondColor, this.elevation, this.windowInsets, this.content, this.firstFlags, this.secondFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NavigationDrawerKt.k(this.drawerState, this.modifier, this.shape, this.firstColor, this.secondColor, this.elevation, this.windowInsets, this.content, this.firstFlags, this.secondFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
