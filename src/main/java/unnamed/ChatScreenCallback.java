/*
 * A no-argument callback that, when invoked, passes two captured MutableState holders and a
 * Function1 to a screen-level handler and returns that handler's result. kind routes the call: 0
 * goes to the group chat send handler, 1 to the privacy settings handler, and any other value to
 * the private chat send handler. Each handler receives the same three values in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.settings.menu.options.privacy.PrivacyScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatScreenCallback implements Function0 {
    public final int kind;

    public final Function1 onSend;

    public final MutableState textState;

    public final MutableState mentionQueryState;

    /**
     * The three-argument constructor always yields kind 1, which is the privacy screen handler.
     * The four-argument constructor takes kind from the caller.
     */
    public ChatScreenCallback(MutableState textState, Function1 onSend, MutableState mentionQueryState) {
        this.kind = 1;
        this.onSend = onSend;
        this.textState = textState;
        this.mentionQueryState = mentionQueryState;
    }

    public ChatScreenCallback(MutableState textState, Function1 onSend, MutableState mentionQueryState, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.onSend = onSend;
        this.mentionQueryState = mentionQueryState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GroupChatScreenKt.onSendClicked(this.textState, this.onSend, this.mentionQueryState);
            case 1:
                return PrivacyScreenKt.onSettingClicked(this.textState, this.onSend, this.mentionQueryState);
            default:
                return PrivateChatScreenKt.onSendClicked(this.textState, this.onSend, this.mentionQueryState);
        }
    }
}
