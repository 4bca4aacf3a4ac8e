/*
 * Wraps a GroupChatListScreenState as a no-argument Function0. When invoked, it passes the state
 * to GroupChatListScreenKt.k for kind 0, or to GroupChatListScreenKt.l for any other kind, and
 * returns that result.
 */
package unnamed;

import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenKt;
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenState;

import kotlin.jvm.functions.Function0;

public final class GroupChatListLambda
implements Function0 {
    public final int kind;
    /**
     * Captured once at construction and handed to every invocation.
     */
    public final GroupChatListScreenState state;

    public GroupChatListLambda(GroupChatListScreenState groupChatListScreenState, int kind) {
        this.kind = kind;
        this.state = groupChatListScreenState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GroupChatListScreenState groupChatListScreenState = this.state;
        switch (kind) {
            case 0: {
                return GroupChatListScreenKt.k(groupChatListScreenState);
            }
        }
        return GroupChatListScreenKt.l(groupChatListScreenState);
    }
}
