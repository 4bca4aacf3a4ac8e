/*
 * Packs two captured objects and a boolean into one Compose Function2. Its invoke(Composer,
 * Integer) forwards them, with the composer and its int argument, to one of six rendering
 * functions picked by kind. Captured values are stored as Object and cast only at invoke time, so
 * the types each kind expects are checked late. The three constructors differ in argument order,
 * and one of them fixes kind 1.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.vector.ImageVector;

import cu.android.chatapp.domain.model.ForwardPreview;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable lambda body; kind selects which function receives the captured values.
public final class DispatchingFunction2 implements Function2 {
    public final int kind;
    /**
     * Cast per kind when invoked: a Function2 for kind 0, ForwardPreview for 1, Function3 for 2,
     * ImageVector for 3, AnalogTimePickerState for 4 and MutableInteractionSource otherwise. A
     * mismatch surfaces as ClassCastException in invoke, not at construction.
     */
    public final Object first;
    /**
     * Second captured value, cast by kind in turn: State for 0, Context for 1, RowScope for 2,
     * String for 3, FocusManager for 4 and TextFieldColors otherwise.
     */
    public final Object second;
    public final boolean flag;

    public DispatchingFunction2(ForwardPreview preview, Context context, boolean flag) {
        this.kind = 1;
        this.first = preview;
        this.second = context;
        this.flag = flag;
    }

    /**
     * Fills the same fields as the next constructor; only the parameter order differs, with the
     * boolean placed between the two objects.
     */
    public DispatchingFunction2(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public DispatchingFunction2(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any kind above 4, or a negative one, takes the TimePickerKt.o branch.
        switch (this.kind) {
            case 0:
                return ConversationRowRenderersKt.renderRowContent((Function2) this.first, this.flag, (State) this.second, (Composer) p1, (Integer) p2);
            case 1:
                return ForwardPickerScreenKt.renderForwardPreview((ForwardPreview) this.first, (Context) this.second, this.flag, (Composer) p1, (Integer) p2);
            case 2:
                return MenuKt.e(this.flag, (Function3) this.first, (RowScope) this.second, (Composer) p1, (Integer) p2);
            case 3:
                return MessageInputBarKt.renderInputIcon(this.flag, (ImageVector) this.first, (String) this.second, (Composer) p1, (Integer) p2);
            case 4:
                return TimePickerKt.f0((AnalogTimePickerState) this.first, this.flag, (FocusManager) this.second, (Composer) p1, (Integer) p2);
            default:
                return TimePickerKt.o(this.flag, (MutableInteractionSource) this.first, (TextFieldColors) this.second, (Composer) p1, (Integer) p2);
        }
    }
}
