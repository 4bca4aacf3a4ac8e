/*
 * Captures the full argument set for one of four FloatingActionButtonKt calls and replays it when
 * given a Composer and an Integer of change flags. All four branches receive the same twelve
 * captured values in the same order, so kind alone decides which target runs. Kinds 0, 1 and 2
 * pick g, x and o, and any other value picks h. Nothing is computed here; the object only carries
 * state from construction to invoke.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final int kind;
    /**
     * Filled from the constructor's text parameter and forwarded first in every branch.
     */
    public final Function2 content;
    /**
     * Filled from the icon parameter and forwarded second in every branch.
     */
    public final Function2 trailingContent;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean expanded;
    public final Shape shape;
    /**
     * Container and content colours are kept as raw long values and passed through without
     * conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    /**
     * The caller's change and default bit masks, forwarded ahead of the composer and never read
     * here.
     */
    public final int changedBits;
    public final int defaultBits;

    public FloatingActionButtonLambda(Function2 text, Function2 icon, Function0 onClick, Modifier modifier, boolean expanded, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.content = text;
        this.trailingContent = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * Casts composer to Composer and changed to Integer; a wrong runtime type there raises
     * ClassCastException before any target runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                return FloatingActionButtonKt.g(this.content, this.trailingContent, this.onClick, this.modifier, this.expanded, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return FloatingActionButtonKt.x(this.content, this.trailingContent, this.onClick, this.modifier, this.expanded, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 2: {
                return FloatingActionButtonKt.o(this.content, this.trailingContent, this.onClick, this.modifier, this.expanded, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
        }
        // Fallback for every kind outside 0 to 2, negative values included.
        return FloatingActionButtonKt.h(this.content, this.trailingContent, this.onClick, this.modifier, this.expanded, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
    }
}
