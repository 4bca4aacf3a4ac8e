/*
 * Defers a call on a stored CarouselPageSize: invoking it passes that value to CarouselKt.n when
 * kind is 0, and to CarouselKt.p for any other kind.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;

import kotlin.jvm.functions.Function0;

public final class CarouselPageSizeLambda implements Function0 {
    public final int kind;
    public final CarouselPageSize pageSize;

    public CarouselPageSizeLambda(CarouselPageSize pageSize, int kind) {
        this.kind = kind;
        this.pageSize = pageSize;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CarouselKt.n(this.pageSize);
            default:
                return CarouselKt.p(this.pageSize);
        }
    }
}
