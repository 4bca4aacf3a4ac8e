/*
 * Zero-argument function that holds one single-argument callback and, when invoked, hands it to
 * one of thirty static helpers picked by kind. Kinds 0 to 10 go to date picker, dropdown menu and
 * floating toolbar helpers, and 11 to 26 go to group chat screen helpers. Kind 27 goes to the
 * in-chat search bar, while 28 and every other value go to the message input bar. The helper's
 * return value becomes the result of invoke.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.FloatingToolbarKt;

import cu.android.chatapp.ui.components.MessageInputBarKt;
import cu.android.chatapp.ui.components.bar.InChatSearchBarKt;
import cu.android.chatapp.ui.screens.group.chat.GroupChatScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda0 implements Function0 {
   public final int kind;
   /**
    * The same callback goes to whichever helper kind selects. This class never calls it directly,
    * so whether it runs, and with what argument, depends on that helper.
    */
   public final Function1 block;

   public IndexedLambda0(Function1 block, int kind) {
      this.kind = kind;
      this.block = block;
   }

   @Override
   public final Object invoke() {
      // Kind is fixed at construction. An unlisted value, including a negative one, does not fail;
      // it falls to MessageInputBarKt.runCallbackDefaultCase.
      switch (this.kind) {
         case 0:
            return DatePickerKt.w(this.block);
         case 1:
            return DatePickerKt.d(this.block);
         case 2:
            return ExposedDropdownMenuKt.c(this.block);
         case 3:
            return FloatingToolbarKt.C(this.block);
         case 4:
            return FloatingToolbarKt.y(this.block);
         case 5:
            return FloatingToolbarKt.a(this.block);
         case 6:
            return FloatingToolbarKt.x(this.block);
         case 7:
            return FloatingToolbarKt.o(this.block);
         case 8:
            return FloatingToolbarKt.I(this.block);
         case 9:
            return FloatingToolbarKt.b(this.block);
         case 10:
            return FloatingToolbarKt.h(this.block);
         // Cases 11 through 26 each map to the GroupChatScreenKt helper whose name carries the
         // same number.
         case 11:
            return GroupChatScreenKt.runCallbackCase11(this.block);
         case 12:
            return GroupChatScreenKt.runCallbackCase12(this.block);
         case 13:
            return GroupChatScreenKt.runCallbackCase13(this.block);
         case 14:
            return GroupChatScreenKt.runCallbackCase14(this.block);
         case 15:
            return GroupChatScreenKt.runCallbackCase15(this.block);
         case 16:
            return GroupChatScreenKt.runCallbackCase16(this.block);
         case 17:
            return GroupChatScreenKt.runCallbackCase17(this.block);
         case 18:
            return GroupChatScreenKt.runCallbackCase18(this.block);
         case 19:
            return GroupChatScreenKt.runCallbackCase19(this.block);
         case 20:
            return GroupChatScreenKt.runCallbackCase20(this.block);
         case 21:
            return GroupChatScreenKt.runCallbackCase21(this.block);
         case 22:
            return GroupChatScreenKt.runCallbackCase22(this.block);
         case 23:
            return GroupChatScreenKt.runCallbackCase23(this.block);
         case 24:
            return GroupChatScreenKt.runCallbackCase24(this.block);
         case 25:
            return GroupChatScreenKt.runCallbackCase25(this.block);
         case 26:
            return GroupChatScreenKt.runCallbackCase26(this.block);
         case 27:
            return InChatSearchBarKt.runCallbackCase27(this.block);
         case 28:
            return MessageInputBarKt.runCallbackCase28(this.block);
         // Reached for kind 29 and above as well as for negative kinds.
         default:
            return MessageInputBarKt.runCallbackDefaultCase(this.block);
      }
   }
}
