/*
 * Packs three Float-based callbacks into one function object that stores three floats and one
 * extra object. invoke switches on kind, casts the stored object and its single argument to the
 * types the chosen target expects, and passes all of them on. Kinds 0 and 1 receive a
 * draggable-anchors config. Every other kind receives a placement scope, so the argument must
 * match the kind or invoke throws ClassCastException.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.HorizontalCenterOpticallyKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Function1 whose behaviour is chosen by [kind]; the other fields hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class AnchorLambda : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 pick their own targets, and any other value falls through to the placement
     * branch.
     */
    val kind: Int
    val first: Float
    val second: Float
    val third: Float
    /**
     * Cast in invoke to Ref.FloatRef for kind 0, SheetState for kind 1 and Placeable otherwise. A
     * mismatch throws only when invoke runs, not at construction.
     */
    val target: Any?

    constructor(first: Float, second: Float, sheetState: SheetState, third: Float) {
        // Fixed at 1, so the SheetState stored below is always read by the branch that casts to
        // SheetState.
        kind = 1
        this.first = first
        this.second = second
        target = sheetState
        this.third = third
    }

    /**
     * The caller picks kind here and must supply a target whose type fits that kind's branch.
     */
    constructor(first: Float, second: Float, third: Float, target: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> BackdropScaffoldKt.g(first, second, third, target as Ref.FloatRef, p1 as DraggableAnchorsConfig<BackdropValue>)
            // Uses the foundation.gestures DraggableAnchorsConfig, a different type from the
            // material one used by kind 0.
            1 -> BottomSheetScaffoldKt.s(first, second, target as SheetState, third, p1 as androidx.compose.foundation.gestures.DraggableAnchorsConfig<SheetValue>)
            else -> HorizontalCenterOpticallyKt.b(first, second, third, target as Placeable, p1 as Placeable.PlacementScope)
        }
    }
}
