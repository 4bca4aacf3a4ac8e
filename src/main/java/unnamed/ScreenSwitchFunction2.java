/*
 * A Compose lambda that captures a string, a modifier and two ints. When invoked with a Composer
 * and a changed-flags Integer, it renders them through one of five app composables chosen by the
 * selector: the chat list label, conversation row text, date header text, date header label, or
 * the verify screen's animated error message wrapper. Every target takes the same argument order,
 * so the branches differ only in the function called.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.ui.components.DateHeaderKt;
import cu.android.chatapp.ui.conversation.ConversationRowRenderersKt;
import cu.android.chatapp.ui.screens.auth.register.VerifyScreenKt;
import cu.android.chatapp.ui.screens.chat.list.ChatListScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenSwitchFunction2 implements Function2 {
  public final int selector;
  public final String text;
  public final Modifier modifier;
  /**
   * intArg1 and intArg2 are the third and fourth arguments of every target, placed ahead of the
   * composer and flags.
   */
  public final int intArg1;
  public final int intArg2;

  public ScreenSwitchFunction2(String text, Modifier modifier, int intArg1, int intArg2, int selector) {
    this.selector = selector;
    this.text = text;
    this.modifier = modifier;
    this.intArg1 = intArg1;
    this.intArg2 = intArg2;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (selector) {
      case 0: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return ChatListScreenKt.chatListLabel(text, modifier, intArg1, intArg2, composer, changed);
      }
      case 1: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return ConversationRowRenderersKt.conversationRowText(text, modifier, intArg1, intArg2, composer, changed);
      }
      case 2: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return DateHeaderKt.dateHeaderText(text, modifier, intArg1, intArg2, composer, changed);
      }
      case 3: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return DateHeaderKt.dateHeaderLabel(text, modifier, intArg1, intArg2, composer, changed);
      }
      // Any selector outside 0 to 3, including negatives, renders the animated error message
      // wrapper.
      default: {
        Composer composer = (Composer) first;
        final int changed = (Integer) second;
        return VerifyScreenKt.animatedErrorMessageWrapper(text, modifier, intArg1, intArg2, composer, changed);
      }
    }
  }
}
