/*
 * One-argument callback shared by the group chat, private chat, privacy and verify screens. It
 * holds two mutable states and passes them, together with the input, to the handler picked by
 * kind, then returns that handler's result. The input is cast per handler: to MessageRow for
 * message clicks and to String for privacy and verify events.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.conversation.MessageRow;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function1;

/* Single-argument screen callback; kind selects which screen handler receives the two states. */
public final class ScreenActionCallback implements Function1 {
    public final int kind;
    /**
     * stateOne and stateTwo reach every handler in this order, so swapping them at construction
     * swaps their roles in each handler.
     */
    public final MutableState stateOne;
    public final MutableState stateTwo;

    public ScreenActionCallback(MutableState stateOne, MutableState stateTwo, int kind) {
        this.kind = kind;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke(Object input) {
        // Kinds 0 to 7 map one to one, while 8 and any other value go to onVerifyCodeCompleted. A
        // kind paired with the wrong input type, such as kind 0 receiving a String, throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return GroupChatScreenKt.onGroupMessageClick(this.stateOne, this.stateTwo, (MessageRow) input);
            case 1:
                return GroupChatScreenKt.onGroupMessageLongClick(this.stateOne, this.stateTwo, (MessageRow) input);
            case 2:
                return PrivacyScreenKt.onPrivacyOptionSelected(this.stateOne, this.stateTwo, (String) input);
            case 3:
                return PrivacyScreenKt.onPrivacyOptionConfirmed(this.stateOne, this.stateTwo, (String) input);
            case 4:
                return PrivateChatScreenKt.onPrivateMessageClick(this.stateOne, this.stateTwo, (MessageRow) input);
            case 5:
                return PrivateChatScreenKt.onPrivateMessageLongClick(this.stateOne, this.stateTwo, (MessageRow) input);
            case 6:
                return VerifyScreenKt.onVerifyCodeChanged(this.stateOne, this.stateTwo, (String) input);
            case 7:
                return VerifyScreenKt.onVerifyCodeSubmitted(this.stateOne, this.stateTwo, (String) input);
            default:
                return VerifyScreenKt.onVerifyCodeCompleted(this.stateOne, this.stateTwo, (String) input);
        }
    }
}
