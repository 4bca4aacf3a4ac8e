/*
 * Binds a BasicTextContextMenuProvider, a content lambda and a flag int, and replays them as a
 * composable call. Provider helper b runs when classId is 0, and helper a runs for any other
 * value.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda2 implements Function2 {
   public final int classId;
   public final BasicTextContextMenuProvider provider;
   public final Function0 content;
   public final int flags;

   public ContextMenuLambda2(BasicTextContextMenuProvider provider, Function0 content, int flags, int classId) {
      this.classId = classId;
      this.provider = provider;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Both casts run before the switch, so a wrong composer type or a null mask fails whichever
      // branch would be taken.
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      Object result;
      switch(classId) {
         case 0:
            result = BasicTextContextMenuProvider.b(this.provider, this.content, this.flags, composer, changed);
            break;
         default:
            result = BasicTextContextMenuProvider.a(this.provider, this.content, this.flags, composer, changed);
      }

      return result;
   }
}
