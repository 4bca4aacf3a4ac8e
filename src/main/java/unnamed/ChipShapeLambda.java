/*
 * Wraps a graphics-layer callback that passes the captured amount and shape, together with the
 * GraphicsLayerScope it receives, to ChipKt, with kind 0 picking ChipKt.g and any other kind
 * ChipKt.B.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class ChipShapeLambda implements Function1 {
    public final int kind;
    public final float amount;
    public final Shape shape;

    public ChipShapeLambda(float amount, Shape shape, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return ChipKt.g(this.amount, this.shape, (GraphicsLayerScope) value);
            default:
                return ChipKt.B(this.amount, this.shape, (GraphicsLayerScope) value);
        }
    }
}
