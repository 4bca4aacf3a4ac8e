/*
 * Captures the arguments of a Surface call and replays them through Function2. kind chooses
 * between the Material 3 SurfaceKt and the older Material SurfaceKt, and both receive the same
 * argument order.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class SurfaceComposable implements Function2 {
    public final BorderStroke border;
    public final long contentColor;
    public final Function2 content;
    public final Modifier modifier;
    public final int kind;
    public final Shape shape;
    public final float tonalElevation;
    public final float shadowElevation;

    /**
     * Unlike the other wrappers here, no int arguments are captured besides kind; the only int
     * either SurfaceKt call receives is the one passed to invoke.
     */
    public SurfaceComposable(Modifier modifier, Shape shape2, long j, float f, BorderStroke borderStroke, float f2, Function2 function2, int i) {
        this.kind = i;
        this.modifier = modifier;
        this.shape = shape2;
        this.contentColor = j;
        this.tonalElevation = f;
        this.border = borderStroke;
        this.shadowElevation = f2;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind of 0 calls material3 SurfaceKt.b; every other value calls material SurfaceKt.i. A
        // null or non-Integer obj2 fails at the unboxing or the cast.
        switch (this.kind) {
            case 0:
                return SurfaceKt.b(this.modifier, this.shape, this.contentColor, this.tonalElevation, this.border, this.shadowElevation, this.content, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material.SurfaceKt.i(this.modifier, this.shape, this.contentColor, this.tonalElevation, this.border, this.shadowElevation, this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
