/*
 * Captures the arguments of one of four composable functions so they can run later as a
 * two-argument function that receives a Composer and an int. Each constructor fixes kind (0 to 3)
 * and spreads its values over the shared Object fields. Invoke casts them back by kind and passes
 * them in the constructor's own parameter order, followed by changed and the two invoke arguments.
 * The meaning of state, modifier and colors therefore depends on kind, since each constructor puts
 * different types in them.
 */
package unnamed;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;

import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final int kind;
    public final boolean selected;
    public final Object state;
    public final Object modifier;
    public final Object colors;
    /**
     * Passed to the target just before the Composer in every kind; it is separate from the int
     * given to invoke.
     */
    public final int changed;

    public ComposableCall(boolean selected, ToggleableState state, Modifier modifier, CheckboxColors colors, int changed) {
        this.kind = 0;
        this.selected = selected;
        this.state = state;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
    }

    /**
     * Kind 1 stores the ImageVector in state, the string in modifier and the callback in colors.
     */
    public ComposableCall(ImageVector imageVector, String string, boolean selected, Function0 function0, int changed) {
        this.kind = 1;
        this.state = imageVector;
        this.modifier = string;
        this.selected = selected;
        this.colors = function0;
        this.changed = changed;
    }

    /**
     * Kind 2 stores the profile state in state, the Function0 in modifier and the Function1 in
     * colors.
     */
    public ComposableCall(ProfileUiState profileUiState, boolean selected, Function0 function0, Function1 function1, int changed) {
        this.kind = 2;
        this.state = profileUiState;
        this.selected = selected;
        this.modifier = function0;
        this.colors = function1;
        this.changed = changed;
    }

    /**
     * Kind 3 keeps modifier, state and colors in their namesake fields, like kind 0 but with
     * time-picker types.
     */
    public ComposableCall(Modifier modifier, AnalogTimePickerState analogTimePickerState, TimePickerColors timePickerColors, boolean selected, int changed) {
        this.kind = 3;
        this.modifier = modifier;
        this.state = analogTimePickerState;
        this.colors = timePickerColors;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                ToggleableState toggleableState = (ToggleableState)this.state;
                Modifier modifier = (Modifier)this.modifier;
                CheckboxColors checkboxColors = (CheckboxColors)this.colors;
                // A first invoke argument that is not a Composer throws ClassCastException here. A
                // null second argument throws NullPointerException when it is unboxed.
                return CheckboxKt.d(this.selected, toggleableState, modifier, checkboxColors, this.changed, (Composer)arg1, (int)arg2);
            }
            case 1: {
                ImageVector imageVector = (ImageVector)this.state;
                String string = (String)this.modifier;
                Function0 function0 = (Function0)this.colors;
                return MessageInputBarKt.formatToolbarButtonBody(imageVector, string, this.selected, function0, this.changed, (Composer)arg1, (int)arg2);
            }
            case 2: {
                ProfileUiState profileUiState = (ProfileUiState)this.state;
                Function0 function02 = (Function0)this.modifier;
                Function1 function1 = (Function1)this.colors;
                return ProfileScreenKt.ProfileContent(profileUiState, this.selected, function02, function1, this.changed, (Composer)arg1, (int)arg2);
            }
            // No constructor sets a kind above 3, so this branch runs only for kind 3.
            default: {
                Modifier modifier = (Modifier)this.modifier;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState)this.state;
                TimePickerColors timePickerColors = (TimePickerColors)this.colors;
                return TimePickerKt.b(modifier, analogTimePickerState, timePickerColors, this.selected, this.changed, (Composer)arg1, (int)arg2);
            }
        }
    }
}
