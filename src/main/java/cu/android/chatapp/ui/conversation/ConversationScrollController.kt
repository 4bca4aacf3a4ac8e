package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

/**
 * A null key, meaning no newest row, resets both the baseline and the count.
 */
internal fun trackNewMessages(state: NewMessageState, newestKey: String?, nearEnd: Boolean): NewMessageState {
    // New stable key is the newest row's identity; same as before means inert.
    if (newestKey == null) return NewMessageState(null, 0)
    // An unchanged newest key returns the state untouched, so repeated calls with the same rows
    // never count twice.
    if (newestKey == state.newestKey) return state
    // Near the end the user sees arrivals directly, so the count resets and the key becomes the
    // new baseline.
    if (nearEnd) return NewMessageState(newestKey, 0)
    // Only count arrivals after a baseline key has been established.
    if (state.newestKey == null) return NewMessageState(newestKey, 0)
    // One increment per newest-key change. Several rows arriving in one update still add only 1.
    return NewMessageState(newestKey, state.pendingCount + 1)
}

internal fun shouldAnimateToNewest(isNearEnd: Boolean, pendingCount: Int): Boolean =
    isNearEnd && pendingCount > 0

internal fun onNewMessagesTapped(state: NewMessageState): NewMessageState = state.copy(pendingCount = 0)

/**
 * Estimated absolute pixel distance from the current scroll position to [targetIndex], using the
 * viewport size as the size of each item; 0 when [targetIndex] is negative or the list is empty.
 */
internal fun distanceToIndexAbsolute(listState: LazyListState, targetIndex: Int): Int {
    if (targetIndex < 0) return 0
    val info = listState.layoutInfo
    if (info.totalItemsCount == 0) return 0
    val first = listState.firstVisibleItemIndex
    val firstOff = listState.firstVisibleItemScrollOffset
    // Each item is assumed to be one viewport tall, floored at 1 px. Example: first = 2, offset =
    // 30, target = 5, viewport = 800 gives 3 * 800 - 30 = 2370.
    val avgSize = (info.viewportEndOffset - info.viewportStartOffset).coerceAtLeast(1)
    val estimated = 0 - firstOff + (targetIndex - first) * avgSize
    return abs(estimated)
}

/**
 * Whether the list is near the newest edge: the first visible index is at most [threshold].
 */
internal fun isNearNewest(firstVisibleIndex: Int, threshold: Int): Boolean =
    firstVisibleIndex <= threshold

/**
 * Whether an own send is pending, so the list should scroll to the newest row.
 */
internal fun shouldScrollToNewestOnOwnSend(state: OwnSendState): Boolean = state.pendingOwnSend

internal fun trackOwnSend(state: OwnSendState, newestKey: String?, newestIsOutgoing: Boolean): OwnSendState {
    if (newestKey == null) return OwnSendState()
    // The same key returns the state unchanged, so a send cleared by onOwnSendConsumed is not
    // re-armed until a new newest row appears.
    if (newestKey == state.lastSeenNewestKey) return state
    return OwnSendState(newestKey, newestIsOutgoing)
}

internal fun onOwnSendConsumed(state: OwnSendState): OwnSendState = state.copy(pendingOwnSend = false)

// Distance in px at which the jump button appears.
internal const val JUMP_BUTTON_SHOW_PX = 100

// Hide threshold must be below show threshold (hysteresis, resists flicker).
internal const val JUMP_BUTTON_HIDE_PX = 50

/**
 * Whether [row] (the newest row, or null) is this device's own send.
 */
internal fun newestRowIsOwnSend(row: ConversationRow?): Boolean = when (row) {
    is MessageRow -> row.isOutgoing
    is PollRow -> row.isOutgoing
    is ReminderRow -> row.isOutgoing
    is CallRow -> row.isOutgoing
    is AttachmentRow -> row.isOutgoing
    else -> false
}

/**
 * The previous state is ignored. Distance returns to 0 and the button hides.
 */
internal fun onJumpButtonTapped(state: JumpButtonState): JumpButtonState = JumpButtonState()

/**
 * Pure reducer for the jump-to-newest button, driven by the pixel distance [movedAwayPx] moved
 * since the last update; the accumulated distance never drops below 0.
 */
internal fun trackJumpButton(
    state: JumpButtonState,
    movedAwayPx: Int,
): JumpButtonState {
    // Moves toward the newest edge arrive as negative deltas and subtract from the total.
    val newAway = (state.awayPx + movedAwayPx).coerceAtLeast(0)
    // Hysteresis: the button shows at 100 px or more and stays until 50 px or less. For example,
    // 120 shows it, 70 keeps it, and 50 hides it.
    val visible = if (state.visible) newAway > JUMP_BUTTON_HIDE_PX else newAway >= JUMP_BUTTON_SHOW_PX
    return JumpButtonState(awayPx = newAway, visible = visible)
}

/**
 * Whether scrolling to the newest row should snap (jump instantly) rather than animate: true when
 * [awayPx] exceeds one viewport.
 */
internal fun shouldSnapToNewest(awayPx: Int, viewportPx: Int): Boolean =
    viewportPx > 0 && awayPx > viewportPx

/**
 * Whether a jump to [targetIndex] should snap rather than animate: true when the estimated
 * distance, counting [viewportPx] per item, exceeds one viewport.
 */
internal fun shouldSnapToIndex(listState: LazyListState, targetIndex: Int, viewportPx: Int): Boolean =
    targetIndex >= 0 && viewportPx > 0 &&
        abs(0 - listState.firstVisibleItemScrollOffset + (targetIndex - listState.firstVisibleItemIndex) * viewportPx) > viewportPx

/**
 * The policy for a reply-jump: SCROLL when [targetIndex] is in the window; otherwise EXPAND the
 * window ([ReplyJumpAction.EXPAND_WINDOW]) until it stops growing or [maxExpandAttempts] attempts
 * are spent, then GIVE UP ([ReplyJumpAction.GIVE_UP]).
 */
internal fun replyJumpAction(
    targetIndex: Int,
    windowGrewOnLastExpand: Boolean,
    expandAttempts: Int,
    maxExpandAttempts: Int,
): ReplyJumpAction = when {
    // Order matters. A found target scrolls even at the attempt cap, and a window that stopped
    // growing gives up before the cap is checked.
    targetIndex >= 0 -> ReplyJumpAction.SCROLL
    // The first call must pass windowGrewOnLastExpand = true, or it gives up without ever
    // expanding.
    !windowGrewOnLastExpand -> ReplyJumpAction.GIVE_UP
    expandAttempts >= maxExpandAttempts -> ReplyJumpAction.GIVE_UP
    else -> ReplyJumpAction.EXPAND_WINDOW
}

/**
 * Cap on window expansions for a single reply-jump.
 */
internal const val MaxReplyJumpExpands = 5
