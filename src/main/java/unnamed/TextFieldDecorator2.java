/*
 * Defers a text field call that needs an inner text field supplied when it runs. The twelve
 * display arguments are stored at construction. invoke receives the inner text field, a Composer
 * and an int, and passes everything to material OutlinedTextFieldKt.l for mode 0 or material
 * TextFieldKt.i for any other mode. Both get identical argument lists, so the mode alone decides
 * between the two calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorator2 implements Function3 {
    /**
     * Only 0 selects the outlined call; any other value selects TextFieldKt.i.
     */
    public final int mode;
    public final String value;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean singleLine;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final TextFieldColors colors;

    /**
     * The mode comes last; the other twelve parameters map onto fields in the order they are later
     * passed on.
     */
    public TextFieldDecorator2(String value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, TextFieldColors colors, int mode) {
        this.mode = mode;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object innerTextFieldObj, Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0:
                // The inner text field is never stored, so one instance can wrap a different inner
                // text field on each invoke; it is passed after colors and before the Composer.
                Function2 innerTextField = (Function2) innerTextFieldObj;
                Composer composer = (Composer) composerObj;
                // A null or non-Integer third argument throws here, before either call.
                int intValue = ((Integer) changedObj).intValue();
                return OutlinedTextFieldKt.l(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, innerTextField, composer, intValue);
            default:
                Function2 filledInnerTextField = (Function2) innerTextFieldObj;
                Composer filledComposer = (Composer) composerObj;
                int filledIntValue = ((Integer) changedObj).intValue();
                return TextFieldKt.i(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, filledInnerTextField, filledComposer, filledIntValue);
        }
    }
}
