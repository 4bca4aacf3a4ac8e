/*
 * Acts as a one-argument function that holds a MutableState and passes it, together with its cast
 * argument, to one of thirty handlers picked by selector. Selectors 0–28 have explicit cases, and
 * 29 or any other value goes to SearchContactsScreenKt.onQueryChange. The expected argument type
 * changes with the selector (LayoutCoordinates, String, List, Boolean, Dp, MessageRow, Set and
 * others), so the caller must pair each selector with the right type. Whatever the handler returns
 * is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Dp;

import cu.android.chatapp.ui.components.GlobalSearchOverlayKt;
import cu.android.chatapp.ui.components.OtpBoxesKt;
import cu.android.chatapp.ui.conversation.MarkdownBodyKt;
import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.navigation.AppNavHostKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.contact.search.SearchContactsScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.create.CreateGroupScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt;
import cu.android.chatapp.ui.screens.poll.PollDetailScreenKt;
import cu.android.chatapp.ui.screens.reminder.CreateReminderScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class LayoutResultSetter implements Function1 {
    public final int selector;
    /**
     * The same state object goes to the handler on every call, so repeated invocations all act on
     * one state holder.
     */
    public final MutableState state;

    /**
     * Takes the state first and the selector second. An instance stays bound to one state and one
     * handler for life.
     */
    public LayoutResultSetter(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        MutableState state = this.state;
        // Arguments are cast without a check, so a wrong type throws ClassCastException inside the
        // matching branch only.
        switch (selector) {
            case 0:
                return AndroidTextContextMenuToolbarProvider_androidKt.d(state, (LayoutCoordinates) obj);
            case 1:
                return AppNavHostKt.onRouteChange(state, (String) obj);
            case 2:
                return BasicTextContextMenuProviderKt.b(state, (LayoutCoordinates) obj);
            // The List is passed raw, so its element type is not checked here.
            case 3:
                return BasicTextKt.a(state, (List) obj);
            case 4:
                return BasicTextKt.n(state, (TextAnnotatedStringNode.TextSubstitutionValue) obj);
            case 5:
                return CreateGroupScreenKt.onGroupNameChange(state, (String) obj);
            case 6:
                return CreatePollScreenKt.onQuestionChange(state, (String) obj);
            case 7:
                return CreateReminderScreenKt.onTitleChange(state, (String) obj);
            case 8:
                return CreateReminderScreenKt.onNoteChange(state, (String) obj);
            case 9:
                return CreateReminderScreenKt.onDateTextChange(state, (String) obj);
            case 10:
                return DateInputKt.c(state, (SemanticsPropertyReceiver) obj);
            // Cases 11–15 all take a boxed Boolean. Unboxing, if any, happens inside the handler.
            case 11:
                return DefaultHorizontalFloatingToolbarOverride.d(state, (Boolean) obj);
            case 12:
                return DefaultHorizontalFloatingToolbarWithFabOverride.c(state, (Boolean) obj);
            case 13:
                return DefaultVerticalFloatingToolbarOverride.a(state, (Boolean) obj);
            case 14:
                return DefaultVerticalFloatingToolbarWithFabOverride.c(state, (Boolean) obj);
            case 15:
                return GlobalSearchOverlayKt.onExpandedChange(state, (Boolean) obj);
            // Cases 16 and 25 take a Dp and pass the same state to two different screen handlers.
            case 16:
                return GroupChatScreenKt.onHeightChange(state, (Dp) obj);
            // Cases 17 and 27 both take a MessageRow, one for the group screen and one for the
            // private screen.
            case 17:
                return GroupChatScreenKt.onReplyTo(state, (MessageRow) obj);
            case 18:
                return GroupInfoScreenKt.onNameChange(state, (String) obj);
            case 19:
                return GroupInfoScreenKt.onDescriptionChange(state, (String) obj);
            case 20:
                return MarkdownBodyKt.onTextLayout(state, (TextLayoutResult) obj);
            case 21:
                return MarkdownBodyKt.onLinkTextLayout(state, (TextLayoutResult) obj);
            case 22:
                return OtpBoxesKt.onFocusChanged(state, (FocusState) obj);
            case 23:
                return PlatformDefaultTextContextMenuProviders_androidKt.b(state, (LayoutCoordinates) obj);
            case 24:
                return PollDetailScreenKt.onOptionTextChange(state, (String) obj);
            case 25:
                return PrivateChatScreenKt.onHeightChange(state, (Dp) obj);
            // The Set is passed raw, and its elements are not checked here.
            case 26:
                return PrivateChatScreenKt.onSelectionChange(state, (Set) obj);
            case 27:
                return PrivateChatScreenKt.onReplyTo(state, (MessageRow) obj);
            case 28:
                return PrivateChatScreenKt.onAttachmentsPicked(state, (List) obj);
            // Reached by selector 29 and by any value outside 0–28.
            default:
                return SearchContactsScreenKt.onQueryChange(state, (String) obj);
        }
    }
}
