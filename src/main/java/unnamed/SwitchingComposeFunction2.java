/*
 * Holds a packed color, flags and one payload whose type depends on the constructor. A
 * FloatProducer gives variant 0, which composes through PullToRefreshKt.g, and a content lambda
 * gives variant 1, which composes through TextFieldImplKt.h. Since each constructor fixes the
 * variant, the cast in invoke always matches what was stored.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SwitchingComposeFunction2 implements Function2 {
   // Selects which composable invoke dispatches to.
   public final int variant;
   public final long color;
   /**
    * Holds the FloatProducer for variant 0 or the Function2 content for variant 1.
    */
   public final Object payload;
   public final int flags;

   public SwitchingComposeFunction2(long color, Function2 content, int flags) {
      this.variant = 1;
      this.color = color;
      this.payload = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.variant) {
         case 0: {
            FloatProducer progress = (FloatProducer)this.payload;
            int changedValue = (Integer)changed;
            return PullToRefreshKt.g(progress, this.color, this.flags, (Composer)composer, changedValue);
         }
         default: {
            Function2 content = (Function2)this.payload;
            int changedValue = (Integer)changed;
            return TextFieldImplKt.h(this.color, content, this.flags, (Composer)composer, changedValue);
         }
      }
   }

   public SwitchingComposeFunction2(FloatProducer progress, long color, int flags) {
      this.variant = 0;
      this.payload = progress;
      this.color = color;
      this.flags = flags;
   }
}
