/*
 * Wraps one of two static calls on CancelWorkRunnable as a zero-argument Kotlin function, so a
 * work manager and a work name can be handed to code that only accepts Function0. The constructor
 * used fixes which call runs, and invoke returns that call's result.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import kotlin.jvm.functions.Function0;

public final class CancelWorkFunction0 implements Function0 {
   public final int selector;
   public final WorkManagerImpl manager;
   public final String workName;

   /**
    * Passing the manager first selects branch 0, so invoke calls CancelWorkRunnable.h.
    */
   public CancelWorkFunction0(WorkManagerImpl manager, String workName) {
      this.selector = 0;
      this.manager = manager;
      this.workName = workName;
   }

   /**
    * Only the parameter order tells this overload apart; it sets selector 1, so invoke takes the
    * default branch to CancelWorkRunnable.a.
    */
   public CancelWorkFunction0(String workName, WorkManagerImpl manager) {
      this.selector = 1;
      this.workName = workName;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      int selector = this.selector;
      WorkManagerImpl manager = this.manager;
      String workName = this.workName;
      switch (selector) {
         case 0:
            Object result = CancelWorkRunnable.h(manager, workName);
            return result;
         default:
            result = CancelWorkRunnable.a(manager, workName);
            return result;
      }
   }
}
