/*
 * Stores the full argument set for a secure text field and replays it, with a Composer and an int
 * from the caller, into one of two SecureTextFieldKt functions. All twenty-seven stored values are
 * final and forwarded in constructor order, so both targets see identical inputs. The variant,
 * fixed at construction, decides which target runs: 0 calls b, and every other value calls g.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The class exposes no way to change its fields after construction, so each invoke call reuses
 * exactly the captured state.
 */
public final class SecureTextFieldContent implements Function2 {
    /**
     * Only 0 is matched explicitly; 1, 2 or -1 all take the default branch to SecureTextFieldKt.g.
     */
    public final int variant;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    public final Function3 decorationBox;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 placeholder;
    public final boolean singleLine;
    public final InputTransformation inputTransformation;
    public final int minLines;
    /**
     * A char, so it is forwarded unboxed at its own position between minLines and keyboardOptions.
     */
    public final char mask;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Function2 content;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Both are plain ints copied through untouched; nothing here checks that minHeight is at most
     * maxHeight.
     */
    public final int minHeight;
    public final int maxHeight;
    /**
     * Stored next to changed1 and passed as the two ints just before the Composer, in that order.
     */
    public final int changed;
    public final int changed1;

    /**
     * The constructor takes variant last but assigns it first; reordering the parameters would
     * change which value lands in which field, because many neighbours share the types Function2,
     * boolean or int.
     */
    public SecureTextFieldContent(TextFieldState state, Modifier modifier, boolean enabled, TextStyle textStyle, TextFieldLabelPosition labelPosition, Function3 decorationBox, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 placeholder, boolean singleLine, InputTransformation inputTransformation, int minLines, char mask, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 content, Shape shape, TextFieldColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int minHeight, int maxHeight, int changed, int changed1, int variant) {
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.labelPosition = labelPosition;
        this.decorationBox = decorationBox;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.inputTransformation = inputTransformation;
        this.minLines = minLines;
        this.mask = mask;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.content = content;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A Composer is expected as the first argument and a boxed Integer as the second; the
        // wrong type throws ClassCastException and a null second argument throws
        // NullPointerException on intValue.
        switch (this.variant) {
            case 0:
                // Receives the fields in exactly the constructor's order, followed by the caller's
                // Composer and unboxed int.
                return SecureTextFieldKt.b(this.state, this.modifier, this.enabled, this.textStyle, this.labelPosition, this.decorationBox, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.placeholder, this.singleLine, this.inputTransformation, this.minLines, this.mask, this.keyboardOptions, this.keyboardActionHandler, this.content, this.shape, this.colors, this.contentPadding, this.interactionSource, this.minHeight, this.maxHeight, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());

            default:
                // Identical argument list to the branch above, so switching targets only requires
                // changing the variant.
                return SecureTextFieldKt.g(this.state, this.modifier, this.enabled, this.textStyle, this.labelPosition, this.decorationBox, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.placeholder, this.singleLine, this.inputTransformation, this.minLines, this.mask, this.keyboardOptions, this.keyboardActionHandler, this.content, this.shape, this.colors, this.contentPadding, this.interactionSource, this.minHeight, this.maxHeight, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
