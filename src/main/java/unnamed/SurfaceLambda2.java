/*
 * Bundles the values for a Surface call and replays them when invoked with a Composer and an
 * Integer. Kind 0 calls SurfaceKt.c with onClick cast to Function0, and any other kind calls
 * SurfaceKt.f with onClick cast to Function1. The callback's arity must therefore match the kind
 * chosen at construction.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda2 implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Typed as the common Function supertype, so one field can hold either a no-argument or a
     * one-argument callback; the cast happens only at invoke time.
     */
    public final Function onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final Shape shape;
    /**
     * color and contentColor hold Compose colors in their raw long form and are passed through
     * untouched.
     */
    public final long color;
    public final long contentColor;
    public final BorderStroke border;
    public final float elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * changed, changed1 and defaults are fixed at construction and passed after content, ahead of
     * the Composer and the runtime Integer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SurfaceLambda2(final boolean selected, final Function onClick, final Modifier modifier, final boolean enabled, final Shape shape, final long color, final long contentColor, final BorderStroke border, final float elevation, final MutableInteractionSource interactionSource, final Function2 content, final int changed, final int changed1, final int defaults, final int kind) {
        this.kind = kind;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.border = border;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // If onClick holds a Function0 while kind is not 0, this cast throws
                // ClassCastException.
                return SurfaceKt.f(this.selected, (Function1)this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaults, (Composer)o, ((Integer)o2).intValue());
            }
            case 0: {
                return SurfaceKt.c(this.selected, (Function0)this.onClick, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaults, (Composer)o, ((Integer)o2).intValue());
            }
        }
    }
}
