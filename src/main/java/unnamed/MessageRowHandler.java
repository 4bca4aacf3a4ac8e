/*
 * Routes an action on one message row to the chat screen. invoke casts its argument to MessageRow
 * and passes it, with the stored view model and mutable state, to replyToMessage for mode 0,
 * copyMessage for mode 1 and editMessage for any other mode.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import kotlin.jvm.functions.Function1;

public final class MessageRowHandler implements Function1 {
    public final int mode;
    public final MutableState messageState;
    public final PrivateChatViewModel viewModel;

    public MessageRowHandler(PrivateChatViewModel viewModel, MutableState messageState, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object rowObj) {
        int mode = this.mode;
        MutableState mutableState = this.messageState;
        PrivateChatViewModel privateChatViewModel = this.viewModel;
        // Cast before the switch, so an argument of another type throws ClassCastException
        // whatever the mode.
        MessageRow msg = (MessageRow) rowObj;
        switch (mode) {
            case 0:
                return PrivateChatScreenKt.replyToMessage(privateChatViewModel, mutableState, msg);
            case 1:
                return PrivateChatScreenKt.copyMessage(privateChatViewModel, mutableState, msg);
            default:
                return PrivateChatScreenKt.editMessage(privateChatViewModel, mutableState, msg);
        }
    }
}
