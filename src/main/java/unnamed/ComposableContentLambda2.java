/*
 * Holds a three-argument content function and an int, and as a Function2 forwards them, with the
 * incoming Composer and unboxed int, to one of three static helpers chosen by t.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.carousel.MultiAspectCarouselKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda2 implements Function2 {
    public final Function3 $content;
    public final int $$changed;
    public final int t;

    /**
     * The first int becomes $$changed and the second becomes the selector t, so swapping them at a
     * call site would send a wrong value and could pick the wrong helper.
     */
    public ComposableContentLambda2(int i, int i2, Function3 function3) {
        this.t = i2;
        this.$content = function3;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 and 1 pick the first two helpers; every other value, including negatives, falls to
        // MultiAspectCarouselKt.a.
        switch (this.t) {
            case 0:
                return LazySaveableStateHolderKt.c(this.$content, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MenuKt.d(this.$content, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MultiAspectCarouselKt.a(this.$content, this.$$changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
