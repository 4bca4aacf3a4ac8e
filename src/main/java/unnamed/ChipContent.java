/*
 * Captures every argument of a chip call: the click and content lambdas, the styling objects, an
 * interaction source and three trailing ints. When Compose invokes it with a composer and an int,
 * it forwards them all unchanged to ChipKt.I for kind 0 or to ChipKt.D for any other kind. Both
 * branches pass the same arguments in the same order, so only the target differs.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable lambda that forwards the captured chip arguments to one of two chip bodies. */
public final class ChipContent implements Function2 {
    public final Modifier modifier;
    public final int kind;
    public final int paramA;
    public final boolean enabled;
    public final Function2 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final int paramC;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final int paramB;

    /**
     * The generic parameter names map by position: function becomes onClick, function1 becomes
     * label and function2 becomes leadingIcon.
     */
    public ChipContent(Function0 function, Function2 function1, Modifier modifier, boolean enabled, Function2 function2, Function2 trailingIcon,
                       Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int paramA,
                       int paramB, int paramC, int kind) {
        this.kind = kind;
        this.onClick = function;
        this.label = function1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = function2;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        // The three ints are stored in the order A, B, C and are passed in that order after
        // interactionSource and before the composer.
        this.paramA = paramA;
        this.paramB = paramB;
        this.paramC = paramC;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // An arrow switch has no fall-through, so exactly one call runs; every value other than 0,
        // negatives included, takes the ChipKt.D branch.
        return switch (this.kind) {
            case 0 ->
                ChipKt.I(this.onClick, this.label, this.modifier, this.enabled,
                    this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation,
                    this.border, this.interactionSource, this.paramA, this.paramB, this.paramC,
                    (Composer) p1, (int) p2);
            default ->
                ChipKt.D(this.onClick, this.label, this.modifier, this.enabled,
                    this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation,
                    this.border, this.interactionSource, this.paramA, this.paramB, this.paramC,
                    (Composer) p1, (int) p2);
        };
    }
}
