/*
 * Captures the full argument list of a Material text field call and replays it when invoked as a
 * Compose lambda with a Composer and an Integer. Kind 0 forwards to OutlinedTextFieldKt.f and any
 * other kind to TextFieldKt.b, both from androidx.compose.material. Each gets the twenty captured
 * field arguments in constructor order, the three changed-flag ints, then the Composer and the
 * unboxed Integer, so one instance can repeat the same call with identical inputs.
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
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda5 implements Function2 {
    public final int kind;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * The four slot lambdas are Function2 values, the shape of composable content; they are stored
     * and forwarded but never invoked here.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * Forwarded as given; nothing here checks that minLines does not exceed maxLines.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * The constructor stores references as passed, so this and the other object fields are shared
     * with whoever built the instance.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * Three plain ints passed ahead of the Composer in this exact order; because they share a type
     * with maxLines and minLines, a swap at construction compiles and sends one value into
     * another's slot.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Parameter order matches the targets' order except kind, which comes last; neighbours of the
     * same type, such as enabled and readOnly or the four slot lambdas, still compile when
     * swapped.
     */
    public TextFieldLambda5(TextFieldValue value,
                                           Function1 onValueChange,
                                           Modifier modifier,
                                           boolean enabled, boolean readOnly,
                                           TextStyle textStyle,
                                           Function2 label,
                                           Function2 placeholder,
                                           Function2 leadingIcon,
                                           Function2 trailingIcon,
                                           boolean isError,
                                           VisualTransformation visualTransformation,
                                           KeyboardOptions keyboardOptions,
                                           KeyboardActions keyboardActions,
                                           boolean singleLine, int maxLines, int minLines,
                                           MutableInteractionSource interactionSource,
                                           Shape shape, TextFieldColors colors,
                                           int changedFlags, int changedFlags2,
                                           int changedFlags3, int kind) {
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
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        return switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) arg0;
                // intValue unboxes arg1, so a null second argument throws NullPointerException
                // here before the text field is called.
                yield OutlinedTextFieldKt.f(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, ((Integer) arg1).intValue());
            }
            // Any kind other than 0, negatives included, reaches TextFieldKt.b with the same
            // arguments.
            default -> {
                Composer composer = (Composer) arg0;
                yield TextFieldKt.b(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, ((Integer) arg1).intValue());
            }
        };
    }
}
