/*
 * Wraps one of two deferred calls as a one-argument function: either drawing a border for a
 * generic outline into a DrawScope, or running one animation frame step for a given frame time.
 * The public constructor that is chosen fixes the kind tag. The captured values go into shared
 * untyped fields, which invoke casts back to the types that constructor accepted, so the argument
 * passed to invoke must match the kind.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Ref

// kind 0 draws a generic outline border, kind 1 runs an animation frame
class AnimationOrBorderAction private constructor(
    val kind: Int,
    val rect: Any?,
    val outline: Any?,
    val brush: Any?,
    val width: Float,
    val path: Any?,
) : (Any) -> Any? {

    /**
     * Builds kind 0. The rect, outline, brush, width and path are later forwarded unchanged to
     * BorderLogic.c, and the invoke argument must then be a DrawScope.
     */
    constructor(
        rect: Rect,
        outline: Outline.Generic,
        brush: Brush,
        width: Float,
        path: Path,
    ) : this(
        kind = 0,
        rect = rect,
        outline = outline,
        brush = brush,
        width = width,
        path = path,
    )

    /**
     * Builds kind 1 and reuses the shared fields by position: the ObjectRef goes in rect, the
     * Animation in outline, the AnimationState in brush and the callback in path.
     */
    constructor(
        rect: Ref.ObjectRef<*>,
        width: Float,
        outline: Animation<Any, AnimationVector>,
        brush: AnimationState<Any, AnimationVector>,
        path: (Any) -> Any?,
    ) : this(
        kind = 1,
        rect = rect,
        outline = outline,
        brush = brush,
        width = width,
        path = path,
    )

    /**
     * A mismatch between the argument and the kind, for example a DrawScope passed to a kind 1
     * instance, fails with ClassCastException at the cast.
     */
    override fun invoke(p1: Any): Any? {
        // Only 0 and 1 can be set because the primary constructor is private, so else is the
        // animation case.
        return when (kind) {
            // The DrawScope comes last, after the captured geometry and paint.
            0 -> BorderLogic.c(
                rect as Rect,
                outline as Outline.Generic,
                brush as Brush,
                width,
                path as Path,
                p1 as DrawScope,
            )
            else -> SuspendAnimationKt.a(
                rect as Ref.ObjectRef<*>,
                width,
                outline as Animation<Any, AnimationVector>,
                brush as AnimationState<Any, AnimationVector>,
                path as (Any) -> Any?,
                p1 as Long,
            )
        }
    }
}
