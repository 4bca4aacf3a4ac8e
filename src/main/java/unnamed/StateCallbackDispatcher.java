/*
 * Binds a MutableState into a one-argument Kotlin callback. Each invocation casts the argument to
 * the type its mode expects and passes it, with the state, to one of seven functions. The mode
 * therefore also fixes the argument's type: a selection, a permission result map, a text field
 * value, layout coordinates or a string.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.TextFieldValue;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StateCallbackDispatcher implements Function1 {

    // selects which function receives the state and the argument
    public final int mode;
    public final MutableState state;

    public StateCallbackDispatcher(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int mode = this.mode;
        MutableState state = this.state;
        // Modes 2 and 3 both take a TextFieldValue, and modes 4 and 5 both take layout
        // coordinates; any mode outside 0 to 5 expects a String and goes to onValueFiltered. An
        // argument of the wrong type throws ClassCastException.
        switch (mode) {
            case 0:
                return SelectionContainerKt.f(state, (Selection) argument);
            case 1:
                return SmartPermissionFlowKt.handlePermissionResult(state, (Map) argument);
            case 2:
                return TimePickerKt.J(state, (TextFieldValue) argument);
            case 3:
                return TimePickerKt.C(state, (TextFieldValue) argument);
            case 4:
                return TooltipKt.j(state, (LayoutCoordinates) argument);
            case 5:
                return TooltipKt.a(state, (LayoutCoordinates) argument);
            default:
                return VerifyScreenKt.onValueFiltered(state, (String) argument);
        }
    }
}
