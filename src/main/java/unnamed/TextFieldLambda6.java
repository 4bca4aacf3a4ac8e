/*
 * Holds all twenty-two arguments for one text field call and replays them when Compose invokes
 * this Function2 with a Composer and an integer. Variant 0 calls OutlinedTextFieldKt.h and any
 * other value TextFieldKt.f, both from the androidx.compose.material package. Both receive the
 * stored values in constructor order, followed by the Composer and the unboxed integer. All fields
 * are final, so each invocation repeats the same text, callback, slots and options.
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

public final class TextFieldLambda6 implements Function2 {
    public final int variant;
    public final String text;
    public final Function1 callback;
    /**
     * The three int masks are the last stored arguments passed, after colors, in the order
     * firstMask, secondMask, thirdMask.
     */
    public final int firstMask;
    public final int secondMask;
    public final int thirdMask;
    public final boolean thirdFlag;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean fourthFlag;
    public final int count;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Shape shape;
    public final TextFieldColors colors;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final TextStyle textStyle;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;

    /**
     * The fields are declared in a different order from this parameter list. Both invoke calls use
     * the parameter order, so a new argument must go at the matching position here and in both
     * calls.
     */
    public TextFieldLambda6(String text, Function1 callback, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle textStyle, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, boolean thirdFlag, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean fourthFlag, int count, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int firstMask, int secondMask, int thirdMask, int variant) {
        this.variant = variant;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.textStyle = textStyle;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.thirdFlag = thirdFlag;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.fourthFlag = fourthFlag;
        this.count = count;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.firstMask = firstMask;
        this.secondMask = secondMask;
        this.thirdMask = thirdMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 selects the outlined field; 1, -1 or any other value selects TextFieldKt.f.
        switch (this.variant) {
            case 0:
                // obj is cast to Composer and obj2 unboxed from Integer. Wrong types fail here
                // with ClassCastException, and a null obj2 fails with NullPointerException.
                return OutlinedTextFieldKt.h(this.text, this.callback, this.modifier, this.firstFlag, this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.thirdFlag, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag, this.count, this.interactionSource, this.shape, this.colors, this.firstMask, this.secondMask, this.thirdMask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldKt.f(this.text, this.callback, this.modifier, this.firstFlag, this.secondFlag, this.textStyle, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.thirdFlag, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.fourthFlag, this.count, this.interactionSource, this.shape, this.colors, this.firstMask, this.secondMask, this.thirdMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
