/*
 * Pairs a Function1 callback with one MessageRow so a row renderer or a context-menu action can
 * run later without arguments. invoke passes both to one of ten static methods, returning whatever
 * that method returns. Kinds 0 to 3 go to the four methods in ConversationRowRenderersKt, and
 * kinds 4 and up go to the six in MessageContextActionKt.
 */
package unnamed;

import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.conversation.MessageContextActionKt;
import cu.android.chatapp.ui.conversation.MessageRow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class backs several message row callbacks; kind selects which one runs.
public final class MessageRowSupplier implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * Final and set at construction, so each call acts on the row this supplier was built with,
     * never on a later one.
     */
    public final MessageRow row;

    public MessageRowSupplier(Function1 function1, MessageRow messageRow, int i) {
        this.kind = i;
        this.callback = function1;
        this.row = messageRow;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MessageRow messageRow = this.row;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return ConversationRowRenderersKt.invokeRowPrimary(function1, messageRow);
            case 1:
                return ConversationRowRenderersKt.invokeRowSecondary(function1, messageRow);
            case 2:
                return ConversationRowRenderersKt.invokeRowIfPresent(function1, messageRow);
            case 3:
                return ConversationRowRenderersKt.invokeRowDirect(function1, messageRow);
            case 4:
                return MessageContextActionKt.invokeReply(function1, messageRow);
            case 5:
                return MessageContextActionKt.invokeCopy(function1, messageRow);
            case 6:
                return MessageContextActionKt.invokeDelete(function1, messageRow);
            case 7:
                return MessageContextActionKt.invokeForward(function1, messageRow);
            case 8:
                return MessageContextActionKt.invokeSelect(function1, messageRow);
            // Kind 9 and any value outside 0 to 8 run invokeEdit.
            default:
                return MessageContextActionKt.invokeEdit(function1, messageRow);
        }
    }
}
