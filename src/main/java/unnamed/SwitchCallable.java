/*
 * Turns a single stored object into a no-argument callback whose body is picked by caseId when
 * invoke runs. The target is held as a plain Object and cast to the type each case expects only at
 * call time, so pairing a caseId with the wrong target type compiles and constructs without
 * complaint, then fails with ClassCastException inside invoke. Every case returns its target
 * function's result directly, and the instance holds no other state.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.LegacyPagingSource;
import androidx.paging.LivePagedList;
import androidx.paging.PagingDataPresenter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.PassthroughConnectionPool;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.PruneWorkRunnableKt;

import coil.decode.GifDecoder;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlags;
import cu.android.chatapp.di.MediaModule;
import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.conversation.JumpHighlightController;
import cu.android.chatapp.ui.conversation.ReplyJumpHandlerKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterViewModel;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileUiState;
import cu.android.chatapp.ui.search.GlobalSearchViewModel;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.PolymorphicSerializer;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;

import okio.internal.ResourceFileSystem;

// Runs one of several no-argument lambda bodies, chosen by caseId, on the captured target.
public final class SwitchCallable implements Function0 {
    /**
     * Cases 0 to 28 each name one function; any other value, negatives included, routes to the
     * SaveableStateRegistryWrapper call.
     */
    public final int caseId;
    /**
     * May be a view model, a platform or library object, or a plain Runnable or Callable,
     * depending on caseId; the constructor does not check the type.
     */
    public final Object target;

    public SwitchCallable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            // Case 0 needs a MutableIntState target, one of several cases whose targets are
            // Compose state or library objects rather than app types.
            case 0:
                return FloatingActionButtonMenuKt.s((MutableIntState) target);
            case 1:
                return GifDecoder.a((GifDecoder) target);
            case 2:
                // Cases 2 to 5 and case 24 each hand a screen's view model to that screen's action
                // handler.
                return GlobalSearchOverlayKt.handleSearchOverlayAction((GlobalSearchViewModel) target);
            case 3:
                return GroupChatListScreenKt.handleGroupChatListAction((GroupChatListViewModel) target);
            case 4:
                return GroupChatScreenKt.handleGroupChatAction((GroupChatViewModel) target);
            case 5:
                return GroupInfoScreenKt.handleGroupInfoAction((GroupInfoViewModel) target);
            case 6:
                return Http2Connection.k((Http2Connection) target);
            case 7:
                return InputMethodManagerImpl.a((InputMethodManagerImpl) target);
            case 8:
                return LegacyPagingSource.b((LegacyPagingSource) target);
            case 9:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) target);
            case 10:
                return LivePagedList.c((LivePagedList) target);
            case 11:
                return MediaFeatureFlags.evaluateFlags((MediaFeatureFlags) target);
            case 12:
                // Here the target must be an XmppConnectionManager, even though the called
                // function lives on MediaModule.
                return MediaModule.resolveConnection((XmppConnectionManager) target);
            case 13:
                return NavBackStackEntry.a((NavBackStackEntry) target);
            case 14:
                return NavHostFragment.h((NavHostFragment) target);
            case 15:
                return PagingDataPresenter.a((PagingDataPresenter) target);
            case 16:
                return PassthroughConnectionPool.d((PassthroughConnectionPool) target);
            case 17:
                return PolymorphicSerializer.a((PolymorphicSerializer) target);
            case 18:
                // Cases 18 and 19 both call profile screen functions but need different targets:
                // an activity result launcher for 18 and a profile UI state for 19.
                return ProfileScreenKt.launchActivityResult((ManagedActivityResultLauncher) target);
            case 19:
                return ProfileScreenKt.deriveFromProfileState((ProfileUiState) target);
            case 20:
                return PruneWorkRunnableKt.a((WorkDatabase) target);
            case 21:
                return PullToRefreshDefaults.m((PullToRefreshState) target);
            case 22:
                // Cases 22 and 23 both call RealWebSocket functions, yet 23 needs a
                // WebSocketWriter as its target rather than the socket itself.
                return RealWebSocket.b((RealWebSocket) target);
            case 23:
                return RealWebSocket.a((WebSocketWriter) target);
            case 24:
                return RegisterScreenKt.handleRegisterAction((RegisterViewModel) target);
            case 25:
                return ReplyJumpHandlerKt.updateJumpHighlight((JumpHighlightController) target);
            case 26:
                return ResourceFileSystem.f((ResourceFileSystem) target);
            case 27:
                // For cases 27 and 28 the target is the task itself, a Runnable or a Callable, not
                // a database; RoomDatabase's function receives that task.
                return RoomDatabase.d((Runnable) target);
            case 28:
                return RoomDatabase.b((Callable) target);
            // The default also runs for out-of-range ids, so a bad caseId paired with a
            // SaveableStateRegistryWrapper goes through without error, and with any other target
            // throws ClassCastException.
            default:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) target);
        }
    }
}
