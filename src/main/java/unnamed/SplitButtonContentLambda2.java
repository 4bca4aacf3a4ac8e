/*
 * Two-argument function that captures a SplitButtonDefaults value and a full set of button
 * parameters, then on invocation with a Composer and an Integer forwards all of them, in one fixed
 * order, to one of five SplitButtonDefaults methods chosen by kind. Kind 0 calls m, 1 calls h, 2
 * calls s, 3 calls k, and any other value calls n; every branch passes identical arguments, so
 * adding a kind only needs another case with the same list.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonContentLambda2 implements Function2 {
    /**
     * Passed as the first argument of a static SplitButtonDefaults call rather than used as the
     * call's receiver.
     */
    public final SplitButtonDefaults defaults;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final SplitButtonShapes shapes;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * variantIndex, sizeIndex and flagsIndex are not read here; they are forwarded in this order
     * after content and before the Composer, matching constructor parameters i, i2 and i3.
     */
    public final int variantIndex;
    public final int sizeIndex;
    public final int flagsIndex;
    /**
     * Taken from the constructor's last parameter i4, not from the three ints before it; for
     * example kind 7 falls to the default and calls SplitButtonDefaults.n.
     */
    public final int kind;

    public SplitButtonContentLambda2(SplitButtonDefaults splitButtonDefaults, Function0 function0, Modifier modifier, boolean z, SplitButtonShapes splitButtonShapes, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.defaults = splitButtonDefaults;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shapes = splitButtonShapes;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.variantIndex = i;
        this.sizeIndex = i2;
        this.flagsIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the first argument to Composer and unboxes the second with intValue,
        // so a null second argument throws NullPointerException before any target runs.
        switch (this.kind) {
            case 0:
                return SplitButtonDefaults.m(this.defaults, this.onClick, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.variantIndex, this.sizeIndex, this.flagsIndex, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SplitButtonDefaults.h(this.defaults, this.onClick, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.variantIndex, this.sizeIndex, this.flagsIndex, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SplitButtonDefaults.s(this.defaults, this.onClick, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.variantIndex, this.sizeIndex, this.flagsIndex, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SplitButtonDefaults.k(this.defaults, this.onClick, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.variantIndex, this.sizeIndex, this.flagsIndex, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SplitButtonDefaults.n(this.defaults, this.onClick, this.modifier, this.enabled, this.shapes, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.variantIndex, this.sizeIndex, this.flagsIndex, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
