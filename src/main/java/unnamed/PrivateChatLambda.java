/*
 * A recomposition callback that keeps a chat id, a callback, a view model and two flag ints. When
 * invoked with a Composer and a boxed int, it passes them all to the screen function for kind 0
 * and to the content function for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.chat.detail.PrivateChatViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrivateChatLambda implements Function2 {
    public final int kind;
    public final String chatId;
    public final Function1 callback;
    public final PrivateChatViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * The kind is the last of three ints, after changed and defaults, so reordering them swaps the
     * flags or the target.
     */
    public PrivateChatLambda(String str, Function1 function1, PrivateChatViewModel privateChatViewModel, int i, int i2, int i3) {
        this.kind = i3;
        this.chatId = str;
        this.callback = function1;
        this.viewModel = privateChatViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PrivateChatScreenKt.recomposePrivateChatScreen(this.chatId, this.callback, this.viewModel, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return PrivateChatScreenKt.recomposePrivateChatContent(this.chatId, this.callback, this.viewModel, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
