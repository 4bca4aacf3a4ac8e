/*
 * Captures the arguments of either a BasicTextFieldKt.r call (kind 0) or a ChipKt.a call (kind 1)
 * and replays them when invoked with a Composer and an Integer. The text-field constructor fills
 * fields whose names match its parameters. The chip constructor reuses the same fields for
 * unrelated chip arguments, so a field's name describes only the kind 0 case. invoke casts each
 * field back according to kind, then appends the three stored bit masks and the two invoke
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposeFunction2 implements Function2 {
    /**
     * The text-field constructor sets 0 and the chip constructor sets 1; invoke treats any
     * non-zero value as the chip case.
     */
    public final int kind;

    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * For kind 1, enabled carries the chip's selected flag and readOnly carries its enabled flag,
     * so the two booleans change meaning between kinds.
     */
    public final boolean readOnly;
    public final Object inputTransformation;
    public final Object textStyle;
    public final Object keyboardOptions;
    public final Object keyboardActionHandler;
    public final Object lineLimits;
    /**
     * A Function2 in both layouts: the argument named onValueChange for kind 0, and the chip's
     * label for kind 1.
     */
    public final Function2 onValueChange;
    public final MutableInteractionSource interactionSource;
    public final Object brush;
    public final Object outputTransformation;
    public final Object decorator;
    public final Object scrollState;
    /**
     * changedBits, changedBits2 and defaultBits are forwarded as they are, in this order, to
     * whichever target runs.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public TextFieldComposeFunction2(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits lineLimits, Function2 onValueChange, MutableInteractionSource interactionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator decorator, ScrollState scrollState, int changedBits, int changedBits2, int defaultBits) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = lineLimits;
        this.onValueChange = onValueChange;
        this.interactionSource = interactionSource;
        this.brush = brush;
        this.outputTransformation = outputTransformation;
        this.decorator = decorator;
        this.scrollState = scrollState;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * Chip layout, traced: onClick goes to state and label to onValueChange. leadingIcon, avatar
     * and trailingIcon go to inputTransformation, textStyle and keyboardOptions, and shape goes to
     * keyboardActionHandler. The colors go to lineLimits, elevation to brush, border to
     * outputTransformation, the Arrangement.Horizontal to decorator and padding to scrollState.
     */
    public TextFieldComposeFunction2(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 avatar, Function2 trailingIcon, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changedBits, int changedBits2, int defaultBits) {
        this.kind = 1;
        this.enabled = selected;
        this.state = onClick;
        this.onValueChange = label;
        this.modifier = modifier;
        this.readOnly = enabled;
        this.inputTransformation = leadingIcon;
        this.textStyle = avatar;
        this.keyboardOptions = trailingIcon;
        this.keyboardActionHandler = shape;
        this.lineLimits = selectableChipColors;
        this.brush = selectableChipElevation;
        this.outputTransformation = borderStroke;
        this.decorator = horizontal;
        this.scrollState = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        int kind = this.kind;
        if (kind != 0) {
            // Reads the fields in chip order, which differs from the kind 0 call. modifier comes
            // fourth after label, and interactionSource comes last before the bit masks instead of
            // right after onValueChange.
            result = ChipKt.a(this.enabled, (Function0)this.state, this.onValueChange, this.modifier, this.readOnly, (Function2)this.inputTransformation, (Function2)this.textStyle, (Function2)this.keyboardOptions, (Shape)this.keyboardActionHandler, (SelectableChipColors)this.lineLimits, (SelectableChipElevation)this.brush, (BorderStroke)this.outputTransformation, (Arrangement.Horizontal)this.decorator, (PaddingValues)this.scrollState, this.interactionSource, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changed);
        } else {
            result = BasicTextFieldKt.r((TextFieldState)this.state, this.modifier, this.enabled, this.readOnly, (InputTransformation)this.inputTransformation, (TextStyle)this.textStyle, (KeyboardOptions)this.keyboardOptions, (KeyboardActionHandler)this.keyboardActionHandler, (TextFieldLineLimits)this.lineLimits, this.onValueChange, this.interactionSource, (Brush)this.brush, (OutputTransformation)this.outputTransformation, (TextFieldDecorator)this.decorator, (ScrollState)this.scrollState, this.changedBits, this.changedBits2, this.defaultBits, (Composer)composer, (Integer)changed);
        }
        return result;
    }
}
