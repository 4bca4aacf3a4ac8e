/*
 * Supplies a color-space transfer function as a DoubleFunction that applies one of two Rgb
 * functions to each input, using a stored gamma.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction2 implements DoubleFunction {

    // selects which Rgb function is applied
    public final int mode;
    public final double gamma;

    public RgbTransferFunction2(double gamma, int mode) {
        this.mode = mode;
        this.gamma = gamma;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double value) {
        switch (this.mode) {
            case 0:
                // Gamma goes first and the input value second; mode 0 picks Rgb.c, and any other
                // mode picks Rgb.i.
                return Rgb.c(this.gamma, value);
            default:
                return Rgb.i(this.gamma, value);
        }
    }
}
