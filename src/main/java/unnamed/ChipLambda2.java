/*
 * Captures every argument of a chip composable so it can be called again later as a Function2 of
 * (Composer, Integer). The constructor copies all seventeen values into final fields, and invoke
 * hands them back unchanged and in the same order, followed by the two call arguments. Only kind
 * decides the target, so both ChipKt targets must accept the same parameter list.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {

    /**
     * The action and content slot are stored as given; null is not checked here and reaches the
     * chip call as is.
     */
    public final Function0 action;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * The three flag words are forwarded together right after interactionSource; keep them in this
     * order, since both targets take them by position.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    // Selects which chip composable is re-invoked
    public final int kind;

    public ChipLambda2(Function0 action, Function2 content, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.action = action;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument is cast to Composer and the second to Integer; a caller passing
        // anything else gets ClassCastException before the chip call runs.
        switch (kind) {
            case 0:
                return ChipKt.f(
                        action,
                        content,
                        modifier,
                        enabled,
                        leadingIcon,
                        trailingIcon,
                        shape,
                        colors,
                        elevation,
                        border,
                        horizontalArrangement,
                        contentPadding,
                        interactionSource,
                        changedFlags, changedFlags2, changedFlags3,
                        (Composer) a, (Integer) b);
            // Every kind other than 0, including negative values, takes this branch.
            default:
                return ChipKt.p(
                        action,
                        content,
                        modifier,
                        enabled,
                        leadingIcon,
                        trailingIcon,
                        shape,
                        colors,
                        elevation,
                        border,
                        horizontalArrangement,
                        contentPadding,
                        interactionSource,
                        changedFlags, changedFlags2, changedFlags3,
                        (Composer) a, (Integer) b);
        }
    }
}
