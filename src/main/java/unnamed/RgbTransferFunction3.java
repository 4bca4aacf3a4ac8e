/*
 * Adapts one of eight static Rgb.Companion functions to the Compose color space DoubleFunction
 * interface. Each of those functions takes transfer parameters and a double, and both the
 * parameters and the choice of function are fixed at construction.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class RgbTransferFunction3 implements DoubleFunction {

    public final TransferParameters transferParameters;

    /**
     * Picks the target: 0 a, 1 d, 2 b, 3 g, 4 f, 5 e, 6 h; every other value, negatives included,
     * uses c.
     */
    public final int kind;

    public RgbTransferFunction3(final TransferParameters transferParameters, final int kind) {
        this.kind = kind;
        this.transferParameters = transferParameters;
    }

    @Override
    public final double invoke(final double kind) {

        TransferParameters transferParameters;
        switch(this.kind){
            default:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.c(transferParameters, kind);
            }
            case 0:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.a(transferParameters, kind);
            }
            case 1:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.d(transferParameters, kind);
            }
            case 2:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.b(transferParameters, kind);
            }
            case 3:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.g(transferParameters, kind);
            }
            case 4:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.f(transferParameters, kind);
            }
            case 5:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.e(transferParameters, kind);
            }
            case 6:{
                transferParameters = this.transferParameters;
                return Rgb.Companion.h(transferParameters, kind);
            }
        }
    }
}
