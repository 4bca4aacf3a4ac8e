/*
 * Captures every argument of a text-field call so it can be run later as a (Composer, Int)
 * function. The constructor copies each argument into a final field of the same name. invoke
 * passes those fields back in constructor order, followed by the composer and the received int.
 * The target is OutlinedTextFieldKt.c when selector is 0 and TextFieldKt.d otherwise. The two
 * targets take the same argument list, so an instance only chooses which of the two runs.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable3 implements Function2 {

    /**
     * changedBits, changedBits1, changedBits2 and changedBits3 go last among the stored values, in
     * that order, right after mutableInteractionSource.
     */
    public final int changedBits;
    /**
     * 0 selects OutlinedTextFieldKt.c. Any other value, not only 1, selects TextFieldKt.d.
     */
    public final int selector;
    public final ScrollState scrollState;
    public final Shape shape;
    /**
     * Seven Function2 slots. function2 through function26 follow function3 in the call, while
     * function27 comes after textFieldLineLimits, so the numbers in the names do not track
     * argument positions.
     */
    public final Function2 function2;
    public final Function2 function22;
    public final Function2 function23;
    public final Function2 function24;
    public final Function2 function25;
    public final Function2 function26;
    public final Function2 function27;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final TextFieldLineLimits textFieldLineLimits;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final Modifier modifier;
    /**
     * enabled, readOnly and singleLine are only stored and forwarded. This class never reads them
     * itself.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition textFieldLabelPosition;
    public final Function3 function3;
    public final boolean singleLine;
    public final MutableInteractionSource mutableInteractionSource;
    public final TextFieldColors textFieldColors;
    public final PaddingValues paddingValues;
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;
    /**
     * Passed as the first argument to both targets.
     */
    public final TextFieldState textFieldState;

    /**
     * The parameter order matches the call order in invoke exactly, with selector added last. A
     * new argument has to be added to the constructor, to a field and to both calls at the same
     * position.
     */
    public TextFieldComposable3(TextFieldState textFieldState, Modifier modifier, boolean enabled,
                                boolean readOnly, TextStyle textStyle, TextFieldLabelPosition textFieldLabelPosition,
                                Function3 function3, Function2 function2, Function2 function22, Function2 function23,
                                Function2 function24, Function2 function25, Function2 function26, boolean singleLine,
                                InputTransformation inputTransformation, OutputTransformation outputTransformation,
                                KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits,
                                Function2 function27, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors,
                                PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource,
                                int changedBits, int changedBits1, int changedBits2, int changedBits3, int i) {
        this.selector = i;
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.textFieldLabelPosition = textFieldLabelPosition;
        this.function3 = function3;
        this.function2 = function2;
        this.function22 = function22;
        this.function23 = function23;
        this.function24 = function24;
        this.function25 = function25;
        this.function26 = function26;
        this.singleLine = singleLine;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.textFieldLineLimits = textFieldLineLimits;
        this.function27 = function27;
        this.scrollState = scrollState;
        this.shape = shape;
        this.textFieldColors = textFieldColors;
        this.paddingValues = paddingValues;
        this.mutableInteractionSource = mutableInteractionSource;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer. Otherwise an exception is thrown before
        // either target runs.
        int intValue = (Integer) obj2;
        // The two branches differ only in the target, so any change to the argument list has to be
        // made in both.
        return this.selector != 0
                ? TextFieldKt.d(this.textFieldState, this.modifier, this.enabled, this.readOnly, this.textStyle, this.textFieldLabelPosition, this.function3, this.function2, this.function22, this.function23, this.function24, this.function25, this.function26, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActionHandler, this.textFieldLineLimits, this.function27, this.scrollState, this.shape, this.textFieldColors, this.paddingValues, this.mutableInteractionSource, this.changedBits, this.changedBits1, this.changedBits2, this.changedBits3, composer, intValue)
                : OutlinedTextFieldKt.c(this.textFieldState, this.modifier, this.enabled, this.readOnly, this.textStyle, this.textFieldLabelPosition, this.function3, this.function2, this.function22, this.function23, this.function24, this.function25, this.function26, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActionHandler, this.textFieldLineLimits, this.function27, this.scrollState, this.shape, this.textFieldColors, this.paddingValues, this.mutableInteractionSource, this.changedBits, this.changedBits1, this.changedBits2, this.changedBits3, composer, intValue);
    }
}
