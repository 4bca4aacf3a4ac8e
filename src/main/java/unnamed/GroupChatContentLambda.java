/*
 * Captures a text, a Function1 callback, a GroupChatViewModel and two flag ints. On invoke it
 * forwards them, with the Composer and Integer it receives, to GroupChatScreenKt.r0 for kind 0 or
 * to GroupChatScreenKt.c0 for any other kind. Everything except the two invoke arguments is fixed
 * at construction, so every invoke reuses the same captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupChatContentLambda implements Function2 {
    // Selects which composable runs on invoke.
    public final int kind;
    public final int changedFlags;
    public final int defaultFlags;
    public final String text;
    public final Function1 callback;
    public final GroupChatViewModel viewModel;

    public GroupChatContentLambda(String text, Function1 callback, GroupChatViewModel groupChatViewModel, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
        this.viewModel = groupChatViewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        String text = this.text;
        Function1 callback = this.callback;
        GroupChatViewModel groupChatViewModel = this.viewModel;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        switch (kind) {
            case 0:
                // The two flag ints are passed unchanged, in the order they were captured, ahead
                // of the Composer and the unboxed Integer.
                return GroupChatScreenKt.r0(text, callback, groupChatViewModel, changedFlags, defaultFlags, (Composer) first, ((Integer) second).intValue());
            default:
                return GroupChatScreenKt.c0(text, callback, groupChatViewModel, changedFlags, defaultFlags, (Composer) first, ((Integer) second).intValue());
        }
    }
}
