/*
 * No-argument function that hands a callback, a read-only state and a mutable state to a
 * forwardSelectedMessages helper. Kind 0 uses the group chat screen's helper and any other kind
 * uses the private chat screen's.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import cu.android.chatapp.ui.screens.chat.detail.PrivateChatScreenKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function0 {
   public final int kind;
   public final Function1 block;
   public final State state;
   /**
    * Passed along as is; any write to it happens inside the chosen helper, not in this class.
    */
   public final MutableState mutableState;

   public StateLambda(Function1 block, State state, MutableState mutableState, int kind) {
      this.kind = kind;
      this.block = block;
      this.state = state;
      this.mutableState = mutableState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return GroupChatScreenKt.forwardSelectedMessages(this.block, this.state, this.mutableState);
         default:
            return PrivateChatScreenKt.forwardSelectedMessages(this.block, this.state, this.mutableState);
      }
   }
}
