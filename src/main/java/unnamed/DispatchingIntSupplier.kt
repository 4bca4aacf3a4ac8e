/*
 * Wraps an Int and one captured object in a no-argument callback. invoke picks a branch by caseId,
 * casts target to that branch's type and passes it with index to a static helper, returning the
 * helper's result.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import cu.android.chatapp.ui.conversation.ConversationTimelineKt
import cu.android.chatapp.ui.screens.poll.CreatePollScreenKt

import kotlin.jvm.internal.Ref

/**
 * Zero-argument callback holding an int and one captured object; runs the lambda body
 * chosen by [caseId].
 */
class DispatchingIntSupplier(
    val index: Int,
    val target: Any?,
    val caseId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any caseId outside 0..5 runs the TimePicker branch, which takes index before the state.
        return when (caseId) {
            0 -> CarouselStateKt.a(index, target as Function0<*>)
            1 -> ConversationTimelineKt.onScrollToIndex(target as LazyListState, index)
            2 -> CreatePollScreenKt.onPollOptionClick(target as SnapshotStateList<*>, index)
            3 -> DatePickerKt.u(target as Function1<*, *>, index)
            4 -> LoremIpsum.a(target as Ref.IntRef, index)
            5 -> SelectionAdjustmentKt.a(target as SelectableInfo, index)
            else -> TimePickerKt.t(index, target as TimePickerState)
        }
    }

    /**
     * Takes target before index for callers that build it that way; both constructors store the
     * same three fields.
     */
    constructor(target: Any?, index: Int, caseId: Int) : this(index, target, caseId)
}
