/*
 * Wraps screen and scope content blocks as Kotlin Function3 values, so a slot that supplies three
 * arguments, most often a layout scope or padding, a Composer and an integer, can be filled from
 * three captured objects. The kind picks one of 22 targets in invoke. Cases 7 and 12 take a Path,
 * a Size and a LayoutDirection, and case 11 takes MeasureScope, Measurable and Constraints, so the
 * same class also builds outline and measure callbacks. Of the three constructors, one fixes kind
 * 1 for the agenda content; the other two take an explicit kind and differ in parameter order and
 * in how state is typed.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavHostController;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.domain.model.ChatBadges;
import cu.android.chatapp.domain.model.User;
import cu.android.chatapp.ui.components.GlobalSearchController;
import cu.android.chatapp.ui.components.bar.MainBottomBarKt;
import cu.android.chatapp.ui.components.bar.MainNavigationRailKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;
import cu.android.chatapp.ui.screens.agenda.AgendaViewModel;
import cu.android.chatapp.ui.screens.call.picker.CallActionSheetKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListViewModel;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenState;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;
import cu.android.chatapp.ui.share.ShareTargetViewModel;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda7 implements Function3 {
    public final int kind;
    /**
     * Holds the first captured object of the chosen case, which besides a view model may be a
     * Modifier, HapticFeedback, NavHostController, List, Set, Density or PaddingValues.
     */
    public final Object viewModel;
    /**
     * Depending on kind this may be a State, User, Function0, Function1, Function3, Density,
     * ChatBadges or MutableState; only the constructor that takes a State as its second parameter
     * restricts its type.
     */
    public final Object state;
    /**
     * May hold a view model, List, String, Shape, AudioRoute, MutableState or a function,
     * depending on kind.
     */
    public final Object callback;

    /**
     * Hard-codes kind 1, so this constructor can only build the agenda content block; its
     * parameter order, state first, differs from the other two constructors.
     */
    public ScreenContentLambda7(State state, AgendaViewModel agendaViewModel, Function2 callback) {
        this.kind = 1;
        this.state = state;
        this.viewModel = agendaViewModel;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // Case 0 reads the Modifier from viewModel and the AddContactViewModel from
                // callback, so whoever builds kind 0 must place the arguments in those fields.
                return AddContactScreenKt.addContactContent((Modifier) this.viewModel, (AddContactViewModel) this.callback, (State) this.state, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return AgendaScreenKt.agendaContent((State) this.state, (AgendaViewModel) this.viewModel, (Function2) this.callback, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return AppBarKt.b((Function2) this.viewModel, (Function2) this.callback, (Function3) this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3:
                return AppNavHostKt.composeNavHostContent((NavHostController) this.viewModel, (Function0) this.callback, (MutableState) this.state, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 4:
                return AppearanceScreenKt.ThemeSectionItem((HapticFeedback) this.viewModel, (AppearanceViewModel) this.callback, (State) this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 5:
                return AutoDownloadScreenKt.renderSettingsSection((HapticFeedback) this.viewModel, (AutoDownloadViewModel) this.callback, (State) this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 6:
                return CallActionSheetKt.callActionSheetContent((Function0) this.viewModel, (Function0) this.callback, (User) this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 7:
                // Not a composable call: the three invoke arguments are cast to Path, Size and
                // LayoutDirection, and no integer is unboxed, so callers of kinds 7 and 12 must
                // pass those types.
                return CarouselItemScopeImpl.a((CarouselItemScopeImpl) this.viewModel, (Shape) this.callback, (Density) this.state, (Path) p1, (Size) p2, (LayoutDirection) p3);
            case 8:
                return ChatListScreenKt.topBarActions((GlobalSearchController) this.viewModel, (ChatListViewModel) this.callback, (Function0) this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 9:
                return ContactListScreenKt.topBarActions((ContactListViewModel) this.viewModel, (MutableState) this.callback, (Function0) this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 10:
                return CreateGroupScreenKt.createGroupContent((CreateGroupViewModel) this.viewModel, (MutableState) this.callback, (State) this.state, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 11:
                // Case 11 is a measure callback and passes state ahead of callback to the helper,
                // the reverse of the field order most other cases use.
                return DragHandleKt.f((DragHandleSizes) this.viewModel, (State) this.state, (MutableState) this.callback, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            case 12:
                return FloatingActionButtonMenuKt.k((Density) this.viewModel, (Function1) this.callback, (Function0) this.state, (Path) p1, (Size) p2, (LayoutDirection) p3);
            case 13:
                return ForwardPickerScreenKt.renderTopBarActions((ForwardPickerViewModel) this.viewModel, (List) this.callback, (State) this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 14:
                // Cases 14 and 20 each pass two PaddingValues, the captured one from viewModel and
                // the one supplied at invoke time in p1.
                return ForwardPickerScreenKt.renderContent((PaddingValues) this.viewModel, (State) this.state, (ForwardPickerViewModel) this.callback, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 15:
                return GroupChatListScreenKt.topBarActions((GlobalSearchController) this.viewModel, (GroupChatListScreenState) this.callback, (Function0) this.state, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 16:
                return LanguageScreenKt.languageScreenContent((Modifier) this.viewModel, (State) this.state, (LanguageViewModel) this.callback, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            case 17:
                return MainBottomBarKt.navIconContent((ImageVector) this.viewModel, (String) this.callback, (State) this.state, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 18:
                return MainNavigationRailKt.renderNavItems((List) this.viewModel, (Function1) this.callback, (ChatBadges) this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 19:
                return MainTopBarKt.dropdownMenuItems((Function0) this.viewModel, (Function0) this.callback, (MutableState) this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 20:
                return ShareTargetScreenKt.shareTargetContent((PaddingValues) this.viewModel, (State) this.state, (ShareTargetViewModel) this.callback, (PaddingValues) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                // Any kind above 20, or a negative one, reaches this audio route picker, where
                // viewModel must be a Set and state a Function1.
                return VoiceCallScreenKt.composeAudioRoutePickerContent((Set) this.viewModel, (AudioRoute) this.callback, (Function1) this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * Types state as State, matching branches that cast it to State, such as 0, 4, 5, 10 and 16;
     * kind is stored without a range check, so an unlisted value reaches the default branch.
     */
    public ScreenContentLambda7(Object viewModel, State state, Object callback, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Takes state as Object, as branches whose state is not a State need it, for example case 6
     * with a User or case 18 with ChatBadges; parameters come in the order viewModel, callback,
     * state.
     */
    public ScreenContentLambda7(Object viewModel, Object callback, Object state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callback = callback;
        this.state = state;
    }
}
