/*
 * Routes one argument to one of two ExitAlwaysFloatingToolbarScrollBehavior callbacks, always with
 * the captured behavior and the shared Ref.BooleanRef. Kind 0 takes a Float, and every other kind
 * takes LayoutCoordinates.
 */
package unnamed

import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * Function1 that forwards to ExitAlwaysFloatingToolbarScrollBehavior; [kind] selects the callback.
 */
class ScrollBehaviorLambda(
    val scrollBehaviour: ExitAlwaysFloatingToolbarScrollBehavior,
    val contentHeight: Ref.BooleanRef,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The BooleanRef is held by reference, so every callback built with the same ref reads and
     * writes one shared flag.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ExitAlwaysFloatingToolbarScrollBehavior.c(scrollBehaviour, contentHeight, p1 as Float)
            else -> ExitAlwaysFloatingToolbarScrollBehavior.a(scrollBehaviour, contentHeight, p1 as LayoutCoordinates)
        }
    }
}
