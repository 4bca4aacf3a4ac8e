/*
 * Holds eight captured values plus a mode, and when invoked with no arguments passes them to one
 * of two static functions. The fields are untyped so that one class can carry both argument sets.
 * Mode 0 casts them as a coroutine scope, a call type, a picker view model, a permission flow, a
 * state, a snackbar host, a context and a three-argument callback. Any other mode reads the same
 * slots as two callbacks followed by six mutable states.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.domain.model.CallType;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;

public final class CallPickerStarter implements Function0 {
    public final int mode;
    /**
     * Field names follow the mode-0 meaning. In any other mode, scope and type hold the Function5
     * and Function2 callbacks, and the remaining slots hold MutableState values.
     */
    public final Object scope;
    public final Object type;
    public final Object model;
    public final Object flow;
    public final State state;
    public final Object snackbarHostState;
    public final Object context;
    public final Object function;

    public CallPickerStarter(Object scope, Object type, Object model, Object flow, State state, Object snackbarHostState, Object context, Object function, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.type = type;
        this.model = model;
        this.flow = flow;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No types are checked at construction. If an instance was built with values that do not
        // match its mode, the casts below throw ClassCastException.
        switch (this.mode) {
            case 0:
                return NewCallPickerScreenKt.r((CoroutineScope) this.scope, (CallType) this.type, (NewCallPickerViewModel) this.model, (SmartPermissionFlow) this.flow, this.state, (SnackbarHostState) this.snackbarHostState, (Context) this.context, (Function3) this.function);
            default:
                return VerifyScreenKt.t((Function5) this.scope, (Function2) this.type, (MutableState) this.model, (MutableState) this.flow, (MutableState) this.state, (MutableState) this.snackbarHostState, (MutableState) this.context, (MutableState) this.function);
        }
    }
}
