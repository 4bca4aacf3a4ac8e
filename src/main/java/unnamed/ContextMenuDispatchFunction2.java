/*
 * Holds a text field selection state, a boolean, a content lambda and an int, and forwards them
 * together with the Composer and Integer that invoke receives. Selector 0 calls
 * CommonContextMenuAreaKt.d and every other value calls ContextMenu_androidKt.a. The two call
 * sites therefore share one class and differ only in the selector given at construction.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuDispatchFunction2 implements Function2 {
   public final int selector;
   public final TextFieldSelectionState state;
   public final boolean flag;
   public final Function2 content;
   public final int changed;

   public ContextMenuDispatchFunction2(
      TextFieldSelectionState state, boolean flag, Function2 content, int changed, int selector
   ) {
      this.selector = selector;
      this.state = state;
      this.flag = flag;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg) {
      int selector = this.selector;
      TextFieldSelectionState state = this.state;
      boolean flag = this.flag;
      Function2 content = this.content;
      int changed = this.changed;
      // Both targets receive the same six arguments in the same order; only the class called
      // differs.
      switch (selector) {
         case 0:
            firstArg = CommonContextMenuAreaKt.d(state, flag, content, changed, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
         default:
            firstArg = ContextMenu_androidKt.a(state, flag, content, changed, (Composer)firstArg, (Integer)secondArg);
            return firstArg;
      }
   }
}
