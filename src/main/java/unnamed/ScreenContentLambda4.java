/*
 * Three-argument content function that forwards captured screen data plus the call's three
 * arguments to ChatListScreenKt.chatListContent for kind 0,
 * GroupChatListScreenKt.pullToRefreshContent for kind 1, and
 * PrivacyScreenKt.privacySettingsCardContent otherwise. The two constructors fill the same Object
 * fields with different types, and invoke casts them according to kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;

import cu.android.chatapp.domain.model.privacy.PrivacySettings;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda4 implements Function3 {
    public final Object screenModel;
    /**
     * In the view model form firstState and secondState hold State values; in the privacy form
     * they hold the second and third callbacks, which is why they are typed Object.
     */
    public final Object firstState;
    public final Object secondState;
    public final boolean flag;
    public final Function1 onAction;
    public final int kind;

    /**
     * Always sets kind 2, so this form always reaches the privacy branch; here onAction takes the
     * first callback, not the last.
     */
    public ScreenContentLambda4(PrivacySettings privacySettings, Function1 function1, boolean z, Function1 function12, Function1 function13) {
        this.kind = 2;
        this.screenModel = privacySettings;
        this.onAction = function1;
        this.flag = z;
        this.firstState = function12;
        this.secondState = function13;
    }

    /**
     * kind must be 0 or 1 here; any other value reaches the privacy branch, whose cast of the view
     * model to PrivacySettings throws ClassCastException.
     */
    public ScreenContentLambda4(ViewModel viewModel, State state, boolean z, Function1 function1, State state2, int i) {
        this.kind = i;
        this.screenModel = viewModel;
        this.firstState = state;
        this.flag = z;
        this.onAction = function1;
        this.secondState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.secondState;
        Object obj5 = this.firstState;
        Object obj6 = this.screenModel;
        switch (i) {
            case 0:
                ChatListViewModel chatListViewModel = (ChatListViewModel) obj6;
                State state = (State) obj5;
                final State localGroupChatViewModel = (State) obj4;
                final PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // Unboxes the third argument, so a null there throws NullPointerException.
                final int changed = (Integer) obj3;
                return ChatListScreenKt.chatListContent(chatListViewModel, state, this.flag, this.onAction, localGroupChatViewModel, paddingValues, composer, changed);
            case 1:
                GroupChatListViewModel screenModel = (GroupChatListViewModel) obj6;
                State currentUserJid = (State) obj5;
                State groups = (State) obj4;
                final PaddingValues it = (PaddingValues) obj;
                final Composer composer2 = (Composer) obj2;
                final int changed2 = (Integer) obj3;
                return GroupChatListScreenKt.pullToRefreshContent(screenModel, currentUserJid, this.flag, this.onAction, groups, it, composer2, changed2);
            default:
                final PrivacySettings settings = (PrivacySettings) obj6;
                final Function1 onSetReadReceiptsEnabled = (Function1) obj5;
                final Function1 onAction = (Function1) obj4;
                final ColumnScope columnScope = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                final int changed3 = (Integer) obj3;
                // The privacy call receives this.onAction second, then the flag, then the
                // callbacks held in firstState and secondState, keeping the order the constructor
                // stored them in.
                return PrivacyScreenKt.privacySettingsCardContent(settings, this.onAction, this.flag, onSetReadReceiptsEnabled, onAction, columnScope, composer3, changed3);
        }
    }
}
