/*
 * Binds a reply-jump handler and, when invoked with three strings, passes the handler and strings
 * to the group or private chat jumpToReference function chosen by caseId, returning its result.
 */
package unnamed;

import cu.android.chatapp.ui.conversation.ReplyJumpHandler;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function3;

public final class JumpHandlerDispatcher implements Function3 {
    public final int caseId;
    public final ReplyJumpHandler handler;

    public JumpHandlerDispatcher(ReplyJumpHandler handler, int caseId) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int caseId = this.caseId;
        ReplyJumpHandler replyJumpHandler = this.handler;
        // All three casts run before the switch, so a non-String argument throws
        // ClassCastException in either case; null passes the cast and reaches the target.
        String first = (String) firstArg;
        String second = (String) secondArg;
        String third = (String) thirdArg;
        switch (caseId) {
            case 0:
                return GroupChatScreenKt.jumpToReference(replyJumpHandler, first, second, third);
            default:
                return PrivateChatScreenKt.jumpToReference(replyJumpHandler, first, second, third);
        }
    }
}
