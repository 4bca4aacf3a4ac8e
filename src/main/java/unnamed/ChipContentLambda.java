/*
 * Two-argument function that holds a full set of chip parameters and, when invoked with a Composer
 * and an Integer, forwards all of them to ChipKt.y when kind is 0 or to ChipKt.C for any other
 * kind. Both calls get the same arguments in the same order, so the two variants differ only in
 * the target method.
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

public final class ChipContentLambda implements Function2 {
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * changedA and changedB are not read here; they are passed through unchanged, in this order,
     * just ahead of the Composer.
     */
    public final int changedA;
    public final int changedB;
    /**
     * Read only in invoke; any value other than 0, such as 1 or -1, selects ChipKt.C.
     */
    public final int kind;

    public ChipContentLambda(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changedA, int changedB, int kind) {
        this.kind = kind;
        this.onClick = function0;
        this.content = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.trailingIcon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed with intValue, so a null or non-Integer value throws
        // before either chip call runs, and the first must be a Composer.
        switch (this.kind) {
            case 0:
                return ChipKt.y(this.onClick, this.content, this.modifier, this.enabled, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedA, this.changedB, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.C(this.onClick, this.content, this.modifier, this.enabled, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changedA, this.changedB, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
