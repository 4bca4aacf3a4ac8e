/*
 * Holds the full decoration arguments of either an outlined or a filled text field, so they can be
 * applied later as a Kotlin Function3 that receives the inner text field, the composer and change
 * flags. Both constructors take the same fifteen values. invoke forwards them in the same order to
 * either target and adds the inner text field as a Function2.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldFunction3 implements Function3 {

    // 0 dispatches to OutlinedTextFieldKt, 1 to TextFieldKt
    public final int mode;
    public final String value;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Mode 0 constructor, with colors before shape; this order is the only difference in signature
     * from the mode 1 constructor.
     */
    public TextFieldFunction3(String value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, TextFieldColors colors, Shape shape) {
        this.mode = 0;
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.colors = colors;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return OutlinedTextFieldKt.i(this.value, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape, (Function2) innerTextField, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Both branches pass colors before shape, whichever order the constructor used.
                return TextFieldKt.a(this.value, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, this.shape, (Function2) innerTextField, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Mode 1 constructor, taking shape before colors. Because TextFieldColors and Shape are
     * different types, a call site picks the outlined or the filled variant purely by the order of
     * these two arguments.
     */
    public TextFieldFunction3(String value, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors) {
        this.mode = 1;
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.shape = shape;
        this.colors = colors;
    }
}
