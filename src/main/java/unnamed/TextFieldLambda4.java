/*
 * Captures the full argument list of a material3 text field so it can be rendered later as a
 * Function2 over a Composer and an integer. Kind 0 forwards to OutlinedTextFieldKt.k, and any
 * other kind forwards to TextFieldKt.f. Both calls receive the same 27 captured values in the same
 * order, followed by the two invoke arguments. Only the target differs between the branches, so
 * any field added here must be passed in both calls.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda4 implements Function2 {
    public final int kind;
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * minLines and maxLines are passed through unchanged; no ordering between them is checked
     * here, so any constraint on them is left to the callee.
     */
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * These four integers are passed after colors and ahead of the Composer, and invoke appends
     * one more integer unboxed from p2.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;

    /**
     * Only assigns fields; kind is the last parameter, placed after the four trailing integers, so
     * the argument order must be matched exactly when building an instance.
     */
    public TextFieldLambda4(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed1, int changed2, int changed3, int changed4, int kind) {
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
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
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
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p2 must be a non-null Integer; it is unboxed before the call, so a null throws
                // NullPointerException here rather than inside the callee.
                return OutlinedTextFieldKt.k(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.shape, this.colors, this.changed1, this.changed2, this.changed3, this.changed4, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Identical argument list to the kind 0 branch, so the two calls must be kept in
                // step whenever a field changes.
                return TextFieldKt.f(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.shape, this.colors, this.changed1, this.changed2, this.changed3, this.changed4, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
