/*
 * Captures every argument a chip call needs and, when Compose invokes it with a Composer and an
 * int, passes them unchanged to ChipKt.E or ChipKt.v. All fields are final and set once, so the
 * target that runs is fixed by the case id at construction.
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

public final class ChipRenderer implements Function2 {
    public final Function0 onClickAction;
    public final Shape shape;
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final PaddingValues padding;
    public final BorderStroke border;
    public final Function2 label;
    public final Arrangement.Horizontal horizontalArrangement;
    public final MutableInteractionSource interactionSource;
    public final ChipElevation elevation;
    public final ChipColors colors;
    public final boolean enabled;
    /**
     * These three ints are stored as given and passed through in the same order, after the
     * interaction source and before the Composer; their meaning is set by the ChipKt targets.
     */
    public final int intOne;
    public final int intTwo;
    public final int intThree;
    /**
     * 0 selects ChipKt.E, and any other value, including a negative one, selects ChipKt.v.
     */
    public final int caseId;

    /**
     * Parameter order differs from field order: the label is the second argument and the case id
     * is the last, so call sites must keep this order.
     */
    public ChipRenderer(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.caseId = i4;
        this.onClickAction = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.leadingIcon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.horizontalArrangement = horizontal;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.intOne = i;
        this.intTwo = i2;
        this.intThree = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return ChipKt.E(this.onClickAction, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.padding, this.interactionSource, this.intOne, this.intTwo, this.intThree, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.v(this.onClickAction, this.label, this.modifier, this.enabled, this.leadingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.padding, this.interactionSource, this.intOne, this.intTwo, this.intThree, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
