/*
 * Defers a ChipKt call that takes a size, a shape and a content lambda until a Composer is
 * available; the caller-supplied variant picks ChipKt.i for 0 and ChipKt.r for any other value,
 * and both receive the same three stored values.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class ChipFunction2 implements Function2 {
   // Selects which chip composable invoke dispatches to.
   public final int variant;
   public final float size;
   public final Shape shape;
   public final Function2 content;

   public ChipFunction2(float size, Shape shape, Function2 content, int variant) {
      this.variant = variant;
      this.size = size;
      this.shape = shape;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      Function2 content = this.content;
      Shape shape = this.shape;
      float size = this.size;
      Composer currentComposer = (Composer)composer;
      // The changed argument must be an Integer; it is unboxed here, before the dispatch, for both
      // branches.
      int changedValue = (Integer)changed;
      switch (variant) {
         case 0:
            return ChipKt.i(size, shape, content, currentComposer, changedValue);
         default:
            return ChipKt.r(size, shape, content, currentComposer, changedValue);
      }
   }
}
