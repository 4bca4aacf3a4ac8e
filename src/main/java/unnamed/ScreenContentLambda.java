/*
 * Stores one composable call so it can be run again with a fresh Composer and int. The
 * constructors route up to three captured objects into fixed slots and keep two int flags. invoke
 * casts each slot back to the type that caseIndex's callee expects and passes it on. Callees
 * include app screens such as the group chat list, call list, agenda and settings pages, plus
 * library composables such as snackbar hosts, menus, pickers and lazy-layout items. Constructor
 * overloads differ only in which parameter lands in which slot, so the overload used must match
 * the casts in the chosen case.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import cu.android.chatapp.ui.models.ContactUiModel;
import cu.android.chatapp.ui.screens.agenda.AgendaScreenKt;
import cu.android.chatapp.ui.screens.agenda.AgendaViewModel;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.call.list.CallListViewModel;
import cu.android.chatapp.ui.screens.contact.add.AddContactScreenKt;
import cu.android.chatapp.ui.screens.contact.add.AddContactViewModel;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupViewModel;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListViewModel;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.poll.PollViewModel;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadScreenKt;
import cu.android.chatapp.ui.screens.settings.media.AutoDownloadViewModel;
import cu.android.chatapp.ui.screens.settings.media.TransferListScreenKt;
import cu.android.chatapp.ui.screens.settings.media.TransferListViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceViewModel;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared (Composer, Int) callback; caseIndex selects which composable is re-invoked with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    /**
     * First captured object. Its type depends on caseIndex: for example, a GroupChatListViewModel
     * for case 13, a LazyLayoutItemProvider for case 15, or a String for case 21.
     */
    public final Object primaryArg;
    /**
     * Second captured object, cast per case in invoke. For case 6 it holds the CallListViewModel,
     * and for case 7 a Function1.
     */
    public final Object secondaryArg;
    /**
     * Picks the branch in invoke. Each value from 0 to 26 has its own case, and any other value
     * runs the transfer-list default.
     */
    public final int caseIndex;
    /**
     * Third captured object. Many cases read it as a Function0, and the snackbar cases read it as
     * a Function3.
     */
    public final Object tertiaryArg;
    /**
     * Int passed unchanged to every callee. In most cases it follows the three captured objects,
     * but cases 11 and 16 pass it second and case 15 passes it third.
     */
    public final int changed;
    /**
     * Second int, passed unchanged and always just before the Composer in every call.
     */
    public final int defaultsChanged;

    /**
     * Order is primary, changed, secondary, tertiary, defaultsChanged, caseIndex. The int in
     * second place separates this overload from the all-object ones.
     */
    public ScreenContentLambda(Object obj, int i, Object obj2, Object obj3, int i2, int i3) {
        this.caseIndex = i3;
        this.primaryArg = obj;
        this.changed = i;
        this.secondaryArg = obj2;
        this.tertiaryArg = obj3;
        this.defaultsChanged = i2;
    }

    /**
     * Same parameter shape as the plain three-object overload, but the second and third objects go
     * to tertiaryArg and secondaryArg swapped. The trailing boolean only selects this overload and
     * is not stored.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3, boolean z) {
        this.caseIndex = i3;
        this.primaryArg = obj;
        this.tertiaryArg = obj2;
        this.secondaryArg = obj3;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * Fixes caseIndex at 13. The view model, although it is the third parameter, is stored in
     * primaryArg, which is where case 13 casts it back.
     */
    public ScreenContentLambda(Function1 onNavigateToGroupChat, Function0 onBack, GroupChatListViewModel viewModel, int i, int i2) {
        this.caseIndex = 13;
        this.tertiaryArg = onBack;
        this.secondaryArg = onNavigateToGroupChat;
        this.primaryArg = viewModel;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * Fixes caseIndex at 15. The two untyped values go to secondaryArg and tertiaryArg, and the
     * int between them becomes changed, mirroring the argument order case 15 uses for its callee.
     */
    public ScreenContentLambda(LazyLayoutItemProvider itemProvider, Object obj, int i, Object obj2, int i2) {
        this.caseIndex = 15;
        this.primaryArg = itemProvider;
        this.secondaryArg = obj;
        this.changed = i;
        this.tertiaryArg = obj2;
        this.defaultsChanged = i2;
    }

    /**
     * Plain mapping: the three objects go in order to primary, secondary and tertiary, then the
     * two flags, then caseIndex.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.primaryArg = obj;
        this.secondaryArg = obj2;
        this.tertiaryArg = obj3;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * The leading Function0 is stored in tertiaryArg, not primaryArg. That is the slot cases 2, 10
     * and 12 cast to Function0.
     */
    public ScreenContentLambda(Function0 function0, Object obj, Object obj2, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.tertiaryArg = function0;
        this.primaryArg = obj;
        this.secondaryArg = obj2;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * Function0 goes to tertiaryArg, Function1 to secondaryArg and the ViewModel to primaryArg.
     * Case 10, case 13 and the default all read their callbacks and view model from those same
     * slots.
     */
    public ScreenContentLambda(Function0 function0, Function1 function1, ViewModel viewModel, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.tertiaryArg = function0;
        this.secondaryArg = function1;
        this.primaryArg = viewModel;
        this.changed = i;
        this.defaultsChanged = i2;
    }

    /**
     * Unpacks the Composer and the boxed int, then makes exactly one static call and returns its
     * result. A null second argument fails on unboxing, and a slot holding the wrong type fails
     * with ClassCastException at that case's cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // The fields are read into locals once before the switch. Cases 15 and 16 read some fields
        // directly instead, which gives the same values because the fields are final.
        Object tertiaryArg = this.tertiaryArg;
        Object primaryArg = this.primaryArg;
        Object secondaryArg = this.secondaryArg;
        switch (i) {
            // The Composer-side locals are named loosely, so go by the casts. ListItemKt.a
            // receives the List, Modifier and Function2 in slot order, then both flags.
            case 17:
                Composer it = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                List showBackForConv = (List) primaryArg;
                Modifier navigateUp = (Modifier) secondaryArg;
                Function2 viewModel = (Function2) tertiaryArg;
                int i2 = this.changed;
                return ListItemKt.a(showBackForConv, navigateUp, viewModel, i2, this.defaultsChanged, it, intValue);
            // Here changed sits between the two untyped captures, so the call order is primary,
            // secondary, changed, tertiary.
            case 15:
                Composer it2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) primaryArg;
                Object obj3 = this.secondaryArg;
                Object obj4 = this.tertiaryArg;
                int i3 = this.changed;
                return LazyLayoutItemContentFactoryKt.a(itemProvider, obj3, i3, obj4, this.defaultsChanged, it2, intValue2);
            // The LifecycleOwner, Function1 and Function0 are passed in plain slot order.
            case 0:
                Composer it3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                LifecycleOwner it4 = (LifecycleOwner) primaryArg;
                Function1 onPromptDismissed = (Function1) secondaryArg;
                Function0 onSettingsClicked = (Function0) tertiaryArg;
                int i4 = this.changed;
                return AccessibilityServiceStateProvider_androidKt.a(it4, onPromptDismissed, onSettingsClicked, i4, this.defaultsChanged, it3, intValue3);
            // The callee order is secondary, tertiary, primary: the Function1 and Function0
            // callbacks first and the view model last.
            case 13:
                Composer it5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                Function1 onNavigateToGroupChat = (Function1) secondaryArg;
                Function0 onBack = (Function0) tertiaryArg;
                GroupChatListViewModel viewModel2 = (GroupChatListViewModel) primaryArg;
                int i5 = this.changed;
                return GroupChatListScreenKt.screenRecomposeBody(onNavigateToGroupChat, onBack, viewModel2, i5, this.defaultsChanged, it5, intValue4);
            // The Function0 from tertiaryArg goes first, then the PopupPositionProvider from
            // primaryArg, then the Function2 from secondaryArg.
            case 12:
                Composer prop0 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                Function0 onLogout = (Function0) tertiaryArg;
                PopupPositionProvider dropdownShown = (PopupPositionProvider) primaryArg;
                Function2 prop1 = (Function2) secondaryArg;
                int i6 = this.changed;
                return ExposedDropdownMenuPopup_androidKt.j(onLogout, dropdownShown, prop1, i6, this.defaultsChanged, prop0, intValue5);
            // DatePickerKt.i0 takes changed second, between the Modifier and the Function1, and
            // the DatePickerColors from tertiaryArg fourth.
            case 11:
                Composer contactsData = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                Modifier navigationIconContent = (Modifier) primaryArg;
                int i7 = this.changed;
                Function1 expandedHeight = (Function1) secondaryArg;
                DatePickerColors contentPadding = (DatePickerColors) tertiaryArg;
                return DatePickerKt.i0(navigationIconContent, i7, expandedHeight, contentPadding, this.defaultsChanged, contactsData, intValue6);
            // Reverse slot order: the tertiary Function0, the secondary Function1, then the
            // primary CreateGroupViewModel.
            case 10:
                Composer prop02 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                Function0 navigateBack = (Function0) tertiaryArg;
                Function1 onCreated = (Function1) secondaryArg;
                CreateGroupViewModel viewModel3 = (CreateGroupViewModel) primaryArg;
                int i8 = this.changed;
                return CreateGroupScreenKt.updateCreateGroupScreen(navigateBack, onCreated, viewModel3, i8, this.defaultsChanged, prop02, intValue7);
            // The ContextMenuColors from tertiaryArg is passed before the Function1 from
            // secondaryArg.
            case 9:
                Composer testTag = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) primaryArg;
                ContextMenuColors indication = (ContextMenuColors) tertiaryArg;
                Function1 expanded = (Function1) secondaryArg;
                int i9 = this.changed;
                return ContextMenuUiKt.c(modifier, indication, expanded, i9, this.defaultsChanged, testTag, intValue8);
            // Unlike case 9, the ContextMenuColors sits in primaryArg here, so the two
            // context-menu cases need different slot layouts.
            case 8:
                Composer testTag2 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                ContextMenuColors state = (ContextMenuColors) primaryArg;
                Modifier state2 = (Modifier) secondaryArg;
                Function3 offset = (Function3) tertiaryArg;
                int i10 = this.changed;
                return ContextMenuUiKt.f(state, state2, offset, i10, this.defaultsChanged, testTag2, intValue9);
            // The ContactUiModel from primaryArg goes first, then the tertiary Function0, then the
            // secondary Function1.
            case 7:
                Composer it6 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                Function1 navigateUp2 = (Function1) secondaryArg;
                Function0 snackbarData = (Function0) tertiaryArg;
                ContactUiModel state3 = (ContactUiModel) primaryArg;
                int i11 = this.changed;
                return ContactListScreenKt.updateContactListItem(state3, snackbarData, navigateUp2, i11, this.defaultsChanged, it6, intValue10);
            // primaryArg holds a Function2 here, not a view model. The CallListViewModel comes
            // from secondaryArg and is passed last.
            case 6:
                Composer it7 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                Function0 onBack2 = (Function0) tertiaryArg;
                CallListViewModel viewModel4 = (CallListViewModel) secondaryArg;
                Function2 onNavigate = (Function2) primaryArg;
                int i12 = this.changed;
                return CallListScreenKt.updateCallListScreen(onNavigate, onBack2, viewModel4, i12, this.defaultsChanged, it7, intValue11);
            // The order is primary, tertiary, secondary: the Modifier, the Function0, then the
            // AddContactViewModel.
            case 1:
                Composer it8 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                Modifier modifier2 = (Modifier) primaryArg;
                AddContactViewModel addContactViewModel = (AddContactViewModel) secondaryArg;
                Function0 composable = (Function0) tertiaryArg;
                int i13 = this.changed;
                return AddContactScreenKt.updateAddContactScreen(modifier2, composable, addContactViewModel, i13, this.defaultsChanged, it8, intValue12);
            // Cases 5, 4 and 14 share one layout: the Modifier in primary, the Function0 in
            // tertiary and the view model in secondary, passed in that order.
            case 5:
                Composer it9 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                Modifier modifier3 = (Modifier) primaryArg;
                Function0 onBack3 = (Function0) tertiaryArg;
                AutoDownloadViewModel navigateUp3 = (AutoDownloadViewModel) secondaryArg;
                int i14 = this.changed;
                return AutoDownloadScreenKt.renderAutoDownloadScreen(modifier3, onBack3, navigateUp3, i14, this.defaultsChanged, it9, intValue13);
            case 4:
                Composer it10 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                Modifier modifier4 = (Modifier) primaryArg;
                Function0 prop12 = (Function0) tertiaryArg;
                AppearanceViewModel navigateUp4 = (AppearanceViewModel) secondaryArg;
                int i15 = this.changed;
                return AppearanceScreenKt.updateAppearanceScreen(modifier4, prop12, navigateUp4, i15, this.defaultsChanged, it10, intValue14);
            // The tertiary Function0 goes first, then the primary Function2, then the
            // AgendaViewModel from secondaryArg.
            case 2:
                Composer it11 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                Function0 onBack4 = (Function0) tertiaryArg;
                AgendaViewModel viewModel5 = (AgendaViewModel) secondaryArg;
                Function2 composable2 = (Function2) primaryArg;
                int i16 = this.changed;
                return AgendaScreenKt.agendaScreenRestart(onBack4, composable2, viewModel5, i16, this.defaultsChanged, it11, intValue15);
            // The Modifier, Function1 and Function2 are passed in plain slot order.
            case 3:
                Composer it12 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                Modifier modifier5 = (Modifier) primaryArg;
                Function1 callState2 = (Function1) secondaryArg;
                Function2 text = (Function2) tertiaryArg;
                int i17 = this.changed;
                return AndroidTextContextMenuToolbarProvider_androidKt.b(modifier5, callState2, text, i17, this.defaultsChanged, it12, intValue16);
            case 14:
                Composer it13 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                Modifier modifier6 = (Modifier) primaryArg;
                Function0 navigateUp5 = (Function0) tertiaryArg;
                LanguageViewModel viewModel6 = (LanguageViewModel) secondaryArg;
                int i18 = this.changed;
                return LanguageScreenKt.updateLanguageScreen(modifier6, navigateUp5, viewModel6, i18, this.defaultsChanged, it13, intValue17);
            // Cases 22 to 25 mix snackbar types from two libraries. Cases 23 and 25 use
            // androidx.compose.material and cases 22 and 24 use material3, so the captured object
            // must come from the matching library or the cast fails.
            case 23:
                Composer it14 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                SnackbarData data = (SnackbarData) primaryArg;
                Modifier modifier7 = (Modifier) secondaryArg;
                Function3 content2 = (Function3) tertiaryArg;
                int i19 = this.changed;
                return androidx.compose.material.SnackbarHostKt.f(data, modifier7, content2, i19, this.defaultsChanged, it14, intValue18);
            case 22:
                Composer contactsData2 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                SnackbarHostState state4 = (SnackbarHostState) primaryArg;
                Modifier menuItemsContent = (Modifier) secondaryArg;
                Function3 content3 = (Function3) tertiaryArg;
                int i20 = this.changed;
                return SnackbarHostKt.h(state4, menuItemsContent, content3, i20, this.defaultsChanged, contactsData2, intValue19);
            case 25:
                Composer it15 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                androidx.compose.material.SnackbarHostState hostState = (androidx.compose.material.SnackbarHostState) primaryArg;
                Modifier modifier8 = (Modifier) secondaryArg;
                Function3 snackbar = (Function3) tertiaryArg;
                int i21 = this.changed;
                return androidx.compose.material.SnackbarHostKt.h(hostState, modifier8, snackbar, i21, this.defaultsChanged, it15, intValue20);
            case 24:
                Composer it16 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                androidx.compose.material3.SnackbarData prop03 = (androidx.compose.material3.SnackbarData) primaryArg;
                Modifier prop13 = (Modifier) secondaryArg;
                Function3 content4 = (Function3) tertiaryArg;
                int i22 = this.changed;
                return SnackbarHostKt.g(prop03, prop13, content4, i22, this.defaultsChanged, it16, intValue21);
            // The NavHostController, NavGraph and Modifier are passed in plain slot order.
            case 19:
                Composer it17 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                NavHostController main = (NavHostController) primaryArg;
                NavGraph prop2 = (NavGraph) secondaryArg;
                Modifier modifier9 = (Modifier) tertiaryArg;
                int i23 = this.changed;
                return NavHostKt.v(main, prop2, modifier9, i23, this.defaultsChanged, it17, intValue22);
            // A MenuDefaults instance captured in primaryArg is handed as the first argument of
            // the static MenuDefaults.e.
            case 18:
                Composer it18 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                MenuDefaults prop05 = (MenuDefaults) primaryArg;
                PaddingValues actions = (PaddingValues) secondaryArg;
                Function2 contentPadding2 = (Function2) tertiaryArg;
                int i24 = this.changed;
                return MenuDefaults.e(prop05, actions, contentPadding2, i24, this.defaultsChanged, it18, intValue23);
            // Two Function2 values, from primary and tertiary, surround the Modifier from
            // secondaryArg.
            case 20:
                Composer it19 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                Function2 onBack5 = (Function2) primaryArg;
                Modifier menuItemsContent2 = (Modifier) secondaryArg;
                Function2 navigateUp6 = (Function2) tertiaryArg;
                int i25 = this.changed;
                return NavigationDrawerKt.D(onBack5, menuItemsContent2, navigateUp6, i25, this.defaultsChanged, it19, intValue24);
            // primaryArg must be a String here. The PollViewModel comes from secondaryArg and is
            // passed last, after the tertiary Function0.
            case 21:
                Composer it20 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                String conversationJid = (String) primaryArg;
                Function0 conversationTitle = (Function0) tertiaryArg;
                PollViewModel testTag3 = (PollViewModel) secondaryArg;
                int i26 = this.changed;
                return PollDetailScreenKt.renderPollDetailScreen(conversationJid, conversationTitle, testTag3, i26, this.defaultsChanged, it20, intValue25);
            // primaryArg is passed uncast as an Object, followed by changed, then the
            // LazyLayoutPinnedItemList and the Function2.
            case 16:
                Composer it21 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                LazyLayoutPinnedItemList content5 = (LazyLayoutPinnedItemList) secondaryArg;
                Function2 prop14 = (Function2) tertiaryArg;
                Object obj5 = this.primaryArg;
                int i27 = this.changed;
                return LazyLayoutPinnableItemKt.b(obj5, i27, content5, prop14, this.defaultsChanged, it21, intValue26);
            // The TimePickerState, Modifier and TimePickerColors are passed in plain slot order.
            case 26:
                Composer it22 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                TimePickerState state5 = (TimePickerState) primaryArg;
                Modifier menuItemsContent3 = (Modifier) secondaryArg;
                TimePickerColors contentPadding3 = (TimePickerColors) tertiaryArg;
                int i28 = this.changed;
                return TimePickerKt.n(state5, menuItemsContent3, contentPadding3, i28, this.defaultsChanged, it22, intValue27);
            // Reached by every caseIndex outside 0 to 26, for example 27 or -1. It passes the
            // tertiary Function0, the secondary Function1, then the TransferListViewModel from
            // primaryArg.
            default:
                Composer composer = (Composer) obj;
                int changedInt = ((Integer) obj2).intValue();
                Function0 playPreview = (Function0) tertiaryArg;
                Function1 previewAudio = (Function1) secondaryArg;
                TransferListViewModel navigateUp7 = (TransferListViewModel) primaryArg;
                int i29 = this.changed;
                return TransferListScreenKt.renderTransferListScreen(playPreview, previewAudio, navigateUp7, i29, this.defaultsChanged, composer, changedInt);
        }
    }
}
