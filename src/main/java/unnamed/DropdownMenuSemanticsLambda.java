/*
 * Holds the captured values for one of two semantics callbacks and runs that callback when given a
 * SemanticsPropertyReceiver. Kind 0 is set by the first constructor and forwards value as a String
 * and controller as a SoftwareKeyboardController to ExposedDropdownMenuKt.e. Kind 1 is set by the
 * second constructor and forwards the same slots, with value as a SheetState and controller as a
 * CoroutineScope, to SheetDefaultsKt.r.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DropdownMenuSemanticsLambda implements Function1 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final String label;
    public final String hint;
    /**
     * A shared slot holding a String for kind 0 and a SheetState for kind 1; invoke casts it to
     * match.
     */
    public final Object value;
    public final Function0 onClick;
    public final Object controller;

    /**
     * The String passed as onClick lands in value and the Function0 passed as onValueChange lands
     * in onClick, which is the order in which ExposedDropdownMenuKt.e receives them.
     */
    public DropdownMenuSemanticsLambda(String value, boolean enabled, String label, String hint, String onClick, Function0 onValueChange, SoftwareKeyboardController focusManager) {
        this.kind = 0;
        this.text = value;
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.value = onClick;
        this.onClick = onValueChange;
        this.controller = focusManager;
    }

    public DropdownMenuSemanticsLambda(boolean expanded, SheetState sheetState, String value, String label, String hint, Function0 onDismissRequest, CoroutineScope scope) {
        this.kind = 1;
        this.enabled = expanded;
        this.value = sheetState;
        this.text = value;
        this.label = label;
        this.hint = hint;
        this.onClick = onDismissRequest;
        this.controller = scope;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                return ExposedDropdownMenuKt.e(this.text, this.enabled, this.label, this.hint, (String)this.value, this.onClick, (SoftwareKeyboardController)this.controller, (SemanticsPropertyReceiver)receiver);
            }
        }
        // Any kind other than 0 takes this branch, though only the second constructor sets such a
        // kind, and it sets 1.
        return SheetDefaultsKt.r(this.enabled, (SheetState)this.value, this.text, this.label, this.hint, this.onClick, (CoroutineScope)this.controller, (SemanticsPropertyReceiver)receiver);
    }
}
