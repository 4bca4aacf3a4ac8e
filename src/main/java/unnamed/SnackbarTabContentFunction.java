/*
 * Captures two content functions and an int flags value. It forwards them, together with the
 * Composer and int it is invoked with, to one of four library helpers: material SnackbarKt for
 * kinds 0 and 1, material TabKt for kind 2, or material3 TabKt for any other kind.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SnackbarTabContentFunction implements Function2 {
   public final Function2 contentFirst;
   public final Function2 contentSecond;
   public final int flags;
   public final int kind;

   public SnackbarTabContentFunction(final Function2 contentFirst, final Function2 contentSecond, final int flags, final int kind) {
      this.kind = kind;
      this.contentFirst = contentFirst;
      this.contentSecond = contentSecond;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // Kind 2 uses the imported androidx.compose.material TabKt, while the default branch names
      // material3 TabKt in full. The two classes share a simple name, so the import decides which
      // library each branch runs.
      switch (this.kind) {
         default: {
            return androidx.compose.material3.TabKt.c(this.contentFirst, this.contentSecond, this.flags, (Composer)o, (int)o2);
         }
         case 2: {
            return TabKt.e(this.contentFirst, this.contentSecond, this.flags, (Composer)o, (int)o2);
         }
         case 1: {
            return SnackbarKt.c(this.contentFirst, this.contentSecond, this.flags, (Composer)o, (int)o2);
         }
         case 0: {
            return SnackbarKt.l(this.contentFirst, this.contentSecond, this.flags, (Composer)o, (int)o2);
         }
      }
   }
}
