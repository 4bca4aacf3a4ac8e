/*
 * Packages a deferred zero-argument call as a Kotlin Function0. The constructor captures a kind
 * code and two objects, and invoke later casts those objects to the types the chosen case expects
 * and passes them to a static helper or an instance method. Nothing runs at construction, so side
 * effects such as unregistering profiling consumers happen only when invoke is called, and again
 * on each further call. Kind codes 0 through 28 each map to one case, and every other value
 * reaches the final navigation rail case.
 */
package unnamed;

import android.content.Context;
import android.os.ProfilingManager;

import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.DismissValue;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarWithSearchColors;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.paging.LoadStates;
import androidx.paging.PagingData;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.reflection.ReflectionUtils;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.domain.model.PollOption;
import cu.android.chatapp.ui.components.TransferButtonKt;
import cu.android.chatapp.ui.components.TransferUiState;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow;
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;
import cu.android.chatapp.ui.conversation.PollBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterUiState;
import cu.android.chatapp.ui.screens.auth.register.RegisterViewModel;
import cu.android.chatapp.ui.screens.call.CallViewModel;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DeferredActionLambda2 implements Function0 {
    /**
     * Read once per invoke; because it is final, one instance always performs the same action.
     */
    public final int kind;
    /**
     * Typed Object so that all cases can share one field; the cast in invoke is the only type
     * check it ever gets.
     */
    public final Object target;
    /**
     * Roles swap between cases: in 4, 10, 18 and 27 the Function1 is the target and the data value
     * is the argument, while in 19, 20 and 24 the Function1 is the argument.
     */
    public final Object argument;

    /**
     * Both objects are stored as given with no check, so a mismatch between kind and object types
     * shows up only as a ClassCastException when invoke runs.
     */
    public DeferredActionLambda2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                return NextFrameEndCallbackQueue.a((NextFrameEndCallbackQueue) target, (Function0) argument);
            case 1:
                // Cases 1 and 14 share one shape: a String target and the serializer instance
                // itself as the argument.
                return ObjectSerializer.a((String) target, (ObjectSerializer) argument);
            case 2:
                return ((PagingData.Companion) null).a((LoadStates) this.target, (LoadStates) this.argument);
            case 3:
                // Cases 3, 16, 17 and 21 each pass a MutableState; the state object is captured by
                // reference, so the helper sees its contents at invoke time, not at construction
                // time.
                return PermissionManagerScreenKt.handlePermissionRequest((PermissionViewModel) this.target, (MutableState) this.argument);
            case 4:
                return PollBubblesKt.onOptionClick((Function1) this.target, (PollOption) this.argument);
            case 5:
                return PreferenceDataStoreSingletonDelegate.a((Context) this.target, (PreferenceDataStoreSingletonDelegate) this.argument);
            case 6:
                ((ProfilingManager) this.target).unregisterForAllProfilingResults((ProfilingResultConsumer) this.argument);
                // Unlike every other case, this branch calls a method whose result it does not
                // return, so it returns Unit.INSTANCE itself to give Function0 an Object result.
                return Unit.INSTANCE;
            case 7:
                return Recomposer.d((MutableScatterSet) this.target, (ControlledComposition) this.argument);
            case 8:
                return ReflectionUtils.a((Class) this.target, (Method) this.argument);
            case 9:
                // Besides case 6, this is the only instance-method call: the captured Regex is the
                // receiver and the argument is its CharSequence input.
                return ((Regex) this.target).c((CharSequence) this.argument);
            case 10:
                return RegisterScreenKt.submitOtpToCallback((Function1) this.target, (RegisterUiState) this.argument);
            case 11:
                // Cases 10 and 11 both route into RegisterScreenKt; 10 takes a callback and the
                // current RegisterUiState, and 11 takes the view model and a Function0.
                return RegisterScreenKt.backToEdit((RegisterViewModel) this.target, (Function0) this.argument);
            case 12:
                return RetainKt.a((RetainedValueHolder) this.target, (RetainedValuesStore) this.argument);
            case 13:
                // The target is passed uncast as Object, so for kind 13 any target type is
                // accepted here.
                return SafeWindowAreaComponentProvider.a(this.target, (SafeWindowAreaComponentProvider) this.argument);
            case 14:
                return SealedClassSerializer.a((String) this.target, (SealedClassSerializer) this.argument);
            case 15:
                return SearchBarKt.i((SearchBarScrollBehavior) this.target, (AppBarWithSearchColors) this.argument);
            case 16:
                return SelectionManager_androidKt.f((SelectionManager) this.target, (MutableState) this.argument);
            case 17:
                return SmartPermissionFlowKt.storeFlowInState((SmartPermissionFlow) this.target, (MutableState) this.argument);
            case 18:
                return StatusRunnable.e((Function1) this.target, (WorkDatabase) this.argument);
            case 19:
                return SwipeToDismissBoxKt.f((SwipeToDismissBoxValue) this.target, (Function1) this.argument);
            case 20:
                return SwipeToDismissKt.e((DismissValue) this.target, (Function1) this.argument);
            case 21:
                return TextFieldSelectionManager_androidKt.k((TextFieldSelectionManager) this.target, (MutableState) this.argument);
            case 22:
                return ToggleableAppBarItem.d((ToggleableAppBarItem) this.target, (AppBarMenuState) this.argument);
            case 23:
                return ToggleableButtonGroupItem.b((ToggleableButtonGroupItem) this.target, (ButtonGroupMenuState) this.argument);
            case 24:
                return TransferButtonKt.invokeTransferAction((TransferUiState) this.target, (Function1) this.argument);
            case 25:
                // Cases 25 and 26 call two different helpers on the same
                // TransformedTextFieldState, one with an OutputTransformation and one with a
                // CodepointTransformation.
                return TransformedTextFieldState.b((TransformedTextFieldState) this.target, (OutputTransformation) this.argument);
            case 26:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.target, (CodepointTransformation) this.argument);
            case 27:
                return VoiceCallScreenKt.invokeAudioRouteSelected((Function1) this.target, (AudioRoute) this.argument);
            case 28:
                // Cases 27 and 28 both take an AudioRoute argument; 27 pairs it with a Function1
                // target and 28 with a CallViewModel.
                return VoiceCallScreenKt.selectAudioRouteAndRefresh((CallViewModel) this.target, (AudioRoute) this.argument);
            default:
                // Reached for any kind outside 0 to 28, so an out-of-range code runs this
                // navigation rail helper instead of failing.
                return WideNavigationRailStateKt.a((WideNavigationRailValue) this.target, (FiniteAnimationSpec) this.argument);
        }
    }
}
