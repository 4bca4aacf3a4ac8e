/*
 * Wraps a two-float callback: each call unboxes both arguments and hands them, with the captured
 * offset reference and scroll scope, to a carousel or pager helper. The FloatRef is passed by
 * reference, so any change a helper makes to it is seen by later calls.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.carousel.CarouselStateKt
import kotlin.jvm.internal.Ref

// Forwards a scroll step to the carousel (kind 0) or pager handler.
class ScrollPositionFunction2(
    @JvmField val offset: Ref.FloatRef,
    @JvmField val scope: LazyLayoutScrollScope,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(param1: Any?, param2: Any?): Any? {
        // Both casts are to non-null Float, so a null or non-Float argument throws before either
        // helper runs.
        val floatValue = param1 as Float
        val floatValue1 = param2 as Float
        return when (kind) {
            0 -> CarouselStateKt.b(offset, scope, floatValue, floatValue1)
            else -> PagerStateKt.b(offset, scope, floatValue, floatValue1)
        }
    }
}
