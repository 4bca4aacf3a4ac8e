/*
 * Renders a conversation as a reversed lazy list (index 0 at the bottom is the newest row) with
 * overlays on top: a pinned day header, a reply preview pill and a jump-to-newest button with an
 * unread badge. Scroll position feeds derived states (oldest visible index, distance from newest,
 * near-newest flag). Effects use these to request older pages, track the jump button and
 * auto-scroll to index 0. The helper state values (new messages, jump button, own send) are only
 * replaced through the tracking functions, and each scroll to the newest row resets all three
 * together. activeTimelineDay turns the oldest visible index into the day label.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.components.DateHeader
import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.theme.AppCorner
import kotlinx.coroutines.launch

/**
 * Conversation screen body. Rows are rendered in a reversed list, so index 0 is the
 * newest row. The related-data maps are side lookups read by the row renderers.
 */
@Composable
fun ConversationTimeline(
    rows: List<ConversationRow>,
    modifier: Modifier = Modifier,
    policy: ConversationPolicy = ConversationPolicy.ONE_TO_ONE,
    listState: LazyListState = rememberLazyListState(),
    showSenderNames: Boolean = policy.showSender,
    contentPadding: PaddingValues = PaddingValues(vertical = 8.dp),
    bottomOverlayHeight: Dp = 0.dp,
    nearNewestThreshold: Int = 20,
    pageItemSpacing: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    polls: Map<String, Poll> = emptyMap(),
    reminders: Map<String, Reminder> = emptyMap(),
    reminderParticipants: Map<String, List<ReminderParticipant>> = emptyMap(),
    pollVotes: Map<String, List<PollVote>> = emptyMap(),
    localUserJid: String? = null,
    downloadStates: Map<String, DownloadStatus> = emptyMap(),
    downloadProgress: Map<String, Float> = emptyMap(),
    playbackState: PlaybackState = PlaybackState(),
    onSeekPlayback: ((Long) -> Unit)? = null,
    onLoadOlder: (() -> Unit)? = null,
    selectedIds: Set<String> = emptySet(),
    onMessageClick: ((MessageRow) -> Unit)? = null,
    onMessageLongPress: ((MessageRow) -> Unit)? = null,
    onSwipeReply: ((MessageRow) -> Unit)? = null,
    onJumpToReply: ((String, String, String) -> Unit)? = null,
    onVote: ((PollRow, optionId: String) -> Unit)? = null,
    onOpenPoll: ((PollRow) -> Unit)? = null,
    onRespondToReminder: ((ReminderRow, Participation) -> Unit)? = null,
    onLinkClick: ((url: String) -> Unit)? = null,
    onAttachmentClick: ((AttachmentRow) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") onAttachmentSave: ((AttachmentRow) -> Unit)? = null,
    onTransferAction: ((AttachmentRow, TransferAction) -> Unit)? = null,
    onAttachmentLongPress: ((AttachmentRow) -> Unit)? = null,
    onCallClick: ((CallRow) -> Unit)? = null,
    onJoinRequestResponse: ((GroupJoinRequestRow, approve: Boolean) -> Unit)? = null,
    activeMatchKey: String? = null,
    landedKey: String? = null,
    @Suppress("UNUSED_PARAMETER") searchActive: Boolean = false,
    searchQuery: String = "",
    hasQuotedMessage: Boolean = false,
    onReplyPreviewDismissed: (() -> Unit)? = null,
) {
    // Label of the reply pill: "<author>: <snippet>" or the not-available fallback.
    @Composable
    fun replyPillText(state: JumpToReplyState): String {
        // A null or blank author falls back to the generic replying-to string, so the label always
        // has an author part.
        val author = state.author?.takeIf { it.isNotBlank() } ?: stringResource(R.string.replying_to)
        val snippet = state.snippet?.takeIf { it.isNotBlank() }
        return if (snippet != null) {
            // A non-blank snippet uses the two-argument accessibility format; otherwise the
            // not-available format gets only the author.
            stringResource(R.string.reply_preview_a11y, author, snippet)
        } else {
            stringResource(R.string.reply_not_available_with_author, author)
        }
    }

    // With reverseLayout the last visible item is the oldest one on screen.
    val lastVisibleIndex by remember {
        // Yields -1 before anything is laid out, so no row index can match it.
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
    }
    // Ask for older rows once the oldest visible row is within five rows of the loaded window's end.
    LaunchedEffect(lastVisibleIndex, rows.size) {
        // Example: with 50 rows, the request fires once index 45 or higher is visible. The
        // rows.isNotEmpty check matters because with an empty list -1 >= -5 would otherwise be
        // true. The effect is keyed on rows.size, so it may fire again after a page arrives if the
        // user is still near the end.
        if (lastVisibleIndex >= rows.size - 5 && rows.isNotEmpty()) {
            onLoadOlder?.invoke()
        }
    }

    // Day label pinned at the top, derived from the oldest visible row.
    val activeDay by remember(rows) {
        // Keyed on rows so a new list rebuilds the lambda; it also reads lastVisibleIndex, so it
        // recomputes on scroll without recomposing for every pixel.
        derivedStateOf { activeTimelineDay(lastVisibleIndex, rows) }
    }
    val nearEnd by remember(nearNewestThreshold) {
        // firstVisibleItemIndex counts from the newest row in this reversed layout; a changed
        // threshold rebuilds the derived state.
        derivedStateOf { isNearNewest(listState.firstVisibleItemIndex, nearNewestThreshold) }
    }
    val newestKey by remember(rows) {
        // Key of the newest row, or null for an empty list; a change here drives the auto-scroll
        // effect.
        derivedStateOf { rows.firstOrNull()?.stableKey }
    }
    val newestIsOwnSend by remember(rows) {
        // Only index 0 is checked, so an own send counts only while it is the newest row.
        derivedStateOf { newestRowIsOwnSend(rows.firstOrNull()) }
    }
    var newMessageState by remember { mutableStateOf(NewMessageState()) }
    var jumpState by remember { mutableStateOf(JumpButtonState()) }
    var ownSendState by remember { mutableStateOf(OwnSendState()) }
    var replyState by remember { mutableStateOf<JumpToReplyState?>(null) }
    // Height of the visible list area in pixels, clamped so an inverted or unmeasured viewport
    // reads as 0.
    val viewportPxState = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).coerceAtLeast(0)
        }
    }
    // Approximate scroll distance from the newest row, counting each item as one viewport.
    val awayPx by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.totalItemsCount == 0) {
                0
            } else {
                val firstVisibleItemIndex = listState.firstVisibleItemIndex
                val viewportPx = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
                // Example: index 3, offset 120 px, viewport 800 px gives 120 + 3 × 800 = 2520. The
                // clamp to 1 keeps the index from dropping out of the sum when the viewport
                // measures 0.
                listState.firstVisibleItemScrollOffset + firstVisibleItemIndex * viewportPx.coerceAtLeast(1)
            }
        }
    }
    LaunchedEffect(awayPx) {
        // Passes the signed change since the distance stored in jumpState: positive when scrolling
        // away from the newest row, negative when returning.
        jumpState = trackJumpButton(jumpState, awayPx - jumpState.awayPx)
    }

    // The first run only arms the effect; it keeps a restored reading position far from the newest row.
    var scrollEffectArmed by remember { mutableStateOf(false) }
    // Re-runs when a different row becomes newest or when the near-newest flag flips; a new run
    // cancels one still animating.
    LaunchedEffect(newestKey, nearEnd) {
        if (!scrollEffectArmed) {
            scrollEffectArmed = true
            val viewportPx = viewportPxState.value
            // Example: viewport 800 px with awayPx 2520 returns before any tracking, so no badge
            // or scroll follows from the restored position. With viewport 0 (not measured yet) the
            // check is skipped and tracking proceeds.
            if (viewportPx > 0 && awayPx > viewportPx) {
                return@LaunchedEffect
            }
        }
        // New-message tracking is stored before the decision below, and the pending count used is
        // the one just computed.
        val messages = trackNewMessages(newMessageState, newestKey, nearEnd)
        newMessageState = messages
        ownSendState = trackOwnSend(ownSendState, newestKey, newestIsOwnSend)
        // Scrolls only if the reader is close enough for a new message to be followed, or if the
        // newest row is the user's own send.
        if (!shouldAnimateToNewest(nearEnd, messages.pendingCount) &&
            !shouldScrollToNewestOnOwnSend(ownSendState)
        ) {
            return@LaunchedEffect
        }
        val viewportPx = viewportPxState.value
        // shouldSnapToIndex chooses an instant jump over an animation based on the list state and
        // viewport.
        if (shouldSnapToIndex(listState, 0, viewportPx)) {
            listState.scrollToItem(0)
        } else {
            listState.animateScrollToItem(0)
        }
        // These resets run only after the scroll returns; if a newer run cancels this one
        // mid-animation, they are skipped and left to that run.
        newMessageState = onNewMessagesTapped(newMessageState)
        jumpState = onJumpButtonTapped(jumpState)
        ownSendState = onOwnSendConsumed(ownSendState)
    }

    // Lets the click lambda, remembered once per scope, read the current jumpState instead of the
    // value from when it was created.
    val latestJumpState by rememberUpdatedState(jumpState)
    val scope = rememberCoroutineScope()
    val onClickNewMessages: () -> Unit = remember(scope) {
        {
            // The scroll happens only if the button is visible when clicked; the coroutine is
            // needed because the scroll functions suspend.
            scope.launch {
                if (latestJumpState.visible) {
                    if (shouldSnapToIndex(listState, 0, viewportPxState.value)) {
                        listState.scrollToItem(0)
                    } else {
                        listState.animateScrollToItem(0)
                    }
                }
            }
            // These resets run right after the launch call, without waiting for the scroll to
            // finish.
            newMessageState = onNewMessagesTapped(newMessageState)
            jumpState = onJumpButtonTapped(jumpState)
        }
    }

    // Box stacks the overlays over the list; later children draw above earlier ones.
    Box(modifier = modifier.fillMaxSize()) {
        // reverseLayout puts index 0 at the bottom, which is why every "newest" check in this
        // function uses index 0.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            reverseLayout = true,
            verticalArrangement = pageItemSpacing,
        ) {
            // stableKey ties item state and scroll anchoring to row identity across page loads.
            // LazyColumn rejects duplicate keys, so it must be unique within rows. contentType
            // limits composition reuse to rows of the same type.
            items(
                items = rows,
                key = { it.stableKey },
                contentType = { it.contentType },
            ) { row ->
                ConversationRowBubble(
                    row = row,
                    policy = policy.copy(showSender = showSenderNames),
                    selectionMode = selectedIds.isNotEmpty(),
                    polls = polls,
                    reminders = reminders,
                    reminderParticipants = reminderParticipants,
                    pollVotes = pollVotes,
                    localJid = localUserJid,
                    downloadStatuses = downloadStates,
                    downloadProgress = downloadProgress,
                    playbackState = playbackState,
                    onSeek = onSeekPlayback,
                    selectedIds = selectedIds,
                    onMessageClick = onMessageClick,
                    onMessageLongClick = onMessageLongPress,
                    onReply = onSwipeReply,
                    onReplyPreviewClick = onJumpToReply?.let { jump ->
                        { id: String, sender: String?, text: String? -> jump(id, sender.orEmpty(), text.orEmpty()) }
                    },
                    onVote = onVote,
                    onOpenPoll = onOpenPoll,
                    onReminderRespond = onRespondToReminder,
                    onLinkClick = onLinkClick,
                    onAttachmentClick = onAttachmentClick,
                    onAttachmentLongClick = onAttachmentLongPress,
                    onTransferAction = onTransferAction,
                    onCallClick = onCallClick,
                    onJoinRequestDecision = onJoinRequestResponse,
                    searchMatchKey = activeMatchKey,
                    highlightedKey = landedKey,
                    searchQuery = searchQuery,
                )
            }
        }

        // No header is drawn when none of the scanned rows carries a day.
        activeDay?.let { activeDayValue ->
            DateHeader(
                relativeDayLabel(activeDayValue),
                Modifier.align(Alignment.TopCenter).padding(top = 8.dp),
            )
        }

        // Reply preview pill with a dismiss button.
        val replyPreviewVisible = replyState
        // The pill needs both a non-null state and its visible flag.
        if (replyPreviewVisible != null && replyPreviewVisible.visible) {
            // The bottom padding adds the overlay height, for example 16 + 56 = 72 dp, so the pill
            // stays above a bottom overlay.
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp + bottomOverlayHeight),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text whatever width the close button leaves, and long
                    // replies are cut with an ellipsis after two lines.
                    Text(
                        text = replyPillText(replyPreviewVisible),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The local state is cleared before the caller is notified, so the pill
                    // disappears even if no callback is given.
                    IconButton(
                        onClick = {
                            replyState = null
                            onReplyPreviewDismissed?.invoke()
                        },
                        modifier = Modifier.size(32.dp),
                    ) {
                        // The close button has no content description.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }

        // Jump-to-newest button with the unread badge; hidden while a quoted message is shown.
        if (jumpState.visible && !hasQuotedMessage) {
            // Read here so the badge and its text use the same count.
            val pendingCount = newMessageState.pendingCount
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 8.dp + bottomOverlayHeight),
            ) {
                // The badge is omitted when there is nothing pending.
                if (pendingCount > 0) {
                    // The offset moves the badge past the button's top-right corner. The polite
                    // live region lets accessibility services announce count changes without
                    // interrupting.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 8.dp, y = (-8).dp)
                            .size(22.dp)
                            .semantics { liveRegion = LiveRegionMode.Polite },
                        shape = AppCorner.bar,
                        color = MaterialTheme.colorScheme.error,
                        contentColor = MaterialTheme.colorScheme.onError,
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // Example: 150 pending shows "99", because larger counts are capped to
                            // fit the 22 dp badge.
                            Text(
                                text = if (pendingCount <= 99) pendingCount.toString() else "99",
                                style = MaterialTheme.typography.labelSmall,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // The button surface is 32 dp and shares the bar corner shape with the badge.
                Surface(
                    modifier = Modifier.size(32.dp),
                    shape = AppCorner.bar,
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    shadowElevation = 8.dp,
                ) {
                    // Same handler as the new-message path: scroll to index 0 and reset the badge
                    // and button state.
                    IconButton(onClick = onClickNewMessages) {
                        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
            }
        }
    }
}

/** Maximum rows scanned when resolving the active day label. */
private const val ACTIVE_DAY_SCAN_LIMIT = 5

/**
 * Resolves the transcript day for the current viewport. Starting at [lastVisibleIndex]
 * (clamped to the last row), scans up to [ACTIVE_DAY_SCAN_LIMIT] rows towards index 0 and
 * returns the first day found via [conversationRowDay], or null when none of them has one.
 */
fun activeTimelineDay(
    lastVisibleIndex: Int,
    rows: List<ConversationRow>,
): String? {
    // Returns null for an empty list or when nothing is laid out yet (-1).
    if (rows.isEmpty() || lastVisibleIndex < 0) return null
    // Example: a visible index of 12 with 10 rows is clamped to 9, so the scan starts at the
    // oldest loaded row.
    val lastScanIndex = lastVisibleIndex.coerceAtMost(rows.lastIndex)
    // Offsets 0 to 4 walk towards newer rows. Starting at index 2, rows 2, 1 and 0 are tried and
    // negative indices drop out as null. The sequence stops at the first row with a day.
    return (0..<ACTIVE_DAY_SCAN_LIMIT).asSequence()
        .mapNotNull { offset -> rows.getOrNull(lastScanIndex - offset) }
        .firstNotNullOfOrNull { row -> conversationRowDay(row) }
}

/** The day a row belongs to, or null when the row carries none. */
fun conversationRowDay(row: ConversationRow): String? = row.day
