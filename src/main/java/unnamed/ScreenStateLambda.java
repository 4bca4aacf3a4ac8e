/*
 * Wraps one MutableState as a no-argument function. Each invoke passes that same state object to
 * the screen helper selected by index and returns the helper's result. Repeated calls on one
 * instance therefore act on the same state, while separate instances can share a state or hold
 * different ones. The helpers come from group info, top bar, message action, input bar,
 * permission, privacy, private chat, profile, registration, reminder bubble and tooltip code.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.bar.MainTopBarKt;
import cu.android.chatapp.ui.conversation.MessageContextActionButtonKt;
import cu.android.chatapp.ui.conversation.ReminderBubblesKt;
import cu.android.chatapp.ui.screens.auth.register.RegisterScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.info.GroupInfoScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;
import cu.android.chatapp.ui.screens.settings.profile.ProfileScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenStateLambda implements Function0 {

    /**
     * Chosen at construction. Values 0 to 28 have their own case, and any other value reaches the
     * tooltip call.
     */
    public final int index;
    public final MutableState state;

    /**
     * The index comes second in the constructor but is stored first. The state reference is kept
     * as given, so changes made through it are seen by every holder of the same object.
     */
    public ScreenStateLambda(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        MutableState mutableState = this.state;
        switch (i) {
            // Cases 0 to 8 all call group info screen helpers. Each receives this instance's
            // state, so the state must hold the kind of value that helper expects.
            case 0:
                return GroupInfoScreenKt.dismissInviteDialog(mutableState);
            case 1:
                return GroupInfoScreenKt.dismissLeaveDialog(mutableState);
            case 2:
                return GroupInfoScreenKt.hideLeaveConfirmation(mutableState);
            case 3:
                return GroupInfoScreenKt.hideSubjectDialog(mutableState);
            case 4:
                return GroupInfoScreenKt.closeSubjectDialog(mutableState);
            case 5:
                return GroupInfoScreenKt.dismissAddMemberDialog(mutableState);
            case 6:
                return GroupInfoScreenKt.showAddMemberDialog(mutableState);
            case 7:
                return GroupInfoScreenKt.showLeaveDialog(mutableState);
            case 8:
                return GroupInfoScreenKt.openMemberMenu(mutableState);
            case 9:
                // Cases 9 and 10 call two top bar helpers, and 11 and 12 call two message action
                // helpers. Each index is separate, so a caller that needs both calls of a pair
                // builds two instances, possibly around one state.
                return MainTopBarKt.showMenu(mutableState);
            case 10:
                return MainTopBarKt.hideMenu(mutableState);
            case 11:
                return MessageContextActionButtonKt.openMenu(mutableState);
            case 12:
                return MessageContextActionButtonKt.closeMenu(mutableState);
            case 13:
                return MessageInputBarKt.toggleFormatToolbar(mutableState);
            case 14:
                return PermissionManagerScreenKt.updatePermissionDialogState(mutableState);
            case 15:
                return PlatformDefaultTextContextMenuProviders_androidKt.c(mutableState);
            case 16:
                return PrivacyScreenKt.hideBlockDialog(mutableState);
            case 17:
                return PrivacyScreenKt.hideUnblockDialog(mutableState);
            case 18:
                return PrivacyScreenKt.showBlockDialog(mutableState);
            case 19:
                // Cases 19 to 22 call four private chat helpers, and their return values are
                // passed back unchanged.
                return PrivateChatScreenKt.resetSelectionSet(mutableState);
            case 20:
                return PrivateChatScreenKt.clearMessageSelection(mutableState);
            case 21:
                return PrivateChatScreenKt.clearRetractList(mutableState);
            case 22:
                return PrivateChatScreenKt.clearSelection(mutableState);
            case 23:
                return ProfileScreenKt.clearCropBitmap(mutableState);
            case 24:
                // Cases 24 to 26 call registration screen helpers, all working on the same state
                // of this instance.
                return RegisterScreenKt.showConfirmDialog(mutableState);
            case 25:
                return RegisterScreenKt.resetDialogFlag(mutableState);
            case 26:
                return RegisterScreenKt.dismissConfirmDialog(mutableState);
            case 27:
                return ReminderBubblesKt.updateBubbleState(mutableState);
            case 28:
                return ReminderBubblesKt.resetBubbleState(mutableState);
            default:
                // Reached by index 29 and by any value outside 0 to 28.
                return TooltipKt.h(mutableState);
        }
    }
}
