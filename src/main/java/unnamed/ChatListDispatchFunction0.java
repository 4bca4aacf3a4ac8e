/*
 * Packages a click callback, a chat model and a Compose MutableState into a no-argument function
 * whose invoke forwards all three to one of three ChatListScreenKt actions. The selector given at
 * construction decides which one: 0 is chatItemAction, 1 is chatMenuAction, and any other value
 * goes to chatDialogAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import cu.android.chatapp.ui.models.ChatUiModel;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatListDispatchFunction0 implements Function0 {
   public final int selector;
   public final Function1 onClick;
   public final ChatUiModel model;
   public final MutableState state;

   public ChatListDispatchFunction0(Function1 onClick, ChatUiModel model, MutableState state, int selector) {
      this.selector = selector;
      this.onClick = onClick;
      this.model = model;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      MutableState state = this.state;
      ChatUiModel model = this.model;
      Function1 onClick = this.onClick;
      // Any value other than 0 or 1, negatives included, lands in the default branch instead of
      // failing.
      switch (selector) {
         case 0:
            Object result = ChatListScreenKt.chatItemAction(onClick, model, state);
            return result;
         case 1:
            result = ChatListScreenKt.chatMenuAction(onClick, model, state);
            return result;
         default:
            result = ChatListScreenKt.chatDialogAction(onClick, model, state);
            return result;
      }
   }
}
