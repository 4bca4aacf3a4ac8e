/*
 * Holds three captured values and chooses between two two-argument calls by the constructor that
 * built it: functionKind 0 calls TextFieldSelectionState.e and 1 calls SegmentedButtonKt.e. Each
 * field is set once and never changed.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// Function2 closures with captured arguments
class SelectionSegmentedLambda : Function2<Any?, Any?, Any?> {
    @JvmField val functionKind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(anchorInHandle: Ref.LongRef, textFieldSelectionState: TextFieldSelectionState, renderingInHandle: Ref.LongRef) : super() {
        functionKind = 0
        first = anchorInHandle
        // The selection state goes into third and the second LongRef into second. invoke reads
        // them back in the constructor's parameter order, so the call receives them exactly as
        // passed.
        third = textFieldSelectionState
        second = renderingInHandle
    }

    constructor(indicator: Function2<*, *, *>, label: Function2<*, *, *>, separator: FiniteAnimationSpec<*>) : super() {
        functionKind = 1
        first = indicator
        second = label
        third = separator
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (functionKind) {
            0 -> TextFieldSelectionState.e(
                first as Ref.LongRef,
                third as TextFieldSelectionState,
                second as Ref.LongRef,
                p1 as PointerInputChange,
                p2 as Offset,
            )
            else -> SegmentedButtonKt.e(first as Function2<*, *, *>, second as Function2<*, *, *>, third as FiniteAnimationSpec<*>, p1 as Composer, p2 as Int)
        }
}
