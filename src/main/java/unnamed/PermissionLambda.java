/*
 * Stores a list, two callbacks and a flag int, and replays them as a composable call into
 * SmartPermissionFlowKt. classId 0 goes to the rationale dialog helper and any other value to the
 * blocked dialog helper, both with identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import cu.android.chatapp.ui.components.permissions.SmartPermissionFlowKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionLambda implements Function2 {
   public final int classId;
   public final List items;
   public final Function0 onFirst;
   public final Function0 onSecond;
   /**
    * Passed as is to either dialog helper. It is separate from the change mask that arrives with
    * each invocation.
    */
   public final int flags;

   public PermissionLambda(List items, Function0 onFirst, Function0 onSecond, int flags, int classId) {
      this.classId = classId;
      this.items = items;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      switch(classId) {
         case 0: {
            Composer composer = (Composer)composerArg;
            // A null boxed mask fails on unboxing before either dialog helper runs.
            int changed = (Integer)changedArg;
            result = SmartPermissionFlowKt.showRationaleDialog(this.items, this.onFirst, this.onSecond, this.flags, composer, changed);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            result = SmartPermissionFlowKt.showPermissionBlockedDialog(this.items, this.onFirst, this.onSecond, this.flags, composer, changed);
         }
      }

      return result;
   }
}
