/*
 * Turns a shared Ref.BooleanRef into a one-argument function: kinds 1 and 0 pass the ref and the
 * argument to outside helpers, and any other kind uses the ref itself as one-shot state.
 */
package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayoutKt
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

internal class BooleanFlagFunction1(
    @JvmField val flag: Ref.BooleanRef,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> return SelectionLayoutKt.a(flag, p1 as SelectableInfo?)
            0 -> return ClickableKt.b(flag, p1 as TraversableNode?)
            else -> {
                // Returns false only for the first null seen, and marks it in the flag.
                var flg: Boolean = flag.element
                // Example with the flag clear: inputs x, null, null return true, false, true. A
                // flag already set by any holder of the ref makes every call return true.
                if (flg || p1 != null) return true
                flag.element = true
                return false
            }
        }
    }
}
