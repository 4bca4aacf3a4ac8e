/*
 * Adapts an Rgb color space into a DoubleFunction: invoke passes the stored Rgb and the input to
 * Rgb.a when variant is 0 and to Rgb.d for any other variant, then returns that result.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction implements DoubleFunction {
   // Selects which Rgb transfer helper invoke applies.
   public final int variant;
   public final Rgb rgb;

   public RgbTransferFunction(Rgb rgb, int variant) {
      this.variant = variant;
      this.rgb = rgb;
   }

   @Override
   public final double invoke(double x) {
      int variant = this.variant;
      Rgb rgb = this.rgb;
      if (variant != 0) {
         x = Rgb.d(rgb, x);
      } else {
         x = Rgb.a(rgb, x);
      }

      return x;
   }
}
