/*
 * Packs one long and three captured objects into a one-argument callback. Its invoke casts the
 * captures and the incoming argument to the types the chosen branch needs, then forwards them with
 * the long to a helper. Four branches receive a draw scope or paragraph info per call, and the
 * last runs a transfer query on the SQLiteConnection it is given. The two secondary constructors
 * fix caseId for the query and paragraph cases.
 */
package unnamed

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.sqlite.SQLiteConnection

import cu.android.chatapp.TransferDao_Impl

import kotlin.jvm.internal.Ref

/**
 * One-argument callback holding a long value and three captured objects; runs the
 * lambda body chosen by [caseId].
 */
class DispatchingUnaryFunction(
    val first: Any?,
    val second: Any?,
    val value: Long,
    val third: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId at 4, which falls through to the else branch, so instances built this way
     * always run the transfer query.
     */
    constructor(value: Long, first: String, second: String, third: String) :
        this(first, second, value, third, 4)

    override fun invoke(input: Any?): Any? {
        // The long's position in the helper's parameter list varies by branch: third in cases 0, 2
        // and 3, first in case 1 and second in the else branch. Any caseId other than 0..3 runs
        // the else branch.
        return when (caseId) {
            0 -> {
                val rect = first as Rect
                val ref = second as Ref.ObjectRef<*>
                val filter = third as ColorFilter
                val scope = input as ContentDrawScope
                BorderModifierNode.c(rect, ref, value, filter, scope)
            }
            1 -> {
                val offsets = first as FloatArray
                // The IntRef and FloatRef are boxes shared with the creator, so values the helper
                // writes persist across calls, one call per ParagraphInfo passed in.
                val ref = second as Ref.IntRef
                val floatRef = third as Ref.FloatRef
                val info = input as ParagraphInfo
                MultiParagraph.b(value, offsets, ref, floatRef, info)
            }
            2 -> {
                val state = first as PullRefreshState
                val progress = second as State<*>
                val path = third as Path
                val scope = input as DrawScope
                PullRefreshIndicatorKt.c(state, progress, value, path, scope)
            }
            3 -> {
                val producer = first as FloatProducer
                val state = second as State<*>
                val path = third as Path
                val scope = input as DrawScope
                PullToRefreshKt.i(producer, state, value, path, scope)
            }
            else -> {
                val text = first as String
                val text1 = second as String
                val text2 = third as String
                val connection = input as SQLiteConnection
                TransferDao_Impl.runTransferQuery(text, value, text1, text2, connection)
            }
        }
    }

    /**
     * Fixes caseId at 1, so instances built this way always take the MultiParagraph branch.
     */
    constructor(value: Long, first: FloatArray, second: Ref.IntRef, third: Ref.FloatRef) :
        this(first, second, value, third, 1)
}
