/*
 * Captures two elevation values and a content lambda so Compose can later pass them to
 * FloatingActionButtonKt.b, along with a composer and change flags.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FabLayoutLambda implements Function2 {
   public final float elevation;
   public final float hoverElevation;
   public final Function2 content;

   public FabLayoutLambda(Function2 content, float elevation, float hoverElevation) {
      this.elevation = elevation;
      this.hoverElevation = hoverElevation;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument arrives boxed as Object, so anything other than an Integer throws
      // ClassCastException at this cast.
      return FloatingActionButtonKt.b(this.elevation, this.hoverElevation, this.content, (Composer)composer, (Integer)changed);
   }
}
