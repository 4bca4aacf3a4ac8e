/*
 * Holds the arguments of one of sixteen composable calls, app screens and rows plus several
 * Compose library functions, as a Function2 taking a Composer and an Integer. Five untyped slots,
 * first to fifth, carry what the chosen call needs, and changed and defaults pass through
 * untouched. Seven constructors fix the variant and type their parameters for one branch; four
 * generic ones take the variant as their last int and only decide which slot each argument lands
 * in. For every branch, some constructor writes the slots in exactly the order that branch reads
 * them, so the callee receives the arguments in the order that constructor was given them.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.mohamedrejeb.richeditor.model.RichTextState;

import cu.android.chatapp.data.remote.webrtc.AudioRoute;
import cu.android.chatapp.domain.model.CallHistory;
import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.conversation.CallBubblesKt;
import cu.android.chatapp.ui.conversation.CallRow;
import cu.android.chatapp.ui.conversation.ConversationPolicy;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt;
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileUiState;
import cu.android.chatapp.ui.screens.call.list.CallListScreenKt;
import cu.android.chatapp.ui.screens.call.voicecall.VoiceCallScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerScreenKt;
import cu.android.chatapp.ui.screens.forward.ForwardPickerViewModel;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoViewModel;
import cu.android.chatapp.ui.share.ShareTargetScreenKt;
import cu.android.chatapp.ui.share.ShareTargetViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchingComposable implements Function2 {
    // selects which composable invoke() restarts
    public final int variant;
    /**
     * Slot types depend on the branch. For example, fourth is a Modifier in most cases but a
     * Function2 in cases 8 and 14, a GroupInfoViewModel in case 9 and a MutableState in case 10.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * fifth mostly holds a callback or content lambda, but holds a view model in cases 8 and 14, a
     * MutableInteractionSource in case 7 and a MutableState in case 10.
     */
    public final Object fifth;
    /**
     * changed and defaults are only forwarded, always in that order and directly before the
     * Composer.
     */
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 11. The slots are written first to fifth in order, exactly the order case 11
     * passes them on.
     */
    public SwitchingComposable(MutableTransitionState mutableTransitionState, MutableState mutableState2, ScrollState scrollState, Modifier modifier, Function3 function3, int i, int i2) {
        this.variant = 11;
        this.first = mutableTransitionState;
        this.second = mutableState2;
        this.third = scrollState;
        this.fourth = modifier;
        this.fifth = function3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form. The third argument goes to fourth and the fourth to third. Cases 0, 6 and 10
     * read first, second, fourth, third, fifth, so through this constructor they forward obj to
     * obj5 in the order given. For example, case 10's three trailing MutableState values arrive as
     * obj3, obj4, obj5.
     */
    public SwitchingComposable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.third = obj4;
        this.fifth = obj5;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form with the Function in fifth and the Modifier in fourth. Case 1 and the default
     * branch read first, second, fifth, third, fourth, which is this write order.
     */
    public SwitchingComposable(Object obj, Object obj2, Function function, Object obj3, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.fifth = function;
        this.third = obj3;
        this.fourth = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic form writing first, fifth, second, third, fourth, the order cases 4 and 12 read.
     * fifth is typed Function1 here, matching both of those casts.
     */
    public SwitchingComposable(Object obj, Function1 function1, Object obj2, Object obj3, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.fifth = function1;
        this.second = obj2;
        this.third = obj3;
        this.fourth = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // Unboxing a null second argument throws NullPointerException before the switch.
        int intValue = ((Integer) num).intValue();
        switch (this.variant) {
            case 0:
                CallRow callRow = (CallRow) this.first;
                ConversationPolicy conversationPolicy = (ConversationPolicy) this.second;
                // Reads fourth before third, so the Modifier is forwarded ahead of the String.
                return CallBubblesKt.recomposeCallBubble(callRow, conversationPolicy, (Modifier) this.fourth, (String) this.third, (Function1) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 1:
                CallHistory callHistory = (CallHistory) this.first;
                Function0 function0 = (Function0) this.second;
                return CallListScreenKt.recomposeCallHistoryItem(callHistory, function0, (Function0) this.fifth, (String) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) composer, intValue);
            case 2:
                Function3 function3 = (Function3) this.fifth;
                // The Modifier is forwarded first, followed by first to third and then the
                // Function3 content.
                return CardKt.g((Modifier) this.fourth, (Shape) this.first, (CardColors) this.second, (CardElevation) this.third, function3, this.changed, this.defaults, (Composer) composer, intValue);
            case 3:
                return ChatListScreenKt.recomposeChatListScreen((Modifier) this.fourth, (Function1) this.fifth, (Function0) this.first, (Function0) this.second, (Function0) this.third, this.changed, this.defaults, (Composer) composer, intValue);
            case 4:
                return CompleteProfileScreenKt.recomposeCompleteProfileScreen((CompleteProfileUiState) this.first, (Function1) this.fifth, (Function1) this.second, (Function0) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) composer, intValue);
            case 5:
                Function0 function02 = (Function0) this.third;
                Function2 function2 = (Function2) this.first;
                // The Function2 from first is forwarded second, and the Function1 from fifth
                // fourth.
                return ContactListScreenKt.recomposeContactListScreen((Modifier) this.fourth, function2, (Function0) this.second, (Function1) this.fifth, function02, this.changed, this.defaults, (Composer) composer, intValue);
            case 6:
                return ContextMenuUiKt.g((PopupPositionProvider) this.first, (Function0) this.second, (Modifier) this.fourth, (ContextMenuColors) this.third, (Function1) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 7:
                return DragHandleKt.g((Modifier) this.fourth, (DragHandleSizes) this.first, (DragHandleColors) this.second, (DragHandleShapes) this.third, (MutableInteractionSource) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 8:
                return ForwardPickerScreenKt.recomposeForwardPickerScreen((String) this.third, (List) this.first, (Function0) this.second, (Function2) this.fourth, (ForwardPickerViewModel) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 9:
                return GroupInfoScreenKt.recomposeGroupInfoScreen((String) this.third, (Function0) this.first, (Function0) this.second, (Function1) this.fifth, (GroupInfoViewModel) this.fourth, this.changed, this.defaults, (Composer) composer, intValue);
            case 10:
                // Passes the InteractionSource first, then four MutableState values taken from
                // second, fourth, third and fifth.
                return ListItemKt.d((InteractionSource) this.first, (MutableState) this.second, (MutableState) this.fourth, (MutableState) this.third, (MutableState) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 11:
                // Calls the material MenuKt imported above, not the material3 one used elsewhere
                // in this file.
                return MenuKt.d((MutableTransitionState) this.first, (MutableState) this.second, (ScrollState) this.third, (Modifier) this.fourth, (Function3) this.fifth, this.changed, this.defaults, (Composer) composer, intValue);
            case 12:
                State state = (State) this.first;
                Function1 function1 = (Function1) this.fifth;
                return MessageInputBarKt.recomposeMessageInputBar(state, function1, (RichTextState) this.second, (String) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) composer, intValue);
            case 13:
                NavHostController navHostController = (NavHostController) this.first;
                String str = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                String str2 = (String) this.second;
                Function1 function12 = (Function1) this.fifth;
                // Both Strings are forwarded: third goes second and second goes fourth, restoring
                // the order constructor 373 received them in.
                return NavHostKt.m(navHostController, str, modifier, str2, function12, this.changed, this.defaults, (Composer) composer, intValue);
            case 14:
                ShareTargetViewModel shareTargetViewModel = (ShareTargetViewModel) this.fifth;
                Function0 function03 = (Function0) this.second;
                return ShareTargetScreenKt.recomposeShareTargetScreen((List) this.first, (String) this.third, function03, (Function2) this.fourth, shareTargetViewModel, this.changed, this.defaults, (Composer) composer, intValue);
            // Reached by 15 and any value outside 0 to 14. No fixed-variant constructor sets such
            // a value, so only a generic constructor can route here.
            default:
                AudioRoute audioRoute = (AudioRoute) this.second;
                Function1 function13 = (Function1) this.fifth;
                return VoiceCallScreenKt.recomposeVoiceCallAudioRoutes((Set) this.first, audioRoute, function13, (Function0) this.third, (Modifier) this.fourth, this.changed, this.defaults, (Composer) composer, intValue);
        }
    }

    /**
     * Generic form with the Modifier first, stored in fourth. Cases 2 and 7 read fourth, first,
     * second, third, fifth, which is this write order.
     */
    public SwitchingComposable(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.variant = i3;
        this.fourth = modifier;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fifth = obj4;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 3. The three Function0 values fill first to third, and case 3 reads fourth,
     * fifth, first, second, third to match.
     */
    public SwitchingComposable(Modifier modifier, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.variant = 3;
        this.fourth = modifier;
        this.fifth = function1;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 5. The Function2 sits in first and the Function1 in fifth, which case 5
     * forwards in positions two and four.
     */
    public SwitchingComposable(Modifier modifier, Function2 function2, Function0 function0, Function1 function1, Function0 function02, int i, int i2) {
        this.variant = 5;
        this.fourth = modifier;
        this.first = function2;
        this.second = function0;
        this.fifth = function1;
        this.third = function02;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 13. str lands in third and str2 in second, so case 13 still forwards them
     * second and fourth, as given.
     */
    public SwitchingComposable(NavHostController navHostController, String str, Modifier modifier, String str2, Function1 function1, int i, int i2) {
        this.variant = 13;
        this.first = navHostController;
        this.third = str;
        this.fourth = modifier;
        this.second = str2;
        this.fifth = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 8. The String goes to third because case 8 reads third before first.
     */
    public SwitchingComposable(String str, List list, Function0 function0, Function2 function2, ForwardPickerViewModel forwardPickerViewModel, int i, int i2) {
        this.variant = 8;
        this.third = str;
        this.first = list;
        this.second = function0;
        this.fourth = function2;
        this.fifth = forwardPickerViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 9. The view model lands in fourth, the slot case 9 reads last.
     */
    public SwitchingComposable(String str, Function0 function0, Function0 function02, Function1 function1, GroupInfoViewModel groupInfoViewModel, int i, int i2) {
        this.variant = 9;
        this.third = str;
        this.first = function0;
        this.second = function02;
        this.fifth = function1;
        this.fourth = groupInfoViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 14. The list goes to first and the String to third, which case 14 reads in
     * that order.
     */
    public SwitchingComposable(List list, String str, Function0 function0, Function2 function2, ShareTargetViewModel shareTargetViewModel, int i, int i2) {
        this.variant = 14;
        this.first = list;
        this.third = str;
        this.second = function0;
        this.fourth = function2;
        this.fifth = shareTargetViewModel;
        this.changed = i;
        this.defaults = i2;
    }
}
