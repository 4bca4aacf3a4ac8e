/*
 * Captures a shape, padding, layout direction and content function and replays them to a
 * SplitButtonDefaults composable when Compose invokes it with a Composer and change flags. Kind 0
 * calls f; any other kind calls a, with the same arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonContentLambda implements Function2 {
   public final int kind;
   public final Shape shape;
   public final PaddingValues padding;
   public final LayoutDirection layoutDirection;
   public final Function3 content;

   public SplitButtonContentLambda(Shape shape, PaddingValues padding, LayoutDirection layoutDirection, Function3 content, int kind) {
      this.kind = kind;
      this.shape = shape;
      this.padding = padding;
      this.layoutDirection = layoutDirection;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            // The change mask arrives boxed and is unboxed here; a null value throws
            // NullPointerException.
            int changed = (Integer)changedArg;
            return SplitButtonDefaults.f(this.shape, this.padding, this.layoutDirection, this.content, composer, changed);
         default:
            // Reuses the variables declared in case 0, since both cases share one switch scope.
            composer = (Composer)composerArg;
            changed = (Integer)changedArg;
            return SplitButtonDefaults.a(this.shape, this.padding, this.layoutDirection, this.content, composer, changed);
      }
   }
}
