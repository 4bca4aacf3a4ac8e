/*
 * Defers a chat-screen action as a no-argument Kotlin function. It captures a Function1 callback,
 * a String and a MutableState and, on invoke, passes them in that order to a group chat handler or
 * to the private chat reminder function.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StatefulActionSwitch implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final MutableState state;
    public final String text;

    /**
     * The String is the second parameter and the MutableState the third, the same order the
     * targets receive them in.
     */
    public StatefulActionSwitch(Function1 function1, String str, MutableState mutableState, int i) {
        this.selector = i;
        this.callback = function1;
        this.text = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 and 1 go to the two group chat handlers; 2 and every other value create a reminder on
        // the private chat screen.
        switch (this.selector) {
            case 0:
                return GroupChatScreenKt.handleTextAction(this.callback, this.text, this.state);
            case 1:
                return GroupChatScreenKt.handleSecondaryTextAction(this.callback, this.text, this.state);
            default:
                return PrivateChatScreenKt.createReminder(this.callback, this.text, this.state);
        }
    }
}
