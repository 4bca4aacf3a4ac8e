/*
 * Adapts a four-argument Compose function. invoke unpacks an index, a FlowLineInfo, a Composer and
 * a changed Integer, then passes them with the captured function to ContextualFlowLayoutKt.c for
 * selector 0 or to ContextualFlowLayoutKt.b otherwise.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class FlowLayoutDispatchFunction4 implements Function4 {
   public final int selector;
   public final Function4 function;

   public FlowLayoutDispatchFunction4(Function4 function, int selector) {
      this.selector = selector;
      this.function = function;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
      // The Integer casts unbox into int, so a null first or fourth argument throws
      // NullPointerException before either delegate is called.
      int index = (Integer)firstArg;
      FlowLineInfo info = (FlowLineInfo)secondArg;
      Composer composer = (Composer)thirdArg;
      int selector = this.selector;
      Function4 function = this.function;
      int changed = (Integer)fourthArg;
      switch (selector) {
         case 0:
            thirdArg = ContextualFlowLayoutKt.c(function, index, info, composer, changed);
            return thirdArg;
         default:
            thirdArg = ContextualFlowLayoutKt.b(function, index, info, composer, changed);
            return thirdArg;
      }
   }
}
