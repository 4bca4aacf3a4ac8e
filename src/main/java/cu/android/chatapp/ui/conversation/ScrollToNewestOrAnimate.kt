/*
 * Scrolls the list to index 0, either with a jump or with an animation, depending on how far the
 * user is from the newest item.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

// Decides between animated and instant scroll on jump-to-newest.
internal suspend fun scrollToNewestOrAnimate(
    jumpStateForClick: State<JumpButtonState>,
    viewportPxState: State<Int>,
    listState: LazyListState,
) {
    // Both states are read once, at call time, so changes made during the scroll do not alter the
    // choice.
    val dragDistancePx = jumpStateForClick.value.awayPx
    val snapTargetPx = viewportPxState.value
    val snap = shouldSnapToNewest(dragDistancePx, snapTargetPx)
    if (snap) listState.scrollToItem(0) else listState.animateScrollToItem(0)
}
