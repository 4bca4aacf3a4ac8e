/*
 * A Function0 that holds one Function0 and, when invoked, passes it as the only argument to one of
 * thirty single-argument helpers chosen by the selector, returning that helper's result. The
 * targets include the app's dialog, conversation, screen and top-bar classes, Material and
 * Material 3 components, the navigation controller, the preferences DataStore factory and the
 * OkHttp Handshake class. The selector is fixed at construction, so each instance always calls the
 * same helper.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.navigation.internal.NavControllerImpl;

import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.components.dialogs.AppAlertDialogKt;
import cu.android.chatapp.ui.conversation.ComposerContextBarKt;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.MessageReplyChromeKt;
import cu.android.chatapp.ui.conversation.PollBubblesKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.media.ImageFullscreenScreenKt;
import cu.android.chatapp.ui.screens.settings.media.MediaSettingsScreenKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class ZeroArgDispatcher implements Function0 {
    public final int selector;
    /**
     * Every branch passes this one value and nothing else; the selector decides only which helper
     * receives it.
     */
    public final Function0 action;

    public ZeroArgDispatcher(Function0 function0, int i) {
        this.selector = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Function0 dismissAction = this.action;
        switch (i) {
            // Selectors 0 to 3 go to app helpers, and ConversationRowRenderersKt is reached by
            // both 2 and 3 through different methods.
            case 0:  return AppAlertDialogKt.j(dismissAction);
            case 1:  return ComposerContextBarKt.f(dismissAction);
            case 2:  return ConversationRowRenderersKt.A(dismissAction);
            case 3:  return ConversationRowRenderersKt.q(dismissAction);
            // Selectors 4, 5 and 6 all call DefaultTwoRowsTopAppBarOverride, each through a
            // different method, so renumbering them would silently swap which method runs.
            case 4:  return DefaultTwoRowsTopAppBarOverride.b(dismissAction);
            case 5:  return DefaultTwoRowsTopAppBarOverride.j(dismissAction);
            case 6:  return DefaultTwoRowsTopAppBarOverride.c(dismissAction);
            // Selectors 7 and 8 both reach DrawerKt, through different methods.
            case 7:  return DrawerKt.C(dismissAction);
            case 8:  return DrawerKt.l(dismissAction);
            case 9:  return ExposedDropdownMenu_androidKt.g(dismissAction);
            case 10: return GroupChatScreenKt.S(dismissAction);
            case 11: return GroupChatScreenKt.z(dismissAction);
            // Selector 12 passes the same Function0 to OkHttp's Handshake class.
            case 12: return Handshake.a(dismissAction);
            case 13: return ImageFullscreenScreenKt.c(dismissAction);
            case 14: return LoadingIndicatorKt.e(dismissAction);
            // The four consecutive selectors 15 to 18 all go to MainTopBarKt.
            case 15: return MainTopBarKt.C(dismissAction);
            case 16: return MainTopBarKt.c(dismissAction);
            case 17: return MainTopBarKt.j(dismissAction);
            case 18: return MainTopBarKt.v(dismissAction);
            case 19: return MediaSettingsScreenKt.p(dismissAction);
            case 20: return MessageInputBarKt.z(dismissAction);
            case 21: return MessageReplyChromeKt.c(dismissAction);
            case 22: return ModalBottomSheetKt.o(dismissAction);
            case 23: return NavControllerImpl.h(dismissAction);
            case 24: return PollBubblesKt.c(dismissAction);
            // Selectors 25 and 26 pair the two PreferenceDataStoreFactory methods.
            case 25: return PreferenceDataStoreFactory.a(dismissAction);
            case 26: return PreferenceDataStoreFactory.b(dismissAction);
            case 27: return PrivateChatScreenKt.A0(dismissAction);
            case 28: return ProgressIndicatorKt.t(dismissAction);
            // Selector 29 and any value outside 0 to 28, including negative values, end here.
            default: return ProgressIndicatorKt.g(dismissAction);
        }
    }
}
