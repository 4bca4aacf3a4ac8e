/*
 * Bundles four captured values with a kind number so one Function3 class can stand for thirteen
 * deferred calls. Most are screen content blocks for appearance, auto-download, contact list,
 * fingerprint, call picker, permission, settings and verification screens. The rest are a chat
 * item menu, a lazy-layout call, a text-field cursor call and a reply-jump handler. Constructors
 * place their arguments into four generic slots, sometimes out of parameter order, and invoke
 * casts the slots back according to kind before forwarding them with its three arguments. For most
 * kinds those arguments are a scope, padding or holder, then a Composer and an int. Kind 8 instead
 * takes three Strings.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModel;

import cu.android.chatapp.ui.conversation.ReplyJumpHandlerKt;
import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintScreenKt;
import cu.android.chatapp.ui.screens.contact.fingerprint.FingerprintViewModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenState;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposableLambda implements Function3 {
    /**
     * Chooses the branch in invoke. Values 0 to 11 have explicit cases, and any other value falls
     * to the verification-screen branch.
     */
    public final int kind;
    /**
     * Declaration order does not reflect meaning. Each constructor decides which argument goes
     * into first, second, third and fourth, and invoke depends on that mapping for each kind.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Fixed to kind 7. The State goes into second and the view model into first, which is why case
     * 7 passes second before first.
     */
    public ScreenComposableLambda(State state, PermissionViewModel permissionViewModel, ManagedActivityResultLauncher managedActivityResultLauncher, MutableState mutableState) {
        this.kind = 7;
        this.second = state;
        this.first = permissionViewModel;
        this.third = managedActivityResultLauncher;
        this.fourth = mutableState;
    }

    /**
     * Stores the four values in slot order, so the caller must supply them in exactly the order
     * the target branch reads first, second, third, fourth. For kind 3 that is not the target's
     * parameter order.
     */
    public ScreenComposableLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Routes value to first, State to second, function to third and view model to fourth. This
     * fits branches such as kinds 3 and 6, which read a function from third and a view model from
     * fourth. Case 6 casts value to PaddingValues and case 3 passes third ahead of second.
     */
    public ScreenComposableLambda(Object value, Function function, ViewModel viewModel, State state, int kind) {
        this.kind = kind;
        this.first = value;
        this.third = function;
        this.fourth = viewModel;
        this.second = state;
    }

    /**
     * Fixed to kind 4. The view model goes into third and the first State into second, and case 4
     * reads them back into the target's order.
     */
    public ScreenComposableLambda(String str, FingerprintViewModel fingerprintViewModel, State state, State otherState) {
        this.kind = 4;
        this.first = str;
        this.third = fingerprintViewModel;
        this.second = state;
        this.fourth = otherState;
    }

    /**
     * Fixed to kind 5. The prefetch state sits in third and the modifier in first, and case 5
     * passes third first to restore the original order.
     */
    public ScreenComposableLambda(LazyLayoutPrefetchState lazyLayoutPrefetchState, Modifier modifier, LazyLayoutMeasurePolicy lazyLayoutMeasurePolicy, State state) {
        this.kind = 5;
        this.third = lazyLayoutPrefetchState;
        this.first = modifier;
        this.fourth = lazyLayoutMeasurePolicy;
        this.second = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Slots are copied to locals once so every branch can cast them. Case 7 reads the fields
        // directly instead, with the same values.
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share one shape: modifier, State, haptic feedback and view model
                // from the slots, then the padding from p1.
                return AppearanceScreenKt.appearanceScreenContent((Modifier) first, (State) second, (HapticFeedback) third, (AppearanceViewModel) fourth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return AutoDownloadScreenKt.autoDownloadScreenContent((Modifier) first, (State) second, (HapticFeedback) third, (AutoDownloadViewModel) fourth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                // Kind 2 expects a ColumnScope rather than padding as p1, so the caller must
                // invoke it from within a column body.
                return ChatListScreenKt.chatItemMenuContent((Function1) first, (ChatUiModel) second, (MutableState) third, (MutableState) fourth, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                // Passes third before second, so a generic five-argument caller must put the
                // function in third and the State in second.
                return ContactListScreenKt.contactListScreenContent((Modifier) first, (Function2) third, (ContactListViewModel) fourth, (State) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return FingerprintScreenKt.fingerprintScreenContent((String) first, (FingerprintViewModel) third, (State) second, (State) fourth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                // Kind 5 takes a SaveableStateHolder as p1 instead of a layout scope or padding.
                return LazyLayoutKt.a((LazyLayoutPrefetchState) third, (Modifier) first, (LazyLayoutMeasurePolicy) fourth, (State) second, (SaveableStateHolder) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return NewCallPickerScreenKt.newCallPickerScreenContent((PaddingValues) first, (Function0) third, (NewCallPickerViewModel) fourth, (State) second, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                return PermissionManagerScreenKt.permissionManagerScreenContent((State) this.second, (PermissionViewModel) this.first, (ManagedActivityResultLauncher) this.third, (MutableState) this.fourth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 8:
                // Kind 8 involves no Composer. All three arguments are cast to String, and the
                // slots must hold one MutableState and three MutableIntStates.
                return ReplyJumpHandlerKt.handleReplyJump((MutableState) first, (MutableIntState) second, (MutableIntState) third, (MutableIntState) fourth, (String) p1, (String) p2, (String) p3);
            case 9:
                // All four slots and the three label-like values are Strings except the
                // ColumnScope in p1, so a swapped slot still casts and only shows up as wrong
                // text.
                return SettingsMenuScreenKt.settingsMenuHeaderContent((String) first, (String) second, (String) third, (String) fourth, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return SettingsMenuScreenKt.settingsMenuScreenContent((Modifier) first, (SettingsMenuScreenState) second, (Function0) third, (List) fourth, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                // Kind 11 expects a Modifier as p1.
                return TextFieldCursorKt.b((Brush) first, (LegacyTextFieldState) second, (TextFieldValue) third, (OffsetMapping) fourth, (Modifier) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // Reached by any kind outside 0 to 11. It treats the slots as a List and three
                // MutableStates, so a wrong kind fails with ClassCastException at the first
                // mismatched cast.
                return VerifyScreenKt.verifyScreenColumnContent((List) first, (MutableState) second, (MutableState) third, (MutableState) fourth, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
