/*
 * Captures surface arguments for one of two Surface implementations and renders with a caller's
 * Composer and int. The two constructors differ only in where shadowElevation appears and in the
 * variant they fix: one selects material SurfaceKt.e, the other material3 SurfaceKt.g. Both
 * targets receive the fields in the same order, so only the constructor used decides the library.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final float shadowElevation;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;

    /**
     * Sets variant 1; shadowElevation is the sixth parameter, just after border.
     */
    public SurfaceContent(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke border, float shadowElevation, MutableInteractionSource interactionSource, boolean enabled, Function0 onClick, Function2 content) {
        this.variant = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shadowElevation = shadowElevation;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 comes only from the second constructor; every other value takes the material
        // default branch.
        switch (this.variant) {
            case 0:
                return SurfaceKt.g(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.interactionSource, this.enabled, this.onClick, this.content, (Composer) obj, ((Integer) obj2).intValue());

            default:
                // Named by full package because SurfaceKt is already imported from material3 for
                // the other branch.
                return androidx.compose.material.SurfaceKt.e(this.modifier, this.shape, this.color, this.tonalElevation, this.border, this.shadowElevation, this.interactionSource, this.enabled, this.onClick, this.content, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets variant 0; shadowElevation moves to ninth position, after onClick, which changes the
     * signature so both constructors can coexist despite having the same types.
     */
    public SurfaceContent(Modifier modifier, Shape shape, long color, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource, boolean enabled, Function0 onClick, float shadowElevation, Function2 content) {
        this.variant = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }
}
