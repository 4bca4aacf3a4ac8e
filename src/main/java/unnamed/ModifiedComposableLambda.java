/*
 * Stores a Modifier, a flag and two ints so a chat list item or a conversation row can be composed
 * again with a new Composer. kind is not a constructor argument. The (Modifier, boolean) overload
 * sets it to 0, which routes to ChatListScreenKt.recomposeItem. The (boolean, Modifier) overload
 * sets it to 1, which routes to ConversationRowRenderersKt.recomposeRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.jvm.functions.Function2;

// The constructor's parameter order decides which composable is restarted.
public final class ModifiedComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int changedFlags;
    public final boolean flag;
    public final Modifier modifier;

    public ModifiedComposableLambda(Modifier modifier, boolean flag, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ModifiedComposableLambda(boolean flag, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass modifier before flag whichever constructor stored them, and both
        // unbox obj2, so a null or non-Integer second argument throws.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ChatListScreenKt.recomposeItem(this.modifier, this.flag, this.changed, this.changedFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ConversationRowRenderersKt.recomposeRow(this.modifier, this.flag, this.changed, this.changedFlags, composer2, intValue2);
        }
    }
}
