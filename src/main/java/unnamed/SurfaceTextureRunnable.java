/*
 * Wraps a WebRTC SurfaceTextureHelper and one of four static SurfaceTextureHelper methods as a
 * Runnable, so the chosen call can be handed to anything that accepts a Runnable.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureRunnable implements Runnable {
   public final SurfaceTextureHelper helper;
   public final int kind;

   public SurfaceTextureRunnable(final SurfaceTextureHelper helper, final int kind) {
      this.kind = kind;
      this.helper = helper;
   }

   @Override
   public final void run() {
      // Kinds 0, 1 and 2 run c, b and a on the held helper. Any other kind runs g. No branch
      // returns a value.
      switch (this.kind) {
         default: {
            SurfaceTextureHelper.g(this.helper);
            return;
         }
         case 0: {
            SurfaceTextureHelper.c(this.helper);
            return;
         }
         case 1: {
            SurfaceTextureHelper.b(this.helper);
            return;
         }
         case 2: {
            SurfaceTextureHelper.a(this.helper);
            return;
         }
      }
   }
}
