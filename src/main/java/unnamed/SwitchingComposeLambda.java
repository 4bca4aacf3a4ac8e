/*
 * Captures three objects and a variant number, and when invoked with two arguments forwards them
 * to one of 29 call sites chosen by variant. Most variants treat the arguments as a Composer and a
 * boxed int. Variant 3 expects a SubcomposeMeasureScope and Constraints, and variants 17 and 18
 * expect a Density and Constraints. Three constructors fill the same first, second and third
 * fields in different parameter orders, so the constructor a caller picks decides where each value
 * lands. Invoke then casts each field to the type its branch needs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;

import cu.android.chatapp.ui.components.GlobalSearchController;
import cu.android.chatapp.ui.components.avatar.AvatarCropDialogKt;
import cu.android.chatapp.ui.components.bar.SearchTopBarKt;
import cu.android.chatapp.ui.conversation.ConversationTimelineKt;
import cu.android.chatapp.ui.conversation.JumpToReplyState;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerScreenKt;
import cu.android.chatapp.ui.screens.call.picker.NewCallPickerViewModel;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListViewModel;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailScreenKt;
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoUiState;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenState;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SwitchingComposeLambda implements Function2 {
    /**
     * 0 to 27 each pick a branch; every other value, not only 28, reaches the SearchTopBarKt
     * default.
     */
    public final int variant;
    /**
     * Stored as Object; the cast in the selected branch fixes its type, so a wrong type only shows
     * up as ClassCastException during invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always sets variant 3, the BackdropScaffoldKt branch; its parameters come in the order
     * second, first, third, the same order that branch passes them to its helper.
     */
    public SwitchingComposeLambda(Function2 second, Function1 first, Function4 third) {
        this.variant = 3;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Java selects this overload whenever the third argument's static type is Function2. It stores
     * that argument in second and the second argument in third. Variants 1, 19 and 20 read second
     * as a Function2 and pass third before it, which fits this layout.
     */
    public SwitchingComposeLambda(Object first, Object third, Function2 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: values land in first, second and third in the order given. A call whose third
     * argument is statically a Function2 resolves to the previous constructor instead, which swaps
     * second and third.
     */
    public SwitchingComposeLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Standard shape: the first argument is cast to Composer and the second unboxed
                // from Integer, so a null or non-Integer second argument throws.
                return AlertDialogKt.d((ColumnScope) this.first, (Function2) this.second, (Function2) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // Third is passed before second here, matching how the Function2-typed constructor
                // stores them.
                return AndroidTextContextMenuToolbarProvider_androidKt.e((Modifier) this.first, (MutableState) this.third, (Function2) this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AvatarCropDialogKt.c((ImageBitmap) this.first, (Function0) this.second, (Function1) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Measure-style call: neither argument is a Composer or an Integer, and the helper
                // receives second, first, third in the order of the variant-3 constructor.
                return BackdropScaffoldKt.f((Function2) this.second, (Function1) this.first, (Function4) this.third, (SubcomposeMeasureScope) obj, (Constraints) obj2);
            case 4:
                return ButtonKt.c((State) this.first, (PaddingValues) this.second, (Function3) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ChatListScreenKt.i((GlobalSearchController) this.first, (ChatListViewModel) this.second, (Function0) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ContactDetailScreenKt.n((State) this.first, (Function0) this.second, (ContactDetailViewModel) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ContextMenuUiKt.a((Modifier) this.first, (ContextMenuColors) this.second, (Function1) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ConversationTimelineKt.o((JumpToReplyState) this.first, (Function0) this.second, (MutableState) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Variants 9 and 10 both target CreateReminderScreenKt with two MutableState
                // values; they differ in whether first is a DatePickerState or a TimePickerState.
                return CreateReminderScreenKt.x((DatePickerState) this.first, (MutableState) this.second, (MutableState) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return CreateReminderScreenKt.d((TimePickerState) this.first, (MutableState) this.second, (MutableState) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Variants 11 and 12 share the formatter in second and the colors in third; only
                // the state type in first differs.
                return DatePickerKt.t((DatePickerState) this.first, (DatePickerFormatter) this.second, (DatePickerColors) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return DateRangePickerKt.l((DateRangePickerState) this.first, (DatePickerFormatter) this.second, (DatePickerColors) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return GroupChatListScreenKt.j((GlobalSearchController) this.first, (GroupChatListScreenState) this.second, (Function0) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return GroupChatScreenKt.u0((String) this.first, (Function1) this.second, (Function1) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return GroupChatScreenKt.l0((GroupChatViewModel) this.first, (State) this.second, (State) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return GroupInfoScreenKt.z((GroupInfoUiState.Success) this.first, (MutableState) this.second, (MutableState) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                // Variants 17 and 18 take a Density and Constraints instead of a Composer and int.
                // They differ only in whether third is a horizontal or a vertical Arrangement.
                return LazyStaggeredGridDslKt.d((PaddingValues) this.first, (StaggeredGridCells) this.second, (Arrangement.Horizontal) this.third, (Density) obj, (Constraints) obj2);
            case 18:
                return LazyStaggeredGridDslKt.e((PaddingValues) this.first, (StaggeredGridCells) this.second, (Arrangement.Vertical) this.third, (Density) obj, (Constraints) obj2);
            case 19:
                // As in variants 1 and 20, third is handed over before the Function2 held in
                // second.
                return ListItemKt.d((TextStyle) this.first, (LineHeightStyle) this.third, (Function2) this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return MenuDefaults.b((PaddingValues) this.first, (Alignment) this.third, (Function2) this.second, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return MenuKt.y((Modifier) this.first, (PaddingValues) this.second, (Function3) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                // Variant 22 uses the imported material3 NavigationRailKt, and variant 23 the
                // material class of the same simple name by its full name.
                return NavigationRailKt.i((State) this.first, (NavigationRailItemColors) this.second, (Shape) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return androidx.compose.material.NavigationRailKt.a((WindowInsets) this.first, (Function3) this.second, (Function3) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return NewCallPickerScreenKt.f((NewCallPickerViewModel) this.first, (Function0) this.second, (State) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return PrivacyScreenKt.H((Function1) this.first, (MutableState) this.second, (MutableState) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                // Like variant 14, this branch has a String in first and a Function1 in second,
                // but third is a PrivateChatViewModel here and a Function1 there.
                return PrivateChatScreenKt.n0((String) this.first, (Function1) this.second, (PrivateChatViewModel) this.third, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return SearchBarKt.y((Animatable) this.first, (SearchBarColors) this.second, (Function3) this.third, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Default branch: first is a FocusRequester, second a String and third a
                // Function1.
                return SearchTopBarKt.b((FocusRequester) this.first, (String) this.second, (Function1) this.third, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
