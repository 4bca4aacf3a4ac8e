/*
 * A Function2 that takes a Composer and an Integer change mask and calls one of two
 * OutlinedTextFieldKt helpers with five values captured at construction. Selector 0 picks
 * OutlinedTextFieldKt.i and any other value picks OutlinedTextFieldKt.m. Both receive enabled,
 * readOnly, interactionSource, colors and shape in that order, then the composer and mask.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    public final int selector;
    public final boolean enabled;
    public final boolean readOnly;
    public final MutableInteractionSource interactionSource;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * The selector is the last parameter and any int is accepted; only 0 leads to a different
     * helper.
     */
    public OutlinedTextFieldContent(boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, TextFieldColors textFieldColors, Shape shape, int i) {
        this.selector = i;
        this.enabled = z;
        this.readOnly = z2;
        this.interactionSource = mutableInteractionSource;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        switch (i) {
            case 0: {
                // obj must be a Composer and obj2 a non-null Integer, or the cast or the unboxing
                // throws before the helper runs.
                return OutlinedTextFieldKt.i(
                    this.enabled,
                    this.readOnly,
                    this.interactionSource,
                    this.colors,
                    this.shape,
                    (Composer) obj,
                    ((Integer)obj2).intValue()
                );
            }
            default: {
                return OutlinedTextFieldKt.m(
                    this.enabled,
                    this.readOnly,
                    this.interactionSource,
                    this.colors,
                    this.shape,
                    (Composer) obj,
                    ((Integer)obj2).intValue()
                );
            }
        }
    }
}
