/*
 * Wraps one of two drag handlers as a two-argument function over a PointerInputChange and a Float;
 * kind 0 picks s and any other value picks n, both sharing the captured FloatRef $tmp.
 */
package unnamed

import androidx.compose.material.s
import androidx.compose.material3.n
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.jvm.internal.Ref

class SliderDragLambda(val kind: Int, val `$tmp`: Ref.FloatRef) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> s(`$tmp`, p1 as PointerInputChange, p2 as Float)
            else -> n(`$tmp`, p1 as PointerInputChange, p2 as Float)
        }
}
