/*
 * Captures the full argument list of one of three text-field composables and replays it when
 * invoked with a Composer and an int. The first constructor stores state-based text-field
 * arguments for the two material branches: OutlinedTextFieldKt.k for kind 0 and TextFieldKt.e for
 * kind 1. The second constructor fixes kind 2 and reuses the same fields for the material3
 * TextFieldDefaults.c call. Because the fields are shared, their names fit only the first layout;
 * under kind 2 every Object-typed field holds a value of another type, and invoke casts each one
 * back by position.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldKt;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    /**
     * Chooses the invoke branch: 0 and 1 have their own branches, and every other value reaches
     * the default branch, which assumes the second constructor's layout.
     */
    public final int kind;
    /**
     * This field and the other Object-typed slots are declared Object because the second
     * constructor stores different types in each of them.
     */
    public final Object state;
    public final Object modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final Object textStyle;
    public final Function2 content1;
    public final Function2 content2;
    public final Function2 content3;
    public final Function2 content4;
    public final boolean singleLine;
    public final Object inputTransformation;
    public final Object outputTransformation;
    public final Object keyboardOptions;
    public final Object keyboardActionHandler;
    public final Object lineLimits;
    public final Object scrollState;
    /**
     * Like content1 through content4, shape keeps its type in both layouts, so invoke passes it
     * without a cast.
     */
    public final Shape shape;
    public final Object colors;
    public final Object interactionSource;
    /**
     * The three int flag words are stored as given and forwarded in order just before the
     * Composer; they are never combined with the incoming int.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Passing 2 or any value other than 0 and 1 as the last argument sends invoke to the default
     * branch, whose cast of state to TextFieldDefaults fails for a non-null TextFieldState.
     */
    public TextFieldComposable(TextFieldState textFieldState, Modifier modifier, boolean z12, boolean z13, TextStyle textStyle, Function2 function24, Function2 function25, Function2 function26, Function2 function27, boolean z14, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int i12, int i13, int i14, int i15) {
        this.kind = i15;
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = z12;
        this.readOnly = z13;
        this.textStyle = textStyle;
        this.content1 = function24;
        this.content2 = function25;
        this.content3 = function26;
        this.content4 = function27;
        this.singleLine = z14;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.scrollState = scrollState;
        this.shape = shape;
        // These colors are the material TextFieldColors imported at the top, which both material
        // branches cast back to.
        this.colors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = i12;
        this.changedFlags2 = i13;
        this.changedFlags3 = i14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch first casts obj to Composer and unboxes obj2 as Integer, so a null obj2
        // throws NullPointerException before any field is read.
        switch (this.kind) {
            // Unpacks each slot into a typed local in constructor order, then calls
            // OutlinedTextFieldKt.k with that order, followed by the three flag words, the
            // Composer and the incoming int.
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                TextFieldState textFieldState = (TextFieldState) this.state;
                Modifier modifier = (Modifier) this.modifier;
                boolean z12 = this.enabled;
                boolean z13 = this.readOnly;
                TextStyle textStyle = (TextStyle) this.textStyle;
                Function2 function2 = this.content1;
                Function2 function22 = this.content2;
                Function2 function23 = this.content3;
                Function2 function24 = this.content4;
                boolean z14 = this.singleLine;
                InputTransformation inputTransformation = (InputTransformation) this.inputTransformation;
                OutputTransformation outputTransformation = (OutputTransformation) this.outputTransformation;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptions;
                KeyboardActionHandler keyboardActionHandler = (KeyboardActionHandler) this.keyboardActionHandler;
                TextFieldLineLimits textFieldLineLimits = (TextFieldLineLimits) this.lineLimits;
                ScrollState scrollState = (ScrollState) this.scrollState;
                return OutlinedTextFieldKt.k(textFieldState, modifier, z12, z13, textStyle, function2, function22, function23, function24, z14, inputTransformation, outputTransformation, keyboardOptions, keyboardActionHandler, textFieldLineLimits, scrollState, this.shape, (TextFieldColors) this.colors, (MutableInteractionSource) this.interactionSource, this.changedFlags, this.changedFlags2, this.changedFlags3, composer, changed);
            // Takes exactly the same argument list as kind 0, so the only difference is the
            // target, TextFieldKt.e instead of OutlinedTextFieldKt.k.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                TextFieldState textFieldState2 = (TextFieldState) this.state;
                Modifier modifier2 = (Modifier) this.modifier;
                boolean z15 = this.enabled;
                boolean z16 = this.readOnly;
                TextStyle textStyle2 = (TextStyle) this.textStyle;
                Function2 function25 = this.content1;
                Function2 function26 = this.content2;
                Function2 function27 = this.content3;
                Function2 function28 = this.content4;
                boolean z17 = this.singleLine;
                InputTransformation inputTransformation2 = (InputTransformation) this.inputTransformation;
                OutputTransformation outputTransformation2 = (OutputTransformation) this.outputTransformation;
                KeyboardOptions keyboardOptions2 = (KeyboardOptions) this.keyboardOptions;
                KeyboardActionHandler keyboardActionHandler2 = (KeyboardActionHandler) this.keyboardActionHandler;
                TextFieldLineLimits textFieldLineLimits2 = (TextFieldLineLimits) this.lineLimits;
                ScrollState scrollState2 = (ScrollState) this.scrollState;
                return TextFieldKt.e(textFieldState2, modifier2, z15, z16, textStyle2, function25, function26, function27, function28, z17, inputTransformation2, outputTransformation2, keyboardOptions2, keyboardActionHandler2, textFieldLineLimits2, scrollState2, this.shape, (TextFieldColors) this.colors, (MutableInteractionSource) this.interactionSource, this.changedFlags, this.changedFlags2, this.changedFlags3, composer2, changed2);
            // Reached for kind 2 from the second constructor; each cast follows the slot that
            // constructor filled, not the field name, so modifier is read as the String and colors
            // as PaddingValues.
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) this.state;
                String str = (String) this.modifier;
                Function2 function29 = this.content1;
                boolean z18 = this.enabled;
                boolean z19 = this.readOnly;
                VisualTransformation visualTransformation = (VisualTransformation) this.textStyle;
                InteractionSource interactionSource = (InteractionSource) this.inputTransformation;
                boolean z22 = this.singleLine;
                Function2 function210 = this.content2;
                Function2 function211 = this.content3;
                Function2 function212 = this.content4;
                Function2 function213 = (Function2) this.outputTransformation;
                Function2 function214 = (Function2) this.keyboardOptions;
                Function2 function215 = (Function2) this.keyboardActionHandler;
                Function2 function216 = (Function2) this.lineLimits;
                Shape shape = this.shape;
                // The material3 TextFieldColors sits in the scrollState slot, separate from the
                // material TextFieldColors that the first constructor puts in colors.
                androidx.compose.material3.TextFieldColors textFieldColors = (androidx.compose.material3.TextFieldColors) this.scrollState;
                PaddingValues paddingValues = (PaddingValues) this.colors;
                // The call's argument order equals the second constructor's parameter order, so
                // any change to one must be matched in the other and in that constructor's slot
                // assignments.
                return TextFieldDefaults.c(textFieldDefaults, str, function29, z18, z19, visualTransformation, interactionSource, z22, function210, function211, function212, function213, function214, function215, function216, shape, textFieldColors, paddingValues, (Function2) this.interactionSource, this.changedFlags, this.changedFlags2, this.changedFlags3, composer3, changed3);
        }
    }

    // Variant 2: the fields hold the arguments of the material3 decoration box call.
    public TextFieldComposable(TextFieldDefaults textFieldDefaults, String str, Function2 function2, boolean z12, boolean z13, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z14, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, Function2 function28, Shape shape, androidx.compose.material3.TextFieldColors textFieldColors, PaddingValues paddingValues, Function2 function29, int i12, int i13, int i14) {
        // Kind is fixed at 2, so this layout always reaches the default branch; setting 0 or 1
        // instead would make those branches cast a TextFieldDefaults to TextFieldState.
        this.kind = 2;
        this.state = textFieldDefaults;
        this.modifier = str;
        this.content1 = function2;
        this.enabled = z12;
        this.readOnly = z13;
        this.textStyle = visualTransformation;
        // The InteractionSource is parked in inputTransformation, and the final Function2 goes
        // into interactionSource, so the names cross over here.
        this.inputTransformation = interactionSource;
        this.singleLine = z14;
        this.content2 = function22;
        this.content3 = function23;
        this.content4 = function24;
        this.outputTransformation = function25;
        this.keyboardOptions = function26;
        this.keyboardActionHandler = function27;
        this.lineLimits = function28;
        this.shape = shape;
        // The colors and padding go into scrollState and colors respectively, and invoke reads
        // them back from the same slots.
        this.scrollState = textFieldColors;
        this.colors = paddingValues;
        this.interactionSource = function29;
        // The flag words keep the same slots in both layouts, so the three ints pass through in
        // the same position for every kind.
        this.changedFlags = i12;
        this.changedFlags2 = i13;
        this.changedFlags3 = i14;
    }
}
