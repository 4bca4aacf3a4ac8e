/*
 * Captures the full argument set for a surface composable so it can be invoked later as a
 * two-argument function of a Composer and an int. Kind 0 forwards to the material3 SurfaceKt, and
 * any other kind forwards to the material SurfaceKt. Both calls receive the eleven captured values
 * in the same order, followed by the call-time Composer and int. The two constructors store the
 * same values and differ only in where shadowElevation sits in the parameter list and in the kind
 * they set.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposable2 implements Function2 {
    /**
     * Held as a primitive long, the form in which Compose passes a Color value through Java calls.
     */
    public final long containerColor;
    public final boolean enabled;
    public final float shadowElevation;
    public final MutableInteractionSource interactionSource;
    public final float tonalElevation;
    public final BorderStroke border;
    public final int kind;
    public final Modifier modifier;
    public final boolean checked;
    public final Function1 onClick;
    public final Function2 content;
    public final Shape shape;

    /**
     * Sets kind 1, so invoke() calls the material surface rather than the material3 one. Here
     * shadowElevation comes right after border.
     */
    public SurfaceComposable2(Modifier modifier, Shape shape, long containerColor, float tonalElevation, BorderStroke border, float shadowElevation, boolean enabled, MutableInteractionSource interactionSource, boolean checked, Function1 onClick, Function2 content) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shadowElevation = shadowElevation;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.onClick = onClick;
        this.content = content;
    }

    /**
     * Sets kind 0 for the material3 surface. Here shadowElevation comes after onClick, so callers
     * must not confuse it with tonalElevation, which is still the fourth parameter.
     */
    public SurfaceComposable2(Modifier modifier, Shape shape, long containerColor, float tonalElevation, BorderStroke border, boolean enabled, MutableInteractionSource interactionSource, boolean checked, Function1 onClick, float shadowElevation, Function2 content) {
        this.kind = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches pass shadowElevation before enabled whichever constructor ran. The field
        // order, not the constructor's parameter order, decides the call.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                // The second call-time argument is unboxed from Integer, so a null there throws
                // NullPointerException.
                int intValue = ((Integer) arg2).intValue();
                return SurfaceKt.f(this.modifier, this.shape, this.containerColor, this.tonalElevation, this.border, this.shadowElevation, this.enabled, this.interactionSource, this.checked, this.onClick, this.content, composer, intValue);
            default:
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                return androidx.compose.material.SurfaceKt.a(this.modifier, this.shape, this.containerColor, this.tonalElevation, this.border, this.shadowElevation, this.enabled, this.interactionSource, this.checked, this.onClick, this.content, composer2, intValue2);
        }
    }
}
