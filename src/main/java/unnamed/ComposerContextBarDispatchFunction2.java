/*
 * Captures a conversation composer state, a click callback, a content lambda, a modifier and two
 * ints, and replays them as a two-argument Compose function. On invoke the incoming Composer and
 * Integer are appended to the captured values. They are sent to renderContextBar when the selector
 * is 0 and to renderContextBarContent for any other selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cu.android.chatapp.domain.model.ConversationComposerState;
import cu.android.chatapp.ui.conversation.ComposerContextBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposerContextBarDispatchFunction2 implements Function2 {
   public final int selector;
   public final ConversationComposerState state;
   public final Function0 onClick;
   public final Function3 content;
   public final Modifier modifier;
   /**
    * changed and changed1 go through unchanged as separate int arguments, apart from the Integer
    * that invoke receives.
    */
   public final int changed;
   public final int changed1;

   public ComposerContextBarDispatchFunction2(
      ConversationComposerState state, Function0 onClick, Function3 content, Modifier modifier, int changed, int changed1, int selector
   ) {
      this.selector = selector;
      this.state = state;
      this.onClick = onClick;
      this.content = content;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      ConversationComposerState state = this.state;
      Function0 onClick = this.onClick;
      Function3 content = this.content;
      Modifier modifier = this.modifier;
      int changed = this.changed;
      int changed1 = this.changed1;
      // Both branches get identical arguments in the same order, so an unexpected selector still
      // renders, through renderContextBarContent.
      switch (selector) {
         case 0:
            firstArg = ComposerContextBarKt.renderContextBar(state, onClick, content, modifier, changed, changed1, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
         default:
            firstArg = ComposerContextBarKt.renderContextBarContent(state, onClick, content, modifier, changed, changed1, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
      }
   }
}
