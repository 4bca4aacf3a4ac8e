/*
 * Holds a content lambda, a menu state, an overflow state and a State, and replays them as a
 * two-argument composable call. The classId fixed at construction picks whether the AppBarColumnKt
 * helper or the AppBarRowKt helper receives them.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda4 implements Function2 {
   public final int classId;
   public final Function3 content;
   public final AppBarMenuState menuState;
   public final AppBarOverflowState overflowState;
   public final State state;

   public AppBarLambda4(Function3 content, AppBarMenuState menuState, AppBarOverflowState overflowState, State state, int classId) {
      this.classId = classId;
      this.content = content;
      this.menuState = menuState;
      this.overflowState = overflowState;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      // Only 0 selects the column helper. Every other classId, negative values included, falls to
      // the row helper.
      switch(classId) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // Unboxing throws a NullPointerException if the change mask arrives as null.
            int changed = (Integer)changedArg;
            result = AppBarColumnKt.f(this.content, this.menuState, this.overflowState, this.state, composer, changed);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = AppBarRowKt.b(this.content, this.menuState, this.overflowState, this.state, composer, changed);
         }
      }

      // The chosen helper's return value is passed back unchanged.
      return result;
   }
}
