/*
 * Turns a captured value, a total width and a reverse flag into a single-argument function. Each
 * call forwards those three, plus the argument, to one of three static drawer helpers picked by
 * variant.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class DrawerGraphicsBlock implements Function1 {
    /**
     * Variants 0 and 1 go to the two NavigationDrawerKt helpers; every other number, negatives
     * included, falls to DrawerKt.z.
     */
    public final int variant;
    public final boolean isReverse;
    public final float totalWidth;
    /**
     * Its runtime type must match the variant: a FloatProducer for 0 and 1, a BottomDrawerState
     * otherwise. A mismatch throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object value;

    public DrawerGraphicsBlock(Object value, float totalWidth, boolean isReverse, int variant) {
        this.variant = variant;
        this.value = value;
        this.totalWidth = totalWidth;
        this.isReverse = isReverse;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to GraphicsLayerScope for variants 0 and 1 but to IntSize in the
        // default branch, so callers must pass the type the variant expects.
        switch (this.variant) {
            case 0:
                return NavigationDrawerKt.C((FloatProducer) this.value, this.totalWidth, this.isReverse, (GraphicsLayerScope) obj);
            case 1:
                return NavigationDrawerKt.l((FloatProducer) this.value, this.totalWidth, this.isReverse, (GraphicsLayerScope) obj);
            default:
                return DrawerKt.z((BottomDrawerState) this.value, this.totalWidth, this.isReverse, (IntSize) obj);
        }
    }
}
