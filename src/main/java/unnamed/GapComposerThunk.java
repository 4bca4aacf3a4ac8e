/*
 * Deferred call on a GapComposer. invoke returns GapComposer.b(composer) when kind is 0 and
 * GapComposer.d(composer) for any other kind; both values are fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class GapComposerThunk implements Function0 {
   public final int kind;
   public final GapComposer composer;

   public GapComposerThunk(GapComposer composer, int kind) {
      this.kind = kind;
      this.composer = composer;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return GapComposer.b(this.composer);
         default:
            return GapComposer.d(this.composer);
      }
   }
}
