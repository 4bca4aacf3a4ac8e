/*
 * Turns a join-request row and a two-argument callback into a no-argument action. Kind 0 calls
 * acceptRequest and any other kind calls declineRequest, both on the group join request bubble.
 */
package unnamed;

import cu.android.chatapp.ui.conversation.GroupJoinRequestBubbleKt;
import cu.android.chatapp.ui.conversation.GroupJoinRequestRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupJoinRequestBubbleFunction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ GroupJoinRequestRow row;

    /**
     * The callback and the row reach either helper in the same order, and the kind alone decides
     * which helper receives them.
     */
    public /* synthetic */ GroupJoinRequestBubbleFunction(Function2 function2, GroupJoinRequestRow groupJoinRequestRow, int i) {
        this.kind = i;
        this.callback = function2;
        this.row = groupJoinRequestRow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GroupJoinRequestBubbleKt.acceptRequest(this.callback, this.row);
            default:
                return GroupJoinRequestBubbleKt.declineRequest(this.callback, this.row);
        }
    }
}
