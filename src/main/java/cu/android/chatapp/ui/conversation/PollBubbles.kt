/*
 * Renders a poll message as a chat bubble, with a header, the question, one card per option
 * showing its share of the votes, and a footer with the total vote count. PollBubble works out the
 * colours, per-option counts and the viewer's own choice from the votes list, then passes ready
 * values to PollOptionRow for each option. PollOptionRow only draws what it is given: an animated
 * fill bar, a selection dot, the option text, a percentage and a count. Option taps go back up
 * through onAction, and question taps go through onOpen.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Poll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.Poll
import cu.android.chatapp.domain.model.PollVote

/**
 * A poll message — the question, its options rendered as tappable cards with a
 * live results bar. Tapping an option fires [onAction] with the row and the
 * chosen option id; tapping the question fires [onOpen] with the row.
 */
@Composable
fun PollBubble(
    row: PollRow,
    policy: ConversationPolicy,
    poll: Poll?,
    votes: List<PollVote> = emptyList(),
    voterJid: String? = null,
    onAction: ((PollRow, String) -> Unit)?,
    onOpen: ((PollRow) -> Unit)? = null,
) {
    // When poll is null, options is empty and the question falls back to row.question. The bubble
    // then shows the header, the question, an empty options list and the footer with votes.size as
    // the total.
    val options = poll?.options.orEmpty()
    // The denominator counts every vote in the list, including any whose optionId matches no
    // option. So the option percentages can add up to less than 100.
    val totalVotes = votes.size

    // Sent messages use primaryContainer, inbound messages use tertiaryContainer.
    val colorScheme = MaterialTheme.colorScheme
    // These are computed once per direction and colour scheme, then split into five values by
    // position. The order of listOf below must match this order.
    val (container, onContainer, accent, outline, muted) = remember(row.isOutgoing, colorScheme) {
        val (container, onContainer, accent) = if (row.isOutgoing) {
            Triple(colorScheme.primaryContainer, colorScheme.onPrimaryContainer, colorScheme.primary)
        } else {
            Triple(colorScheme.tertiaryContainer, colorScheme.onTertiaryContainer, colorScheme.tertiary)
        }
        // The muted footer colour is the on-container colour at 70% alpha, so it follows the
        // bubble direction.
        listOf(container, onContainer, accent, colorScheme.outlineVariant, onContainer.copy(alpha = 0.7f))
    }

    // Pre-index votes once per list change so the per-option progress bar reads in O(1).
    val voteCounts = remember(votes) { votes.groupingBy { it.optionId }.eachCount() }
    // Only the first vote whose voter matches voterJid under sameBareJid counts, so at most one
    // option is shown as selected. The result is null when nothing matches, and then no option is
    // selected.
    val myOptionId = remember(votes, voterJid) {
        votes.firstOrNull { sameBareJid(it.voterJid, voterJid) }?.optionId
    }

    val typography = MaterialTheme.typography
    // The label colour follows accent, so sent and received bubbles get differently coloured
    // "poll" headers.
    val labelStyle = remember(accent, typography) {
        typography.labelSmall.copy(
            color = accent,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
    }

    // This binds row into a one-argument callback and is rebuilt only when stableKey or onAction
    // changes. It is null when onAction is null, so option rows stay clickable but a tap does
    // nothing.
    val onVote: ((String) -> Unit)? = remember(row.stableKey, onAction) {
        onAction?.let { fn ->
            { optionId: String -> fn(row, optionId) }
        }
    }

    // Full width with content aligned to the end or start places outgoing bubbles on the right and
    // incoming ones on the left.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        contentAlignment = if (row.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Column(
            horizontalAlignment = if (row.isOutgoing) Alignment.End else Alignment.Start
        ) {
            // Sender label for group context
            if (policy.showSender && !row.isOutgoing && row.senderName != null) {
                // A sender name appears only for incoming messages when the policy asks for it and
                // a name is present.
                SenderLabel(row.senderName)
            }
            // Width is capped by CardMaxWidth, and the tail shape follows message direction.
            Card(
                modifier = Modifier.widthIn(max = CardMaxWidth),
                shape = if (row.isOutgoing) SentTailShape else ReceivedTailShape,
                colors = CardDefaults.cardColors(containerColor = container),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                Column(
                    modifier = Modifier.padding(14.dp)
                ) {
                    // Header with icon
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Poll,
                            contentDescription = null,
                            tint = accent,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = stringResource(R.string.poll_label),
                            style = labelStyle
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Question text
                    Text(
                        text = poll?.question ?: row.question,
                        modifier = Modifier.clickable(enabled = onOpen != null) { onOpen?.invoke(row) },
                        color = onContainer,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Options list
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each option gets its count from the map, and ids with no votes read as
                        // 0. For example, 3 votes with 2 for option "a" give count 2 and progress
                        // 2/3 ≈ 0.667.
                        options.forEach { option ->
                            val count = voteCounts[option.id] ?: 0
                            // The zero check stops a division by zero when there are no votes, so
                            // every bar shows 0. Since each count comes from the same list as
                            // totalVotes, progress stays between 0 and 1.
                            val progress = if (totalVotes > 0) count.toFloat() / totalVotes else 0f
                            PollOptionRow(
                                text = option.text,
                                progress = progress,
                                selected = option.id == myOptionId,
                                count = count,
                                contentColor = onContainer,
                                accentColor = accent,
                                outlineColor = outline,
                                onClick = { onVote?.invoke(option.id) }
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // Footer with stats
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = onContainer.copy(alpha = 0.1f)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.poll_total_votes, totalVotes),
                            color = muted,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Text(
                            text = stringResource(R.string.poll_tap_to_vote),
                            color = accent,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one option as a fixed-height rounded card. The children are drawn as layers: a faint base,
 * then the progress fill, then the content row on top.
 */
@Composable
private fun PollOptionRow(
    text: String,
    progress: Float,
    selected: Boolean,
    count: Int,
    contentColor: Color,
    accentColor: Color,
    outlineColor: Color,
    onClick: () -> Unit
) {
    // The bar animates from its previous value to the new progress over 600 ms when votes change.
    // On first composition it starts at the target value, so there is no initial sweep.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 600),
        label = "poll_progress"
    )

    // The selected option gets the accent border and a stronger accent-tinted fill, while the
    // others use outline and content tints.
    val borderColor = if (selected) accentColor else outlineColor
    val fillColor = if (selected) accentColor.copy(alpha = 0.12f) else contentColor.copy(alpha = 0.08f)

    // Clip comes before background and clickable, so the base colour and the touch ripple both
    // follow the 12dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp) // Fixed height
            .clip(RoundedCornerShape(12.dp))
            .background(contentColor.copy(alpha = 0.04f))
            .border(
                width = if (selected) 1.5.dp else 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClick)
    ) {
        // Progress fill
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatedProgress)
                .background(fillColor)
        )

        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Selector dot/icon
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .border(1.5.dp, if (selected) accentColor else contentColor.copy(alpha = 0.35f), CircleShape)
                    .background(if (selected) accentColor else Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                // The check mark is drawn only for the selected option, tinted with the surface
                // colour so it shows against the solid accent dot.
                if (selected) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.surface,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))

            // Weight 1f lets the text take the leftover width and pushes the stats column to the
            // end. Long option texts are cut to one line with an ellipsis.
            Text(
                text = text,
                color = contentColor,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )

            // Stats
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // This uses the raw progress, not the animated one, so the number changes at once
                // while the bar catches up. toInt truncates, so 0.667 shows as 66%.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    color = contentColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
                // The per-option count is formatted through a string resource that takes count as
                // its argument.
                Text(
                    text = stringResource(R.string.poll_votes_count, count),
                    color = contentColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * The preview wraps pollBubblesPreviewLambda in a MaterialTheme so colour and typography lookups
 * resolve.
 */
@Preview
@Composable private fun PollBubblePreview() = MaterialTheme { pollBubblesPreviewLambda() }
