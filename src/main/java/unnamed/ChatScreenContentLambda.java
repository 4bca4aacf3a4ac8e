/*
 * Bundles the arguments of a chat attachment menu into one three-argument function object, so the
 * menu can be handed over as the content of an animated-visibility block. The constructor stores
 * two activity result launchers, a callback, a string and a mutable state. When the function is
 * invoked with the animation scope, the composer and an int, the integer kind decides whether the
 * group chat screen's or the private chat screen's renderAttachmentMenu receives them.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChatScreenContentLambda implements Function3 {
    /**
     * Chooses the target at construction: 0 routes to the group chat screen, and every other value
     * routes to the private chat screen.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ManagedActivityResultLauncher firstLauncher;
    public final /* synthetic */ ManagedActivityResultLauncher secondLauncher;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ String text;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ ChatScreenContentLambda(ManagedActivityResultLauncher managedActivityResultLauncher, ManagedActivityResultLauncher managedActivityResultLauncher2, Function1 function1, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.firstLauncher = managedActivityResultLauncher;
        this.secondLauncher = managedActivityResultLauncher2;
        this.callback = function1;
        this.text = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments are cast in a fixed order: scope, then composer, then a boxed
        // Integer. A different order, or a null third argument, fails at the cast or the unboxing
        // before the menu function is reached.
        switch (this.kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return GroupChatScreenKt.renderAttachmentMenu(this.firstLauncher, this.secondLauncher, this.callback, this.text, this.state, animatedVisibilityScope, composer, intValue);
            default:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return PrivateChatScreenKt.renderAttachmentMenu(this.firstLauncher, this.secondLauncher, this.callback, this.text, this.state, animatedVisibilityScope2, composer2, intValue2);
        }
    }
}
