/*
 * Renders conversation rows as Compose UI and supplies the pure helpers those renderers rely on.
 * ConversationRowBubble dispatches each row variant to its own bubble. Text messages flow through
 * MessageBubble, which derives the display text, invite cards, link spans and search highlights,
 * then wraps them in BubbleContainer and MessageFooter. BubbleContainer owns the visual state:
 * container colour, border, elevation and a brief highlight flash. The plain functions at the
 * bottom (link extraction, emoji detection, permission checks, JID comparison, poll and reminder
 * lookups) hold no state and can be called from anywhere.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.composables.icons.lucide.Check
import com.composables.icons.lucide.CircleSlash
import com.composables.icons.lucide.Lucide
import cu.android.chatapp.R
import cu.android.chatapp.data.transfer.execute.DownloadStatus
import cu.android.chatapp.domain.media.PlaybackState
import cu.android.chatapp.domain.model.MessageType
import cu.android.chatapp.domain.model.Participation
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote
import cu.android.chatapp.domain.model.Reminder
import cu.android.chatapp.domain.model.ReminderParticipant
import cu.android.chatapp.ui.components.MessageStatusIcon
import cu.android.chatapp.ui.components.SystemMessageChip
import cu.android.chatapp.ui.components.TransferAction
import cu.android.chatapp.ui.models.MessageStatus
import cu.android.chatapp.ui.theme.ChatAppTheme
import cu.android.chatapp.util.findGroupInviteLinks
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Media types that canForwardMessage accepts for attachment rows. Any other attachment type is
 * never forwardable, even when it has a remote URL.
 */
val forwardableMediaTypes: Set<MessageType> = setOf(
    MessageType.IMAGE,
    MessageType.VIDEO,
    MessageType.AUDIO,
    MessageType.VOICE_NOTE,
    MessageType.DOCUMENT,
    MessageType.FILE,
)

private val linkRegex =
    Regex("https?://[^\\s<>()\\[\\]\"]+|xmpp:[^\\s<>()\\[\\]\"]+|(?<![\\w@.])www\\.[^\\s<>()\\[\\]\"]+")

/**
 * Pattern for reminder due dates: day without padding, abbreviated month, four-digit year and
 * 24-hour time. The month text follows whatever locale reminderDueDateLabel applies with
 * withLocale.
 */
private val REMINDER_DUE_DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm")

/**
 * Outgoing bubble shape: three 20dp corners with a sharp 4dp bottom-end corner, so the tail points
 * toward the sender's side.
 */
val SentTailShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 4.dp, bottomStart = 20.dp)

/**
 * Mirror of SentTailShape for incoming bubbles, with the 4dp corner at bottom-start.
 */
val ReceivedTailShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 4.dp)

/**
 * Upper width bound that BubbleContainer applies to every bubble, whether or not a minimum width
 * is set.
 */
val CardMaxWidth = 300.dp

/**
 * Minimum bubble width for non-emoji text, so very short messages still leave room for the footer.
 * MessageBubble drops it for emoji-only bodies.
 */
val TextBubbleMinWidth = 80.dp

/*
 * Composable renderers for the distinct [ConversationRow] variants.
 */

// ── Message bubbles ──────────────────────────────────────────────────────────

@Composable
fun MessageFooter(
    time: String,
    status: MessageStatus? = null,
    isOutgoing: Boolean,
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    editedLabel: String? = null,
) {
    // Time, optional edited label and optional status icon sit on one centred row. All three share
    // the same 0.7 alpha of textColor, so they read as one muted line.
    Row(
        modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = time,
            style = MaterialTheme.typography.bodySmall,
            color = textColor.copy(alpha = 0.7f),
        )
        // The edited label and its 4dp gap appear only when a label is passed. A null label adds
        // no spacing at all.
        if (editedLabel != null) {
            Spacer(Modifier.width(4.dp))
            Text(
                text = editedLabel,
                style = MaterialTheme.typography.bodySmall,
                color = textColor.copy(alpha = 0.7f),
            )
        }
        // Incoming messages never show a status icon, even when a status is supplied. The primary
        // colour is passed so MessageStatusIcon can emphasise some states.
        if (isOutgoing && status != null) {
            Spacer(Modifier.width(4.dp))
            MessageStatusIcon(
                status = status,
                tint = textColor.copy(alpha = 0.7f),
                highlightTint = MaterialTheme.colorScheme.primary
            )
        }
    }
}

@Composable
fun SenderLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Start padding of 8dp indents the name from the bubble's rounded corner. Bottom padding of
    // 2dp separates it from the bubble below.
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.padding(start = 8.dp, end = 0.dp, top = 0.dp, bottom = 2.dp),
    )
}

/**
 * Thin summary line rendered above the body of a forwarded message.
 */
@Composable
fun ForwardedBadge(
    isOutgoing: Boolean,
    modifier: Modifier = Modifier,
) {
    // Uses the same on-container colour as the bubble body for each direction, so the badge
    // matches the text inside the bubble.
    val textColor = if (isOutgoing) MaterialTheme.colorScheme.onPrimaryContainer
    else MaterialTheme.colorScheme.onTertiaryContainer
    Box(
        // Stretch to the column width so content alignment places the one-line
        // badge at the bubble's edge (Start for received, End for sent).
        modifier = modifier.fillMaxWidth(),
        contentAlignment = if (isOutgoing) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // Limited to a single line so a long localised label cannot push the bubble content down.
        Text(
            text = stringResource(R.string.forwarded),
            style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
            color = textColor.copy(alpha = 0.9f),
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 4.dp),
        )
    }
}

/**
 * Bubble surface shared by message rows: picks the container colour from the
 * selection / highlight / retraction state and flashes briefly when highlighted.
 */
@Composable
fun BubbleContainer(
    isOutgoing: Boolean,
    modifier: Modifier = Modifier,
    isRetracted: Boolean = false,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    isEmojiOnly: Boolean = false,
    minWidth: Dp = Dp.Unspecified,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Outgoing bubbles use primaryContainer and incoming ones use tertiaryContainer. Retraction
    // only dims this base colour to 60% alpha.
    val baseColor = if (isOutgoing) MaterialTheme.colorScheme.primaryContainer
    else MaterialTheme.colorScheme.tertiaryContainer
    val selectedColor = MaterialTheme.colorScheme.secondaryContainer
    // The first matching state wins. For example, a selected bubble that is also highlighted takes
    // the selected colour. Emoji-only bubbles become transparent only when no other state applies.
    val targetColor = when {
        isSelected -> selectedColor
        isHighlighted -> MaterialTheme.colorScheme.surfaceContainerHighest
        isRetracted -> baseColor.copy(alpha = 0.6f)
        isEmojiOnly -> Color.Transparent
        else -> baseColor
    }

    // Keyed on isHighlighted, so when a bubble first composes already highlighted, the flash
    // starts on that frame instead of after the effect launches.
    var highlightFlash by remember(isHighlighted) { mutableStateOf(isHighlighted) }
    // Holds the flash for 300ms and then clears it. The effect restarts whenever isHighlighted
    // changes, and turning highlighting off cancels any pending reset.
    LaunchedEffect(isHighlighted) {
        if (isHighlighted) {
            highlightFlash = true
            delay(300L)
            highlightFlash = false
        }
    }
    // The alpha jumps to 0.35 with no animation when the flash starts (0ms tween), then fades to 0
    // over 450ms once it clears.
    val flashAlpha by animateFloatAsState(
        targetValue = if (highlightFlash) 0.35f else 0f,
        animationSpec = tween(durationMillis = if (highlightFlash) 0 else 450),
        label = "highlightFlashAlpha",
    )
    // Colour, elevation and border width all animate over the same 180ms, so state changes move
    // together.
    val containerColor by animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 180),
        label = "bubbleContainerColor",
    )
    val tonalElevation by animateDpAsState(
        targetValue = if (isSelected) 2.dp else 0.dp,
        animationSpec = tween(durationMillis = 180),
        label = "bubbleTonalElevation",
    )
    // The border colour switches instantly while its width animates. When both flags turn off, the
    // colour is already transparent as the width shrinks to 0.
    val borderColor = when {
        isSelected -> MaterialTheme.colorScheme.primary
        isHighlighted -> MaterialTheme.colorScheme.secondary
        else -> Color.Transparent
    }
    val borderWidth by animateDpAsState(
        targetValue = if (isSelected || isHighlighted) 1.5.dp else 0.dp,
        animationSpec = tween(durationMillis = 180),
        label = "bubbleBorderWidth",
    )
    val border = BorderStroke(borderWidth, borderColor)

    // Attaches combinedClickable only when at least one handler exists. Without handlers the
    // bubble gets no click semantics or ripple. With only one handler, the other gesture is still
    // consumed but does nothing.
    val clickModifier = if (onClick == null && onLongClick == null) {
        Modifier
    } else {
        Modifier.combinedClickable(
            onLongClick = { onLongClick?.invoke() },
            onClick = { onClick?.invoke() },
        )
    }
    // Emoji-only bubbles use a uniform 8dp rounding instead of a tailed shape.
    val shape = if (isEmojiOnly) RoundedCornerShape(8.dp)
    else if (isOutgoing) SentTailShape else ReceivedTailShape

    // The width is clamped between minWidth and CardMaxWidth before the click modifier is applied.
    // This means the clickable area matches the visible bubble.
    Surface(
        modifier = modifier.widthIn(min = minWidth, max = CardMaxWidth).then(clickModifier),
        shape = shape,
        color = containerColor,
        tonalElevation = tonalElevation,
        border = border,
    ) {
        // Box lets the flash overlay stack on top of content and match its size exactly.
        Box {
            content()
            // Emoji-only bubbles skip the overlay, so their transparent background never shows a
            // coloured rectangle.
            if (flashAlpha > 0f && !isEmojiOnly) {
                Box(
                    Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.secondary.copy(alpha = flashAlpha))
                )
            }
        }
    }
}

/** Check mark shown on the corner of a selected bubble. */
@Composable
fun BoxScope.SelectionBadge(
    isOutgoing: Boolean,
    modifier: Modifier = Modifier,
) {
    // The haptic tick fires once each time the badge enters composition, which happens as a bubble
    // becomes selected. Recompositions while it stays selected do not repeat it.
    val haptics = LocalHapticFeedback.current
    LaunchedEffect(Unit) {
        haptics.performHapticFeedback(HapticFeedbackType.ToggleOn)
    }
    // The ring uses a softer spring (stiffness 400) than the check (1500). Both share a 0.5
    // damping ratio and a target scale of 1.
    val ringScale by animateFloatAsState(
        targetValue = 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f),
        label = "selectionBadgeRingScale",
    )
    val checkScale by animateFloatAsState(
        targetValue = 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "selectionBadgeCheckScale",
    )
    // Anchors the badge to the outer top corner on the sender's side and nudges it 4dp outward and
    // upward, so it overlaps the bubble edge.
    Box(
        modifier = modifier
            .align(if (isOutgoing) Alignment.TopEnd else Alignment.TopStart)
            .offset(x = if (isOutgoing) 4.dp else (-4).dp, y = (-4).dp)
            .size(20.dp)
            .scale(ringScale)
            .background(MaterialTheme.colorScheme.primary, CircleShape)
            .border(1.5.dp, MaterialTheme.colorScheme.surface, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Lucide.Check,
            contentDescription = null,
            modifier = Modifier.size(12.dp).scale(checkScale),
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/**
 * Chooses the renderer for a row by its runtime type. It resolves the shared lookup maps (polls,
 * votes, reminders, participants, transfers) into per-row values, so each bubble receives only
 * what it needs.
 */
@Composable
fun ConversationRowBubble(
    row: ConversationRow,
    policy: ConversationPolicy,
    selectionMode: Boolean,
    polls: Map<String, Poll> = emptyMap(),
    reminders: Map<String, Reminder> = emptyMap(),
    reminderParticipants: Map<String, List<ReminderParticipant>> = emptyMap(),
    pollVotes: Map<String, List<PollVote>> = emptyMap(),
    localJid: String? = null,
    downloadStatuses: Map<String, DownloadStatus> = emptyMap(),
    downloadProgress: Map<String, Float> = emptyMap(),
    playbackState: PlaybackState = PlaybackState(),
    onSeek: ((Long) -> Unit)? = null,
    selectedIds: Set<String> = emptySet(),
    onMessageClick: ((MessageRow) -> Unit)? = null,
    onMessageLongClick: ((MessageRow) -> Unit)? = null,
    onReply: ((MessageRow) -> Unit)? = null,
    onReplyPreviewClick: ((String, String?, String?) -> Unit)? = null,
    onDeleteMessage: ((MessageRow) -> Unit)? = null,
    onVote: ((PollRow, String) -> Unit)? = null,
    onOpenPoll: ((PollRow) -> Unit)? = null,
    onReminderRespond: ((ReminderRow, Participation) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onAttachmentClick: ((AttachmentRow) -> Unit)? = null,
    onAttachmentLongClick: ((AttachmentRow) -> Unit)? = null,
    onTransferAction: ((AttachmentRow, TransferAction) -> Unit)? = null,
    onAttachmentReply: ((AttachmentRow) -> Unit)? = null,
    onCallClick: ((CallRow) -> Unit)? = null,
    onJoinRequestDecision: ((GroupJoinRequestRow, Boolean) -> Unit)? = null,
    searchMatchKey: String? = null,
    highlightedKey: String? = null,
    searchQuery: String = "",
) {
    // Only message and attachment rows read selectedIds. Other row types receive no selection
    // state from here.
    when (row) {
        is MessageRow -> {
            // Both keys compare against stableKey, not id. Null keys never match.
            val isSearchMatch = searchMatchKey != null && row.stableKey == searchMatchKey
            // A jump target is highlighted like a search match. However, searchQuery is passed
            // only for a search match, so a jump highlights the bubble without marking any text.
            val isJumpTarget = highlightedKey != null && row.stableKey == highlightedKey
            MessageBubble(
                row = row,
                policy = policy,
                selectionMode = selectionMode,
                isSelected = row.id in selectedIds,
                isHighlighted = isSearchMatch || isJumpTarget,
                searchQuery = if (isSearchMatch) searchQuery else "",
                onClick = onMessageClick,
                onLongClick = onMessageLongClick,
                onLinkClick = onLinkClick,
                onReply = onReply,
                onReplyPreviewClick = onReplyPreviewClick,
            )
        }
        is PollRow -> {
            // Looks up the live poll by row.id. A missing poll is passed as null, and missing
            // votes become an empty list.
            val poll = livePollFor(polls, row)
            PollBubble(row, policy, poll, pollVotes[row.id] ?: emptyList(), localJid, onVote, onOpenPoll)
        }
        is ReminderRow -> ReminderBubble(
            row,
            policy,
            liveReminderFor(reminders, row),
            liveParticipantsFor(reminderParticipants, row),
            localJid,
            onReminderRespond,
        )
        is SystemRow -> SystemBubble(row)
        is ActionNoticeRow -> ActionNoticeBubble(row, polls, localJid)
        is AttachmentRow -> AttachmentBubble(
            row,
            policy,
            downloadStatuses,
            downloadProgress,
            playbackState,
            onAttachmentClick,
            onAttachmentLongClick,
            onTransferAction,
            onSeek,
            row.id in selectedIds,
            onAttachmentReply,
        )
        is CallRow -> CallBubble(row, policy, currentJid = localJid, onLongClick = onCallClick)
        is GroupJoinRequestRow -> GroupJoinRequestBubble(row, onJoinRequestDecision)
    }
}

/**
 * Builds a text message bubble in stages. The body is trimmed, group invite URIs are removed and
 * rendered as cards, links and search ranges are computed on the remaining text, and then one of
 * three layouts is chosen: retracted placeholder, large emoji, or full body with reply preview and
 * invite cards.
 */
@Composable
internal fun MessageBubble(
    row: MessageRow,
    policy: ConversationPolicy,
    selectionMode: Boolean,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    searchQuery: String = "",
    onClick: ((MessageRow) -> Unit)? = null,
    onLongClick: ((MessageRow) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
    onReply: ((MessageRow) -> Unit)? = null,
    onReplyPreviewClick: ((String, String?, String?) -> Unit)? = null,
) {
    // Keys derived from stableKey, used below to rebuild the click wrappers when the row identity
    // changes.
    val lambdaKeys = rowLambdaKeys(row)
    // Parsed only when the raw status string changes. Unknown strings fall back to SENT in
    // parseUiMessageStatus.
    val status = remember(row.status) { parseUiMessageStatus(row.status) }
    val contentColor = if (row.isOutgoing) MaterialTheme.colorScheme.onPrimaryContainer
    else MaterialTheme.colorScheme.onTertiaryContainer
    // The footer sits outside the bubble, so it uses onSurfaceVariant rather than the bubble's
    // content colour.
    val footerColor = MaterialTheme.colorScheme.onSurfaceVariant

    // Handler wrappers are re-created whenever the row's stable key changes.
    val messageClick = remember(lambdaKeys.onMessage, onClick) {
        onClick?.let { handler -> { message: MessageRow -> handler(message) } }
    }
    val messageLongClick = remember(lambdaKeys.onMessage, onLongClick) {
        onLongClick?.let { handler -> { message: MessageRow -> handler(message) } }
    }
    val linkClick = remember(lambdaKeys.onMessage, onLinkClick) {
        onLinkClick?.let { handler -> { url: String -> handler(url) } }
    }

    // Retracted messages show a localised placeholder instead of the body. The moderator variant
    // is chosen only when isRetractedByModerator is set.
    val displayBody = if (row.isRetracted) {
        stringResource(
            if (row.isRetractedByModerator) R.string.message_deleted_by_moderator
            else R.string.message_deleted
        )
    } else {
        row.body
    }
    // The placeholder is kept as-is. Only real bodies are trimmed, so the emoji check and invite
    // search see no surrounding whitespace.
    val trimmedBody = remember(displayBody, row.isRetracted) {
        if (row.isRetracted) displayBody else displayBody.trim()
    }
    // Retracted rows never yield invite cards.
    val inviteLinks = remember(trimmedBody, row.isRetracted) {
        if (row.isRetracted) emptyList() else findGroupInviteLinks(trimmedBody)
    }
    // Invite links are rendered as cards, so they are stripped from the text body.
    val bodyWithoutInvites = remember(trimmedBody, inviteLinks) {
        // Removes every occurrence of each invite URI, then trims again. For example, "Hi <uri>"
        // becomes "Hi " and then "Hi". A body that is only an invite becomes empty and shows just
        // the card.
        var stripped = trimmedBody
        for (link in inviteLinks) {
            stripped = stripped.replace(link.rawUri, "")
        }
        stripped.trim()
    }
    // Link offsets are computed on bodyWithoutInvites, the exact string later passed to
    // LinkifiedBodyText, so span positions line up with the rendered text.
    val links = remember(bodyWithoutInvites, row.isRetracted) {
        if (row.isRetracted) emptyList() else extractLinks(bodyWithoutInvites)
    }
    // Ranges are only computed while the bubble is highlighted. An empty query is handled by
    // searchMatchRanges.
    val matchRanges = remember(bodyWithoutInvites, searchQuery, isHighlighted) {
        if (isHighlighted) searchMatchRanges(bodyWithoutInvites, searchQuery) else emptyList()
    }
    // A highlight style exists only when there is at least one range to paint. Otherwise
    // buildLinkifiedBody skips match styling entirely.
    val matchHighlight = if (isHighlighted && matchRanges.isNotEmpty()) {
        val highlightBackground = MaterialTheme.colorScheme.secondary
        val highlightText = MaterialTheme.colorScheme.onSecondary
        SpanStyle(color = highlightText, background = highlightBackground)
    } else {
        null
    }

    // Swiping to reply is disabled for retracted or selected messages and when no reply handler is
    // provided.
    val canSwipeToReply = onReply != null && !row.isRetracted && !isSelected
    // SwipeToReplyBox always receives a callback, but canSwipeToReply decides whether the gesture
    // is active. The accessibility action is dropped (null) in the same cases.
    val swipeReply: () -> Unit = { onReply?.invoke(row) }
    val replyAction: (() -> Unit)? = if (canSwipeToReply) {
        { onReply(row) }
    } else {
        null
    }

    SwipeToReplyBox(
        canSwipeToReply,
        swipeReply,
        Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .replyAccessibilityAction(replyAction),
        if (row.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // Aligns the badge, sender name, bubble and footer to the sender's side.
        Column(
            horizontalAlignment = if (row.isOutgoing) Alignment.End else Alignment.Start,
        ) {
            if (row.isForwarded) {
                ForwardedBadge(isOutgoing = row.isOutgoing)
            }
            // Sender names appear only when the policy asks for them, for incoming messages with a
            // known name.
            if (policy.showSender && !row.isOutgoing && row.senderName != null) {
                SenderLabel(row.senderName)
            }
            // Emoji-only rendering is ruled out for retracted messages and replies, so a reply
            // always keeps its bubble and preview. Note that the check uses trimmedBody, which
            // still contains any invite URIs.
            val isEmojiOnly = remember(trimmedBody, row.isRetracted, row.hasReply) {
                !row.isRetracted && !row.hasReply && isOnlyEmojis(trimmedBody)
            }
            // The selection badge follows isSelected and is drawn above the bubble inside the same
            // Box.
            val showSelectionBadge = remember(isSelected) { isSelected }
            Box {
                // The row is bound here into no-arg callbacks. A null handler stays null, which
                // leaves BubbleContainer without click handling.
                BubbleContainer(
                    isOutgoing = row.isOutgoing,
                    isRetracted = row.isRetracted,
                    isSelected = isSelected,
                    isHighlighted = isHighlighted,
                    isEmojiOnly = isEmojiOnly,
                    minWidth = if (isEmojiOnly) Dp.Unspecified else TextBubbleMinWidth,
                    onClick = if (messageClick == null) null else {
                        { messageClick(row) }
                    },
                    onLongClick = if (messageLongClick == null) null else {
                        { messageLongClick(row) }
                    },
                ) {
                    // Retracted layout: a dimmed slash icon beside the italic placeholder, with no
                    // links and no tap handling.
                    if (row.isRetracted) {
                        Row(
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = Lucide.CircleSlash,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = contentColor.copy(alpha = 0.6f),
                            )
                            Spacer(Modifier.width(6.dp))
                            LinkifiedBodyText(
                                text = trimmedBody,
                                links = emptyList(),
                                onLinkClick = null,
                                color = contentColor,
                                style = MaterialTheme.typography.bodyLarge.copy(fontStyle = FontStyle.Italic),
                            )
                        }
                    } else if (isEmojiOnly) {
                        // Emoji-only layout: a 36sp glyph size with tighter padding and no reply,
                        // links or invite cards.
                        Box(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                            Text(
                                text = trimmedBody,
                                style = rememberChatTextStyle(
                                    MaterialTheme.typography.displaySmall.copy(fontSize = 36.sp),
                                    contentColor,
                                ),
                            )
                        }
                    } else {
                        Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                            // The reply preview is tappable only when the row allows jumping, a
                            // handler exists and replyToId is non-null. Any missing piece leaves
                            // it as a plain preview.
                            if (row.hasReply) {
                                val replySender = row.replyToSenderName
                                val replyBody = row.replyToBody
                                val onReplyTap = if (row.canJumpToReplyTarget) {
                                    onReplyPreviewClick?.let { onTap ->
                                        row.replyToId?.let { replyToId ->
                                            { onTap(replyToId, row.replyToSenderName, row.replyToBody) }
                                        }
                                    }
                                } else {
                                    null
                                }
                                ReplyPreview(replySender, replyBody, onReplyTap)
                                Spacer(Modifier.height(4.dp))
                            }
                            if (row.isRetracted) {
                                LinkifiedBodyText(
                                    text = bodyWithoutInvites,
                                    links = links,
                                    onLinkClick = linkClick,
                                    color = contentColor,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            } else if (MarkdownBody.looksLikeMarkdown(bodyWithoutInvites)) {
                                MarkdownBodyText(
                                    bodyWithoutInvites,
                                    contentColor,
                                    MaterialTheme.typography.bodyLarge,
                                    linkClick,
                                )
                            } else {
                                // Plain-text path: the only branch that paints search match
                                // highlights.
                                LinkifiedBodyText(
                                    text = bodyWithoutInvites,
                                    links = links,
                                    onLinkClick = linkClick,
                                    color = contentColor,
                                    style = MaterialTheme.typography.bodyLarge,
                                    matchRanges = matchRanges,
                                    matchHighlight = matchHighlight,
                                )
                            }
                            // The 8dp gap above the first card is added only when text remains
                            // above it. Later cards always get an 8dp gap between them.
                            if (inviteLinks.isNotEmpty()) {
                                if (bodyWithoutInvites.isNotEmpty()) {
                                    Spacer(Modifier.height(8.dp))
                                }
                                // Invite card taps are routed through the same link handler as
                                // inline links. Without one, the cards are not tappable.
                                val onInviteClick = linkClick?.let { open -> { uri: String -> open(uri) } }
                                inviteLinks.forEachIndexed { index, inviteLink ->
                                    if (index > 0) {
                                        Spacer(Modifier.height(8.dp))
                                    }
                                    GroupInviteCard(inviteLink, contentColor, onInviteClick)
                                }
                            }
                        }
                    }
                }
                if (showSelectionBadge) {
                    SelectionBadge(row.isOutgoing)
                }
            }
            // The footer sits below the bubble rather than inside it. It shows the time label, the
            // parsed status and the edited marker computed by editedMarkerLabel.
            MessageFooter(
                time = row.timeLabel,
                status = status,
                isOutgoing = row.isOutgoing,
                textColor = footerColor,
                editedLabel = editedMarkerLabel(row),
            )
        }
    }
}

/**
 * Design-time preview: an outgoing bubble with a fixed body, followed by a SENT footer.
 */
@Preview
@Composable
private fun MessageBubblePreview() {
    ChatAppTheme {
        Column {
            BubbleContainer(isOutgoing = true) {
                Text(
                    text = "Hello!",
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                )
            }
            MessageFooter(time = "12:00", status = MessageStatus.SENT, isOutgoing = true)
        }
    }
}

@Composable
private fun SystemBubble(row: SystemRow) {
    // System rows are centred chips spanning the full width, with 16dp side padding.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        SystemMessageChip(row.body, Modifier.padding(horizontal = 16.dp))
    }
}

@Composable
private fun ActionNoticeBubble(
    row: ActionNoticeRow,
    polls: Map<String, Poll>,
    localJid: String?,
) {
    // A notice counts as the user's own when it is outgoing or when the actor's bare JID matches
    // the local one. This picks the first-person string over the one naming the sender.
    val ownAction = isOwnAction(row.isOutgoing, row.actorJid, localJid)
    // When the sender name is missing, the localised unknown label is used, but only the incoming
    // strings show it.
    val senderName = row.senderName ?: stringResource(R.string.unknown)
    val text = when (row.kind) {
        // Option text comes from the live poll when available. Otherwise pollOptionText falls back
        // to the option id.
        ActionNoticeKind.POLL_VOTE -> {
            val option = pollOptionText(polls, row.pollId, row.optionId)
            if (ownAction) {
                stringResource(R.string.poll_vote_notice_own, option)
            } else {
                stringResource(R.string.poll_vote_notice_incoming, senderName, option)
            }
        }
        ActionNoticeKind.REMINDER_RESPONSE -> {
            // A null participation is labelled with the "no" text, the same as NO (see
            // reminderChoiceLabel).
            val choice = reminderChoiceLabel(
                row.participation,
                stringResource(R.string.reminder_participate_yes),
                stringResource(R.string.reminder_participate_no),
                stringResource(R.string.reminder_participate_maybe),
            )
            if (ownAction) {
                stringResource(R.string.reminder_response_notice_own, choice)
            } else {
                stringResource(R.string.reminder_response_notice_incoming, senderName, choice)
            }
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        SystemMessageChip(text, Modifier.padding(horizontal = 16.dp))
    }
}

// ── Text helpers ─────────────────────────────────────────────────────────────

private const val TRAILING_URL_PUNCTUATION = ".,;:!?)]}\"\u0027\u00BB"

private fun MatchResult.toLinkSpan(): LinkSpan? {
    var url = value
    var end = range.last + 1
    while (url.isNotEmpty() && url.last() in TRAILING_URL_PUNCTUATION) {
        url = url.dropLast(1)
        end--
    }
    // A match made entirely of punctuation becomes null and is dropped by mapNotNull in
    // extractLinks.
    if (url.isEmpty()) return null
    return LinkSpan(start = range.first, end = end, url = url)
}

/**
 * Returns spans in the order they appear in the body, with exclusive ends and trailing punctuation
 * already removed.
 */
fun extractLinks(body: String): List<LinkSpan> =
    linkRegex.findAll(body).mapNotNull { it.toLinkSpan() }.toList()

/**
 * Builds the text with an underline over each link span and, when a highlight style is given, that
 * style over each search range. Links keep the body colour, so only the underline marks them.
 */
fun buildLinkifiedBody(
    body: String,
    links: List<LinkSpan>,
    color: Color,
    matchRanges: List<IntRange> = emptyList(),
    matchHighlight: SpanStyle? = null,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(body)
    // Link spans are applied first, so when a search range overlaps a link, its colour and
    // background override the link's colour while the underline stays.
    for (span in links) {
        builder.addStyle(
            SpanStyle(color = color, textDecoration = TextDecoration.Underline),
            span.start,
            span.end,
        )
    }
    if (matchHighlight != null) {
        for (range in matchRanges) {
            // Match ranges are inclusive IntRanges and are converted to an exclusive end clamped
            // to the body length. For example, body length 10 and range 8..12 paint 8 until 10.
            // Empty ranges, and ranges starting at or past the end, are skipped.
            if (!range.isEmpty() && range.first < body.length) {
                builder.addStyle(matchHighlight, range.first, (range.last + 1).coerceAtMost(body.length))
            }
        }
    }
    return builder.toAnnotatedString()
}

/**
 * Tightens the bubble text: a 1.125em line height, font padding off with centred line-height
 * trimming disabled, simple line breaking and automatic hyphenation.
 */
fun TextStyle.toChatBubbleStyle(color: Color): TextStyle = copy(
    color = color,
    letterSpacing = 0.01.sp,
    lineHeight = 1.125.em,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
    lineBreak = LineBreak.Simple,
    hyphens = Hyphens.Auto,
)

/**
 * Caches the derived style, recomputing only when the base style or colour changes.
 */
@Composable
fun rememberChatTextStyle(style: TextStyle, color: Color): TextStyle =
    remember(style, color) { style.toChatBubbleStyle(color) }

/** Renders [text] with [links] underlined; taps on a link go through [onLinkClick]. */
@Composable
fun LinkifiedBodyText(
    text: String,
    links: List<LinkSpan>,
    onLinkClick: ((String) -> Unit)?,
    color: Color,
    style: TextStyle,
    matchRanges: List<IntRange> = emptyList(),
    matchHighlight: SpanStyle? = null,
) {
    // The annotated string is rebuilt only when one of its inputs changes. Because of this, the
    // remember calls that produce links and ranges in MessageBubble keep the work cheap.
    val annotated = remember(text, links, color, matchRanges, matchHighlight) {
        buildLinkifiedBody(
            body = text,
            links = links,
            color = color,
            matchRanges = matchRanges,
            matchHighlight = matchHighlight,
        )
    }
    val bubbleStyle = rememberChatTextStyle(style, color)
    // A ClickableText is used only when there is both a handler and at least one link. Otherwise
    // the text is a plain Text, so taps pass through to the bubble's own click handling.
    if (onLinkClick != null && links.isNotEmpty()) {
        ClickableText(
            text = annotated,
            style = bubbleStyle,
            onClick = { offset ->
                links.firstOrNull { it.start <= offset && offset < it.end }?.let { onLinkClick(it.url) }
            },
        )
    } else {
        Text(
            text = annotated,
            style = bubbleStyle,
        )
    }
}

/** True for short bodies made only of emoji and symbols, rendered without a bubble. */
fun isOnlyEmojis(text: String): Boolean {
    val trimmed = text.trim()
    // The 14-character limit counts UTF-16 units, so each emoji outside the BMP uses two of them.
    if (trimmed.isEmpty() || trimmed.length > 14) return false
    // Any letter or digit anywhere rules the body out before any symbol is checked.
    for (ch in trimmed) {
        if (ch.isLetterOrDigit()) return false
    }
    for (ch in trimmed) {
        val code = ch.code
        val type = Character.getType(ch)
        // Emoji outside the BMP arrive as surrogate pairs.
        if (type == Character.SURROGATE.toInt() ||
            type == Character.OTHER_SYMBOL.toInt() ||
            type == Character.MATH_SYMBOL.toInt() ||
            code in 0x1F300 until 0x1F600 ||
            code in 0x1F600 until 0x1F650 ||
            code in 0x1F680 until 0x1F700 ||
            code in 0x2600 until 0x2700 ||
            code in 0x2700 until 0x27C0 ||
            code in 0x1F900 until 0x1FA00 ||
            code in 0x1FA70 until 0x1FB00
        ) {
            return true
        }
    }
    return false
}

/**
 * Passes the localised "today" and "yesterday" strings to defaultDayLabel.
 */
@Composable
fun relativeDayLabel(date: String): String = defaultDayLabel(
    date,
    stringResource(R.string.date_today),
    stringResource(R.string.date_yesterday),
)

/**
 * Matches the exact enum constant name. Any other string, including an empty one, yields SENT
 * instead of throwing.
 */
fun parseUiMessageStatus(raw: String): MessageStatus =
    runCatching { MessageStatus.valueOf(raw) }.getOrDefault(MessageStatus.SENT)

// ── Row helpers ──────────────────────────────────────────────────────────────

fun rowLambdaKeys(row: ConversationRow): RowLambdaKeys = RowLambdaKeys(
    "message:${row.stableKey}",
    "delete:${row.stableKey}",
    "vote:${row.stableKey}",
    "respond:${row.stableKey}",
)

/**
 * Maps each row type to its renderer kind, mirroring the dispatch in ConversationRowBubble.
 */
fun rowRendererType(row: ConversationRow): RowRenderer = when (row) {
    is MessageRow -> RowRenderer.MESSAGE
    is PollRow -> RowRenderer.POLL
    is ReminderRow -> RowRenderer.REMINDER
    is SystemRow -> RowRenderer.SYSTEM
    is ActionNoticeRow -> RowRenderer.ACTION_NOTICE
    is AttachmentRow -> RowRenderer.ATTACHMENT
    is CallRow -> RowRenderer.CALL
    is GroupJoinRequestRow -> RowRenderer.JOIN_REQUEST
}

/**
 * A retracted message can never be deleted again. Otherwise the user can delete their own outgoing
 * messages, and moderators can delete any message.
 */
fun canDeleteMessage(row: MessageRow, canModerate: Boolean): Boolean =
    !row.isRetracted && (row.isOutgoing || canModerate)

/**
 * Text messages are forwardable unless retracted. Attachments need a type in forwardableMediaTypes
 * and a non-blank remote URL. Every other row type is not forwardable.
 */
fun canForwardMessage(row: ConversationRow): Boolean = when (row) {
    is MessageRow -> !row.isRetracted
    is AttachmentRow -> row.type in forwardableMediaTypes && !row.remoteUrl.isNullOrBlank()
    else -> false
}

/** Compares two JIDs ignoring their resource part. */
fun sameBareJid(a: String?, b: String?): Boolean =
    !a.isNullOrBlank() && !b.isNullOrBlank() && a.substringBefore('/') == b.substringBefore('/')

/**
 * Outgoing rows count as own even when the actor JID is missing.
 */
fun isOwnAction(isOutgoing: Boolean, actorJid: String?, localJid: String?): Boolean =
    isOutgoing || sameBareJid(actorJid, localJid)

// ── Polls ────────────────────────────────────────────────────────────────────

fun livePollFor(polls: Map<String, Poll>, row: PollRow): Poll? = polls[row.id]

/**
 * Returns option texts in the poll's own order. A missing poll gives an empty list.
 */
fun pollCardOptions(live: Poll?): List<String> =
    live?.options?.map { it.text } ?: emptyList()

/**
 * Falls back in order: the option's text from the live poll, then the raw option id, then an empty
 * string when both are absent.
 */
fun pollOptionText(polls: Map<String, Poll>, pollId: String?, optionId: String?): String =
    polls[pollId]?.options?.firstOrNull { it.id == optionId }?.text ?: optionId ?: ""

/**
 * Counts every vote for the option. Multiple votes from the same JID are each counted.
 */
fun optionVoteCount(votes: List<PollVote>, optionId: String): Int =
    votes.count { it.optionId == optionId }

/**
 * Matches the voter by bare JID. A null or blank localJid always returns false.
 */
fun userVotedOption(votes: List<PollVote>, optionId: String, localJid: String?): Boolean =
    votes.any { it.optionId == optionId && sameBareJid(it.voterJid, localJid) }

// ── Reminders ────────────────────────────────────────────────────────────────

fun liveReminderFor(reminders: Map<String, Reminder>, row: ReminderRow): Reminder? = reminders[row.id]

/**
 * Rows with no entry in the map get an empty list rather than null.
 */
fun liveParticipantsFor(
    participants: Map<String, List<ReminderParticipant>>,
    row: ReminderRow,
): List<ReminderParticipant> = participants[row.id] ?: emptyList()

/**
 * Takes the first participant whose bare JID matches. Returns null when the user has not responded
 * or localJid is null or blank.
 */
fun myReminderChoice(participants: List<ReminderParticipant>, localJid: String?): Participation? =
    participants.firstOrNull { sameBareJid(it.jid, localJid) }?.participation

/**
 * The three counters each count one participation value. Participants with any other value count
 * toward none of them.
 */
fun participantGoingCount(participants: List<ReminderParticipant>): Int =
    participants.count { it.participation == Participation.YES }

fun participantMaybeCount(participants: List<ReminderParticipant>): Int =
    participants.count { it.participation == Participation.MAYBE }

fun participantNotGoingCount(participants: List<ReminderParticipant>): Int =
    participants.count { it.participation == Participation.NO }

/**
 * The choice is mapped to one of the three labels passed in.
 */
fun reminderChoiceLabel(
    participation: Participation?,
    yesLabel: String,
    noLabel: String,
    maybeLabel: String,
): String = when (participation) {
    // Both NO and a null participation fall through to noLabel.
    Participation.YES -> yesLabel
    Participation.MAYBE -> maybeLabel
    else -> noLabel
}

/**
 * Interprets dueDate as epoch milliseconds and converts it into the given zone before formatting.
 * The locale only affects the month abbreviation, and both default to the device settings.
 */
fun reminderDueDateLabel(
    dueDate: Long,
    locale: Locale = Locale.getDefault(),
    zoneId: ZoneId = ZoneId.systemDefault(),
): String = Instant.ofEpochMilli(dueDate)
    .atZone(zoneId)
    .format(REMINDER_DUE_DATE_FORMAT.withLocale(locale))
