/*
 * Wraps a GroupChatViewModel as a one-argument text callback. invoke casts its argument to String
 * and passes the view model and that text to GroupChatScreenKt, calling onTextChanged for kind 0
 * and onTextSubmitted for any other kind.
 */
package unnamed;

import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel;

import kotlin.jvm.functions.Function1;

/** Shared lambda class; {@code kind} selects which call {@link #invoke} makes. */
public final class GroupChatStringLambda implements Function1 {
    public final int kind;
    public final GroupChatViewModel viewModel;

    public GroupChatStringLambda(GroupChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        String text = (String) p1;
        switch (kind) {
            case 0: return GroupChatScreenKt.onTextChanged(viewModel, text);
            default: return GroupChatScreenKt.onTextSubmitted(viewModel, text);
        }
    }
}
