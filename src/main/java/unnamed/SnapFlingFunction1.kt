/*
 * Holds a velocity, an offset reference, a scroll scope and a callback, all fixed at construction.
 * On each call it passes them with the call's animation scope to one of two snap-fling helpers and
 * returns that helper's result.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import kotlin.jvm.internal.Ref

// Forwards an animation frame to one of two snap-fling handlers, chosen by kind.
class SnapFlingFunction1 : Function1<Any?, Any?> {
    /**
     * The parameter order differs from the field order: offset comes before scope here, and
     * switchId fills kind.
     */
    constructor(param1: Float, param2: Ref.FloatRef?, param3: ScrollScope?, param4: Function1<*, *>?, switchId: Int) {
        kind = switchId
        velocity = param1
        offset = param2
        scope = param3
        callback = param4
    }

    @JvmField
    val kind: Int

    @JvmField
    val velocity: Float

    @JvmField
    val scope: ScrollScope?

    @JvmField
    val offset: Ref.FloatRef?

    @JvmField
    val callback: Function1<*, *>?

    override operator fun invoke(p1: Any?): Any? {
        // Only 0 selects b; every other kind, negatives included, selects a. A null argument is
        // forwarded, while an argument that is not an AnimationScope makes the cast throw.
        return when (kind) {
            0 -> SnapFlingBehaviorKt.b(velocity, offset, scope, callback, p1 as AnimationScope<*, *>?)
            else -> SnapFlingBehaviorKt.a(velocity, offset, scope, callback, p1 as AnimationScope<*, *>?)
        }
    }
}
