/*
 * Holds one Float plus two captured objects and dispatches on kind to one of six single-argument
 * targets. Depending on kind, p1 is a ContentDrawScope, a PlacementScope, an AnimationScope, a
 * draggable-anchors config or a Long. invoke casts first, second and p1 to the types the chosen
 * branch needs. value goes first in the argument list for kinds 0, 2, 3 and 4, but comes after the
 * stored objects for kinds 1 and 5.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

/**
 * Function1 whose behaviour is chosen by [kind]; the other fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class LayoutLambda : (Any?) -> Any? {
    /**
     * Values outside 0 to 4 reach the UpdatableAnimationState branch, which is the target of the
     * kind 5 constructor.
     */
    val kind: Int
    /**
     * The only Float captured; every branch passes it along with both stored objects.
     */
    val value: Float
    val first: Any?
    val second: Any?

    constructor(state: UpdatableAnimationState, value: Float, function: Function1<*, *>) {
        // Fixes kind 5, whose branch casts the function to Function1<Float, Unit> and reads p1 as
        // a Long.
        kind = 5
        first = state
        this.value = value
        second = function
    }

    /**
     * Used for kinds 0, 2, 3 and 4. first and second must have the types that kind's branch casts
     * them to, for example an ImageBitmap and a nullable ColorFilter for kind 0.
     */
    constructor(value: Float, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.value = value
        this.first = first
        this.second = second
    }

    /**
     * Fixes kind 1 for the toolbar placement branch.
     */
    constructor(behavior: ExitAlwaysFloatingToolbarScrollBehavior, placeable: Placeable, value: Float) {
        kind = 1
        first = behavior
        second = placeable
        this.value = value
    }

    /**
     * Returns the target's result unchanged; a p1 of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The only branch that casts second to a nullable type, so a null second is accepted
            // here and fails in every other branch.
            0 -> AndroidCursorHandle_androidKt.a(value, first as ImageBitmap, second as ColorFilter?, p1 as ContentDrawScope)
            1 -> ExitAlwaysFloatingToolbarScrollBehavior.b(first as ExitAlwaysFloatingToolbarScrollBehavior, second as Placeable, value, p1 as Placeable.PlacementScope)
            2 -> LazyLayoutScrollScopeKt.b(value, first as Ref.FloatRef, second as LazyLayoutScrollScope, p1 as AnimationScope<Float, AnimationVector1D>)
            // Pairs the material ModalBottomSheetState with the material anchors config, whereas
            // kind 4 uses the material3 SheetState with the foundation.gestures config.
            3 -> ModalBottomSheetKt.l(value, first as ModalBottomSheetState, second as IntSize, p1 as DraggableAnchorsConfig<ModalBottomSheetValue>)
            4 -> SheetDefaultsKt.v(value, first as IntSize, second as SheetState, p1 as androidx.compose.foundation.gestures.DraggableAnchorsConfig<SheetValue>)
            else -> UpdatableAnimationState.b(first as UpdatableAnimationState, value, second as Function1<Float, Unit>, p1 as Long)
        }
    }
}
