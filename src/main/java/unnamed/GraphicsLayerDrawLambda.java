/*
 * Holds a graphics layer and, when invoked with a content draw scope, passes both to one of three
 * static draw helpers chosen by kind.
 */
package unnamed;

import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerDrawLambda implements Function1 {
   public final int kind;
   public final GraphicsLayer layer;

   public GraphicsLayerDrawLambda(GraphicsLayer layer, int kind) {
      this.kind = kind;
      this.layer = layer;
   }

   @Override
   public final Object invoke(Object contentDrawScope) {
      // Kind 0 goes to FabVisibleNode, 1 goes to IconKt, and any other value goes to
      // ToggleFloatingActionButtonDefaults. The argument must be a ContentDrawScope or the cast
      // throws.
      switch (this.kind) {
         case 0:
            return FabVisibleNode.c(this.layer, (ContentDrawScope)contentDrawScope);
         case 1:
            return IconKt.e(this.layer, (ContentDrawScope)contentDrawScope);
         default:
            return ToggleFloatingActionButtonDefaults.e(this.layer, (ContentDrawScope)contentDrawScope);
      }
   }
}
