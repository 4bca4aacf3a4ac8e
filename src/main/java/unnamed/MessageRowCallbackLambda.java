/*
 * Binds a clipboard callback and an expanded-text state to a one-argument function used for
 * message rows and clickable text. Depending on t, the incoming value is either a TextLayoutResult
 * for ClickableTextKt or a MessageRow for one of the group or private chat handlers. Both stored
 * values are forwarded with it.
 */
package unnamed;

import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function1;

public final class MessageRowCallbackLambda implements Function1 {
    public final Function1 $copyToClipboard;
    public final MutableState $expandedTextId;
    public final int t;

    /**
     * General constructor, with the selector as the last argument.
     */
    public MessageRowCallbackLambda(Function1 function1, MutableState mutableState, int i) {
        this.t = i;
        this.$copyToClipboard = function1;
        this.$expandedTextId = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.t) {
            case 0:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                // Argument order differs by branch: this helper takes the state first and the
                // callback second, while every chat handler below takes the callback first.
                return ClickableTextKt.c(this.$expandedTextId, this.$copyToClipboard, textLayoutResult);
            case 1:
                return GroupChatScreenKt.onMessageClick(this.$copyToClipboard, this.$expandedTextId, (MessageRow) obj);
            case 2:
                return GroupChatScreenKt.onMessageLongClick(this.$copyToClipboard, this.$expandedTextId, (MessageRow) obj);
            case 3:
                return GroupChatScreenKt.onMessageReply(this.$copyToClipboard, this.$expandedTextId, (MessageRow) obj);
            case 4:
                return GroupChatScreenKt.onMessageForward(this.$copyToClipboard, this.$expandedTextId, (MessageRow) obj);
            // Every t from 5 upward, and any negative value, forwards the row to the private chat
            // handler.
            default:
                return PrivateChatScreenKt.forwardMessage(this.$copyToClipboard, this.$expandedTextId, (MessageRow) obj);
        }
    }

    /**
     * Shortcut for case 0 that takes the state before the callback; instances built this way
     * always route a TextLayoutResult to ClickableTextKt.c.
     */
    public MessageRowCallbackLambda(MutableState mutableState, Function1 function1) {
        this.t = 0;
        this.$expandedTextId = mutableState;
        this.$copyToClipboard = function1;
    }
}
