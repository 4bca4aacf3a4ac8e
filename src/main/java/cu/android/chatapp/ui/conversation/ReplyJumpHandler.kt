package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/** Callbacks for jumping to a reply target, cancelling, and reading the landed key. */
data class ReplyJumpHandler(
    val jump: (String, String, String) -> Unit,
    val cancel: () -> Unit,
    val landedKey: () -> String?,
)

/** Default time the jump highlight stays on the landed row. */
const val JumpHighlightLingerMs: Long = 2000L

/** How long a jump waits for a requested page of older messages. */
private const val LoadOlderWaitMs: Long = 5_000L

/**
 * Rough pixel distance from the current scroll position to [index], assuming every item spans one
 * viewport height. Never negative.
 */
private fun indexToDistancePx(index: Int, listState: LazyListState): Int {
    // A negative index counts as zero distance rather than a negative one.
    if (index < 0) return 0
    val layoutInfo = listState.layoutInfo
    if (layoutInfo.totalItemsCount == 0) return 0
    val firstVisibleItemIndex = listState.firstVisibleItemIndex
    // Clamped to 1 so that an unlaid-out list, with a zero viewport, still scales distance by
    // index.
    val viewport = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).coerceAtLeast(1)
    // Example: index 10, viewport 800, first visible 2 at offset 100 gives 8000 - (100 + 1600) =
    // 6300.
    val distance = index * viewport - (listState.firstVisibleItemScrollOffset + firstVisibleItemIndex * viewport)
    return distance.coerceAtLeast(0)
}

/**
 * "Jump to an arbitrary message": while the target is not in the loaded timeline, "load older" is
 * requested until it appears; then the list scrolls to it and a highlight lingers on the row.
 *
 * Call the begin-jump callback from a tap (`(reference, _, _)`), read the landed key to render the
 * highlight, and call the clear callback to cancel a pending jump. A chat opened at a message (a
 * global-search hit) passes it as [initialReference]: it is jumped to once, when the first rows are in.
 */
@Composable
internal fun rememberReplyJumpHandler(
    timeline: List<ConversationRow>,
    listState: LazyListState,
    onLoadMore: (() -> Unit)?,
    onUnreachable: suspend () -> Unit,
    lingerMs: Long = JumpHighlightLingerMs,
    initialReference: String? = null,
): ReplyJumpHandler {
    // Pending jump target reference, or null when no jump is in progress.
    var pendingReference: String? by remember { mutableStateOf(value = null) }
    // How many "load older" pages the current jump has requested. Reset when a jump starts/ends.
    var expandAttempts: Int by remember { mutableIntStateOf(value = 0) }
    // Bumped on every jump start, clear and "load older" so the jump effect re-runs.
    var attemptToken: Int by remember { mutableIntStateOf(value = 0) }
    // Timeline size at the last "load older" dispatch; -1 when none. If the next snapshot is not
    // larger, the timeline did not grow and the target is treated as unreachable.
    var sizeAtLastExpand: Int by remember { mutableIntStateOf(value = -1) }
    // The latest timeline, for the wait after a "load older".
    val currentTimeline by rememberUpdatedState(timeline)
    // Composition-scoped coroutine scope for the highlight controller and the unreachable notice.
    val jumpScope = rememberCoroutineScope()
    // The jump-highlight controller: marked after the target is found.
    val jumpCtl = remember(jumpScope, lingerMs) { JumpHighlightController(jumpScope, lingerMs) }
    // Saved with the screen, so coming back to the chat does not jump to the initial message again.
    var initialJumpDone: Boolean by rememberSaveable { mutableStateOf(value = false) }
    LaunchedEffect(timeline.isNotEmpty()) {
        if (initialReference != null && timeline.isNotEmpty() && !initialJumpDone) {
            initialJumpDone = true
            pendingReference = initialReference
            attemptToken += 1
        }
    }

    // Keyed on [pendingReference] + [attemptToken]: runs when a jump starts and again after each
    // "load older", the points at which the target may have become present.
    //
    // A null [pendingReference] makes it a no-op between jumps.
    LaunchedEffect(pendingReference, attemptToken) {
        val target: String = pendingReference ?: return@LaunchedEffect
        val resolved: Int = timelineIndexOfReference(timeline, target)
        val viewport: Int = listState.layoutInfo.viewportEndOffset - listState.layoutInfo.viewportStartOffset
        if (resolved < 0) {
            // The target isn't loaded. Fetch older and wait for the next token bump, up to the
            // cap. Give up when the cap is reached, the "load older" lambda is absent, or the
            // last attempt didn't grow the timeline.
            // The page asked for arrives asynchronously: wait for it (a few seconds of real time at
            // most) before judging that the timeline did not grow.
            val sizeBefore = sizeAtLastExpand
            if (sizeBefore >= 0 && timeline.size <= sizeBefore) {
                val grown = withContext(Dispatchers.Default) {
                    withTimeoutOrNull(LoadOlderWaitMs) { snapshotFlow { currentTimeline.size }.first { it > sizeBefore } }
                }
                if (grown != null) {
                    attemptToken += 1
                    return@LaunchedEffect
                }
            }
            val noGrowth: Boolean = sizeAtLastExpand >= 0 && timeline.size <= sizeAtLastExpand
            // At most five "load older" pages per jump.
            val capReached: Boolean = expandAttempts >= MaxReplyJumpExpands
            if (noGrowth || capReached || onLoadMore == null) {
                pendingReference = null
                expandAttempts = 0
                sizeAtLastExpand = -1
                // Clearing the key cancels this effect, so the notice runs in the handler's scope.
                jumpScope.launch { onUnreachable() }
                return@LaunchedEffect
            }
            // Recorded before onLoadMore so the next pass compares against the size it started
            // from.
            sizeAtLastExpand = timeline.size
            onLoadMore()
            expandAttempts += 1
            // Changing a key relaunches the effect so it looks for the target again.
            attemptToken += 1
            return@LaunchedEffect
        }
        // Snap instantly when [shouldSnapToIndex] says so, otherwise animate the scroll.
        jumpCtl.mark(timeline[resolved].stableKey)
        if (shouldSnapToIndex(listState, resolved, viewport)) {
            listState.scrollToItem(index = resolved)
        } else {
            listState.animateScrollToItem(index = resolved)
        }
        // Scroll landed. Clear the jump state — the highlight stays on [jumpCtl].
        pendingReference = null
        expandAttempts = 0
        sizeAtLastExpand = -1
    }

    return ReplyJumpHandler(
        { reference, _, _ ->
            pendingReference = reference
            expandAttempts = 0
            sizeAtLastExpand = -1
            // Bumped so that tapping the same reference again still relaunches the effect.
            attemptToken += 1
        },
        {
            pendingReference = null
            expandAttempts = 0
            sizeAtLastExpand = -1
            // Changing the keys cancels an effect still running, including a scroll in progress.
            attemptToken += 1
        },
        { jumpCtl.landedKey },
    )
}
