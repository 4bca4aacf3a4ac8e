/*
 * No-argument function that passes two LongRef holders and a TextFieldSelectionState to one of
 * four static helpers picked by kind, with 3 and any unlisted value sharing the last.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlin.jvm.internal.Ref

class SelectionStateFunction0(
    val startRef: Ref.LongRef,
    val selectionState: TextFieldSelectionState,
    val endRef: Ref.LongRef,
    val kind: Int
) : Function0<Any?> {

    /**
     * Accepts endRef before selectionState and reorders them for the primary constructor, so both
     * call orders fill the same fields.
     */
    constructor(
        startRef: Ref.LongRef,
        endRef: Ref.LongRef,
        selectionState: TextFieldSelectionState,
        kind: Int
    ) : this(startRef, selectionState, endRef, kind)

    override fun invoke(): Any? =
        when(kind) {
            0 -> TextFieldSelectionState.l(
                startRef,
                selectionState,
                endRef
            )
            1 -> TextFieldSelectionState.b(
                startRef,
                selectionState,
                endRef
            )
            2 -> TextFieldSelectionState.a(
                startRef,
                selectionState,
                endRef
            )
            else -> TextFieldSelectionState.h(
                startRef,
                selectionState,
                endRef
            )
        }
}
