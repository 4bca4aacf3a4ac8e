/*
 * Serves as an action on the new call picker screen: invoking it as a Function0 runs
 * invokeStartAudioCall for kind 0 and invokeStartVideoCall for any other kind. It captures
 * everything those helpers take: coroutine scope, view model, permission flow, a State, snackbar
 * host, Android Context and a completion callback. Both branches forward all seven in the same
 * order, so one construction site can build either action just by varying kind.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class NewCallPickerLambda implements Function0 {
    public final int kind;
    /**
     * Captured at construction, and both call helpers receive this same instance.
     */
    public final CoroutineScope scope;
    public final NewCallPickerViewModel viewModel;
    public final SmartPermissionFlow permissionFlow;
    public final State state;
    public final SnackbarHostState snackbarHostState;
    /**
     * The Context stays reachable for as long as this object is referenced.
     */
    public final Context context;
    /**
     * Callback of three parameters, forwarded unchanged to whichever helper runs.
     */
    public final Function3 onCallStarted;

    public NewCallPickerLambda(CoroutineScope scope, NewCallPickerViewModel viewModel,
            SmartPermissionFlow permissionFlow, State state, SnackbarHostState snackbarHostState, Context context,
            Function3 onCallStarted, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.permissionFlow = permissionFlow;
        this.state = state;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.onCallStarted = onCallStarted;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Context context = this.context;
                    Function3 onCallStarted = this.onCallStarted;
                    return NewCallPickerScreenKt.invokeStartAudioCall(scope, viewModel, permissionFlow, state,
                            snackbarHostState, context, onCallStarted);
                }
            default:
                {
                    Context context = this.context;
                    Function3 onCallStarted = this.onCallStarted;
                    return NewCallPickerScreenKt.invokeStartVideoCall(scope, viewModel, permissionFlow, state,
                            snackbarHostState, context, onCallStarted);
                }
        }
    }
}
