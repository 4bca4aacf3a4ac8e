/*
 * Captures every argument of a selectable chip call as final fields, so the call can be replayed
 * later as a two-argument function that takes a Composer and an Integer. invoke unboxes the
 * Integer, then forwards all the stored values plus the Composer and that int to one of two ChipKt
 * helpers, chosen by t.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposableLambda implements Function2 {
    /**
     * Branch selector taken from the constructor's last argument: 0 picks ChipKt.l, and any other
     * value picks ChipKt.F.
     */
    public final int t;
    public final boolean $selected;
    public final Function0 $onClick;
    public final Function2 $label;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    public final Shape $shape;
    public final SelectableChipColors $colors;
    public final SelectableChipElevation $elevation;
    public final BorderStroke $border;
    public final MutableInteractionSource $interactionSource;
    /**
     * These three ints are stored as given and forwarded unchanged, in the order received, just
     * ahead of the Composer and int from invoke.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The first three ints fill $$changed, $$changed1 and $$default in that order; the fourth int
     * is the selector and is not forwarded.
     */
    public ChipComposableLambda(boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, Function2 function23, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.t = i4;
        this.$selected = z;
        this.$onClick = function0;
        this.$label = function2;
        this.$modifier = modifier;
        this.$enabled = z2;
        this.$leadingIcon = function22;
        this.$trailingIcon = function23;
        this.$shape = shape;
        this.$colors = selectableChipColors;
        this.$elevation = selectableChipElevation;
        this.$border = borderStroke;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.t) {
            case 0:
                return ChipKt.l(this.$selected, this.$onClick, this.$label, this.$modifier, this.$enabled, this.$leadingIcon, this.$trailingIcon, this.$shape, this.$colors, this.$elevation, this.$border, this.$interactionSource, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Both branches pass identical arguments; only the target helper differs.
            default:
                Composer composer = (Composer) obj;
                return ChipKt.F(this.$selected, this.$onClick, this.$label, this.$modifier, this.$enabled, this.$leadingIcon, this.$trailingIcon, this.$shape, this.$colors, this.$elevation, this.$border, this.$interactionSource, this.$$changed, this.$$changed1, this.$$default, composer, ((Integer) obj2).intValue());
        }
    }
}
