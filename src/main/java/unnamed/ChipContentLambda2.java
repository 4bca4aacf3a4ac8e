/*
 * Captures the full argument list of a Compose material3 chip call and replays it when invoked
 * with a Composer and a boxed Integer. The fourteen captured values pass unchanged, in constructor
 * order, to one of two static ChipKt methods picked by kind. The Composer and the unboxed Integer
 * follow them.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda2 implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changedExtra and defaultFlags are captured ints that reach the target exactly as
     * given. The Integer passed to invoke is a separate value that comes after the Composer.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaultFlags;

    /**
     * kind is taken as the last parameter but stored first. Any kind other than 0 reaches the
     * second ChipKt method.
     */
    public ChipContentLambda2(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changedExtra, int defaultFlags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object updateFlags) {
        switch (this.kind) {
            case 0:
                // Both casts run before the call. A null updateFlags throws NullPointerException
                // on unboxing, and a first argument that is not a Composer throws
                // ClassCastException.
                return ChipKt.h(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changedExtra, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
            default:
                return ChipKt.m(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changedExtra, this.defaultFlags, (Composer) composer, ((Integer) updateFlags).intValue());
        }
    }
}
