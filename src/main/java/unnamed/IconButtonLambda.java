/*
 * Stores the arguments of an IconButtonKt call and replays them against a Composer and an Integer
 * of change flags. Kind 0 goes to r, kind 1 to p, and anything else to A, and all three receive
 * the same captured values in the same order. Two constructors exist because callers supply shape
 * and colors in different positions. Both fill the same fields, so invoke does not depend on which
 * one was used.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda
implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The general form: shape comes before colors in the parameter list, and the caller chooses
     * kind.
     */
    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    /**
     * Fixes kind at 2, which reaches the A fallback because only 0 and 1 have their own cases;
     * colors come before shape here.
     */
    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int changed1, int changed2) {
        this.kind = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changedBits = changed1;
        this.defaultBits = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The forwarding order is colors, interactionSource, then shape, whichever constructor
        // filled the fields.
        switch (this.kind) {
            case 0: {
                return IconButtonKt.r(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
            case 1: {
                return IconButtonKt.p(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
            }
        }
        // Fallback for kind 2 and for any other value outside 0 and 1.
        return IconButtonKt.A(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedBits, this.defaultBits, (Composer)composer, (Integer)changed);
    }
}
