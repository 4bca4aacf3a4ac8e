/*
 * Recomposition callback for a text field that captures twenty-three field parameters plus a kind.
 * On invoke it passes all of them, along with the Composer and the int from obj2, to either the
 * outlined or the filled text field function. Both branches pass the same arguments in the same
 * order, so the two targets must keep matching signatures; only the function called differs. Every
 * field is final, so changing a value means building a new instance.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes an outlined text field (kind 0) or a filled text field. */
public final class TextFieldLambda2 implements Function2 {
    /**
     * Fields are declared in a different order from the constructor parameters, so match fields to
     * arguments by name, not by position.
     */
    public final int kind;
    public final String value;
    public final TextStyle textStyle;
    public final Function1 onValueChange;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    /**
     * visualTransformation, keyboardOptions and keyboardActions are passed through unchanged, in
     * that order, right after isError.
     */
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean readOnly;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean isError;
    public final boolean singleLine;
    /**
     * minLines and maxLines are forwarded as given; no range or ordering check happens here.
     */
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The last three ints follow colors in both calls and come just before the Composer.
     */
    public final int leadingPadding;
    public final int trailingPadding;
    public final int bottomPadding;

    /**
     * Parameter order is exactly the argument order of both calls, with kind appended last. For
     * example, kind 0 routes to OutlinedTextFieldKt.g, while kind 1, or any other nonzero value,
     * routes to TextFieldKt.c.
     */
    public TextFieldLambda2(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int leadingPadding, int trailingPadding, int bottomPadding, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed once and reused by both branches; a null or non-Integer obj2 throws here before
        // either call is made.
        int changedValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return OutlinedTextFieldKt.g(this.value, this.onValueChange, this.modifier,
                        this.enabled, this.readOnly, this.textStyle, this.label,
                        this.placeholder, this.leadingIcon, this.trailingIcon,
                        this.isError, this.visualTransformation, this.keyboardOptions,
                        this.keyboardActions, this.singleLine, this.minLines,
                        this.maxLines, this.interactionSource, this.shape,
                        this.colors, this.leadingPadding, this.trailingPadding,
                        this.bottomPadding, (Composer) obj, changedValue);
            // Any kind other than 0 lands here, with an argument list identical to the one in the
            // outlined branch.
            default:
                return TextFieldKt.c(this.value, this.onValueChange, this.modifier,
                        this.enabled, this.readOnly, this.textStyle, this.label,
                        this.placeholder, this.leadingIcon, this.trailingIcon,
                        this.isError, this.visualTransformation, this.keyboardOptions,
                        this.keyboardActions, this.singleLine, this.minLines,
                        this.maxLines, this.interactionSource, this.shape,
                        this.colors, this.leadingPadding, this.trailingPadding,
                        this.bottomPadding, (Composer) obj, changedValue);
        }
    }
}
