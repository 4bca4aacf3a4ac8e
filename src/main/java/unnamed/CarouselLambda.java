/*
 * Holds a density, a carousel width, a CarouselState and minimum and maximum sizes. On each
 * two-argument call it forwards them, with the two Float arguments, to one of two CarouselKt
 * functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class CarouselLambda implements Function2 {
    public final int kind;
    public final Density density;
    public final float carouselWidth;
    public final CarouselState state;
    public final float minSize;
    public final float maxSize;

    public CarouselLambda(final Density density, final float carouselWidth, final CarouselState state, final float minSize, final float maxSize, final int kind) {
        this.kind = kind;
        this.density = density;
        this.carouselWidth = carouselWidth;
        this.state = state;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 goes to CarouselKt.a; every other value, including negative ones, falls to the
        // default branch and CarouselKt.r.
        switch (this.kind) {
            default: {
                // Both arguments must be Float: a null throws NullPointerException when unboxed,
                // and any other type throws ClassCastException.
                return CarouselKt.r(this.density, this.carouselWidth, this.state, this.minSize, this.maxSize, ((Float)o).floatValue(), ((Float)o2).floatValue());
            }
            case 0: {
                return CarouselKt.a(this.density, this.carouselWidth, this.state, this.minSize, this.maxSize, ((Float)o).floatValue(), ((Float)o2).floatValue());
            }
        }
    }
}
