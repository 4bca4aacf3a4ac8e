/*
 * No-argument action that passes two MutableStates to ChatListScreenKt.updateChatListStates,
 * ContactListScreenKt.hideMenuAndShowDeleteDialog or TooltipKt.n, as chosen by the case id.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt;

import kotlin.jvm.functions.Function0;

public final class StateBoundAction implements Function0 {
    public final MutableState stateOne;
    /**
     * Both states are passed in the order given to the constructor, so swapping them at a call
     * site changes which parameter each state fills.
     */
    public final MutableState stateTwo;
    public final int caseId;

    public StateBoundAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseId = i;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
    }

    @Override
    public final Object invoke() {
        // 1 goes to the contact list helper, and 2 or any other value reaches TooltipKt.n.
        switch (this.caseId) {
            case 0:
                return ChatListScreenKt.updateChatListStates(this.stateOne, this.stateTwo);
            case 1:
                return ContactListScreenKt.hideMenuAndShowDeleteDialog(this.stateOne, this.stateTwo);
            default:
                return TooltipKt.n(this.stateOne, this.stateTwo);
        }
    }
}
