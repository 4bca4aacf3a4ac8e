/*
 * Implements Arrangement's spacing alignment callback by routing a size and a layout direction,
 * together with the stored horizontal alignment, to a helper. classId 0 and 1 use Arrangement.b
 * and Arrangement.c. classId 2 uses Arrangement.Absolute.a, and any other value uses
 * Arrangement.Absolute.c.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class SpacingAlignment implements Arrangement.SpacingAlignmentCalculator {
   public final int classId;
   public final Alignment.Horizontal horizontal;

   public SpacingAlignment(Alignment.Horizontal horizontal, int classId) {
      this.classId = classId;
      this.horizontal = horizontal;
   }

   @Override
   public final int align(int size, LayoutDirection direction) {
      int result;
      switch(classId) {
         case 0:
            result = Arrangement.b(this.horizontal, size, direction);
            break;
         case 1:
            result = Arrangement.c(this.horizontal, size, direction);
            break;
         case 2:
            result = Arrangement.Absolute.a(this.horizontal, size, direction);
            break;
         default:
            result = Arrangement.Absolute.c(this.horizontal, size, direction);
      }

      return result;
   }
}
