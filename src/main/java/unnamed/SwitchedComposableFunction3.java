/*
 * Packs three untyped slots and a boolean into a three-argument Kotlin function whose invoke takes
 * a receiver scope, a Composer and a boxed change Integer. It then casts the slots and the
 * receiver to whatever the selected target expects. Targets range from Compose foundation and
 * material3 internals to the app's chat list, group list, bottom bar and privacy screens. Because
 * the slots are typed Object, a wrong value only shows up as a ClassCastException when invoke
 * runs, not when the instance is built. Three constructors fix kind, and two take it explicitly.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.TextFieldValue;

import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchedComposableFunction3 implements Function3 {
    // Selects which composable body invoke() forwards to.
    public final int kind;
    /**
     * What each slot holds depends on kind. For example, first is a Function1 for kinds 0, 2 and
     * 3, a String for 1, a view model for 4 and picker colors for 7.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * flag is passed to every target, but at different argument positions. It comes first for
     * kinds 0, 1, 2 and 4, second for kinds 5, 6 and the default, and fourth for kinds 3 and 7.
     */
    public final boolean flag;

    /**
     * This constructor takes flag second, while the last constructor takes it first. Both store
     * every argument unchanged and accept any kind.
     */
    public SwitchedComposableFunction3(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composer, Object changed) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // The receiver type depends on kind: BoxScope for 0 and 2, Modifier for 1, 5 and the
        // default, AnimatedVisibilityScope for 3, LazyItemScope for 4, Function2 for 6 and IntList
        // for 7.
        switch (kind) {
            case 0:
                return ChatListScreenKt.bodyContent(this.flag, (Function1) first, (ChatListViewModel) second, (State) third, (BoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ClickableKt.c(this.flag, (String) first, (Role) second, (Function0) third, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return GroupChatListScreenKt.bodyContent(this.flag, (Function1) first, (GroupChatListViewModel) second, (State) third, (BoxScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                // The arguments go out as second, third, first, then flag, which matches how the
                // kind 3 constructor stores the list, the badges and the callback.
                return MainBottomBarKt.animatedNavContent((List) second, (ChatBadges) third, (Function1) first, this.flag, (AnimatedVisibilityScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                // third is passed before second. The kind 4 constructor puts e2ve in third and
                // pinned in second, so they arrive in that order.
                return PrivacyScreenKt.privacySettingsItem(this.flag, (PrivacyViewModel) first, (State) third, (State) second, (LazyItemScope) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return TextFieldScrollKt.b((TextFieldScrollerPosition) first, this.flag, (OverscrollEffect) second, (MutableInteractionSource) third, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return TimePickerKt.I((TextFieldValue) first, this.flag, (MutableInteractionSource) second, (TextFieldColors) third, (Function2) receiver, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Here the receiver is the second target argument, placed between first and
                // second, and flag follows the picker state.
                return TimePickerKt.D((TimePickerColors) first, (IntList) receiver, (AnalogTimePickerState) second, this.flag, (FocusManager) third, (Composer) composer, ((Integer) changed).intValue());
            // Covers kind 8 and any value not matched above.
            default:
                return ToggleableKt.a((ToggleableState) first, this.flag, (Role) second, (Function0) third, (Modifier) receiver, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes kind 3, the MainBottomBarKt.animatedNavContent branch.
     */
    public SwitchedComposableFunction3(List list, ChatBadges chatBadges, Function1 function1, boolean flag) {
        this.kind = 3;
        this.second = list;
        this.third = chatBadges;
        this.first = function1;
        this.flag = flag;
    }

    /**
     * Fixes kind 4. Swapping e2ve and pinned here would swap them at
     * PrivacyScreenKt.privacySettingsItem.
     */
    public SwitchedComposableFunction3(boolean flag, PrivacyViewModel viewModel, State e2ve, State pinned) {
        this.kind = 4;
        this.flag = flag;
        this.first = viewModel;
        this.third = e2ve;
        this.second = pinned;
    }

    /**
     * Fixes kind 7, the TimePickerKt.D branch. The IntList is not captured and arrives later as
     * the invoke receiver.
     */
    public SwitchedComposableFunction3(TimePickerColors colors, AnalogTimePickerState state, boolean flag, FocusManager focusManager) {
        this.kind = 7;
        this.first = colors;
        this.second = state;
        this.flag = flag;
        this.third = focusManager;
    }

    public SwitchedComposableFunction3(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
