/*
 * Adapts a stored three-argument content lambda to the four-argument Function4 shape. invoke
 * routes to one of six static helpers chosen by kind, and each helper receives the content plus
 * the four arguments. Kinds 0 to 3 expect an item scope, an Integer, a Composer and an Integer.
 * Kind 4 and any other value expect two Offset/Float pairs for TransformableStateKt.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyItemContentLambda implements Function4 {
   public final int kind;
   public final Function3 content;

   public LazyItemContentLambda(Function3 content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // The argument casts must match kind. Passing a LazyItemScope with kind 0, or item-scope
      // arguments with kind 5, throws ClassCastException before any helper runs.
      switch (this.kind) {
         case 0:
            return LazyGridIntervalContent.d(this.content, (LazyGridItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 1:
            return LazyListIntervalContent.f(this.content, (LazyItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 2:
            return LazyListScope.c(this.content, (LazyItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 3:
            return LazyStaggeredGridIntervalContent.d(this.content, (LazyStaggeredGridItemScope)first, (Integer)second, (Composer)third, (Integer)fourth);
         case 4:
            return TransformableStateKt.b(this.content, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
         default:
            return TransformableStateKt.a(this.content, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
      }
   }
}
