/*
 * Holds a deferred app bar recomposition. The object captures every app bar parameter plus two
 * flag ints. When the Compose runtime invokes it with a Composer and a boxed int, it passes all of
 * them to one of two app bar functions. The constructor used sets the kind, and the kind decides
 * whether the material3 or the material AppBarKt receives the call.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final WindowInsets insets;
    public final Function3 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Modifier-first parameter order marks kind 0. Both constructors take the same types, so only
     * their order tells them apart, and swapping the first two arguments silently sends the call
     * to the material target instead.
     */
    public AppBarLambda(Modifier modifier, long l, long l2, float f, PaddingValues paddingValues, WindowInsets windowInsets, Function3 function3, int n, int n2) {
        this.kind = 0;
        this.modifier = modifier;
        this.containerColor = l;
        this.contentColor = l2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.insets = windowInsets;
        this.content = function3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    public AppBarLambda(WindowInsets windowInsets, Modifier modifier, long l, long l2, float f, PaddingValues paddingValues, Function3 function3, int n, int n2) {
        this.kind = 1;
        this.insets = windowInsets;
        this.modifier = modifier;
        this.containerColor = l;
        this.contentColor = l2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxing the second argument throws NullPointerException if the runtime passes
                // null.
                int intValue = (Integer) obj2;
                // Both kinds pass the captured values in the same order, insets first, followed by
                // the Composer and the unboxed int.
                return AppBarKt.r(insets, modifier, containerColor, contentColor, elevation, contentPadding, content, changedFlags, defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return androidx.compose.material.AppBarKt.d(insets, modifier, containerColor, contentColor, elevation, contentPadding, content, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
