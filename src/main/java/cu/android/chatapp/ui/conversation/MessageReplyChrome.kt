package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R

/**
 * Compact reply quote showing the quoted sender and a preview of the quoted text.
 *
 * A blank [senderName] falls back to a generic "replying to" label; a blank [previewText] falls back
 * to a "not available" label. When [onClick] is given the whole quote is clickable. The quote is
 * exposed to accessibility services as a single content description.
 */
@Composable
fun ReplyPreview(
    senderName: String?,
    previewText: String?,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // A blank name is replaced as well as null, and the fallback also feeds the "not available"
    // text.
    val resolvedSender = senderName?.takeIf { it.isNotBlank() } ?: stringResource(R.string.replying_to)
    val resolvedPreview = previewText?.takeIf { it.isNotBlank() }
    val preview =
        resolvedPreview ?: stringResource(R.string.reply_not_available_with_author, resolvedSender)
    val a11y =
        if (resolvedPreview != null) {
            stringResource(R.string.reply_preview_a11y, resolvedSender, resolvedPreview)
        } else {
            stringResource(R.string.reply_not_available_with_author, resolvedSender)
        }
    // Applied after the clip and background so the click ripple keeps the rounded shape, and
    // before the padding so the padded area is clickable too.
    val clickableModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .then(clickableModifier)
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .clearAndSetSemantics { contentDescription = a11y },
    ) {
        // Left without a description because the row's semantics are cleared anyway.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Reply,
            contentDescription = null,
            modifier =
                Modifier
                    .padding(top = 2.dp)
                    .size(14.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = resolvedSender,
                style =
                    rememberChatTextStyle(
                        MaterialTheme
                            .typography
                            .labelSmall,
                        color = MaterialTheme.colorScheme.primary,
                    ),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = preview,
                style =
                    rememberChatTextStyle(
                        MaterialTheme
                            .typography
                            .bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Whole number of minutes, hours or days in [deltaMs] for its [editedAgoBucket]; 0 for
 * [EditedAgo.NOW] and [EditedAgo.LONG].
 */
internal fun editedAgoAmount(deltaMs: Long): Long =
    when (editedAgoBucket(deltaMs)) {
        EditedAgo.NOW -> 0L
        // Floors the value, e.g. 150_000 ms gives 2 minutes.
        EditedAgo.MINUTES -> deltaMs / 60_000L
        EditedAgo.HOURS -> deltaMs / 3_600_000L
        EditedAgo.DAYS -> deltaMs / 86_400_000L
        EditedAgo.LONG -> 0L
    }

// Under a minute, an hour, a day, 30 days, or longer.
internal fun editedAgoBucket(deltaMs: Long): EditedAgo =
    when {
        deltaMs < 60_000L -> EditedAgo.NOW
        deltaMs < 3_600_000L -> EditedAgo.MINUTES
        deltaMs < 86_400_000L -> EditedAgo.HOURS
        // 2_592_000_000 ms is 30 days. A delta of exactly 30 days lands in LONG.
        deltaMs < 2_592_000_000L -> EditedAgo.DAYS
        else -> EditedAgo.LONG
    }

@Composable
internal fun editedAgoLabel(
    editedAt: Long,
    nowMillis: Long,
): String {
    // A future edit time (clock skew) gives a negative delta, which falls into NOW.
    val delta = nowMillis - editedAt
    val bucket = editedAgoBucket(delta)
    // Every bucket's amount is at most 59, 23 or 29, so the Int conversion cannot overflow.
    val amount = editedAgoAmount(delta).toInt()
    return when (bucket) {
        EditedAgo.NOW -> stringResource(R.string.edited_now)
        EditedAgo.MINUTES -> pluralStringResource(R.plurals.edited_ago_minutes, amount, amount)
        EditedAgo.HOURS -> pluralStringResource(R.plurals.edited_ago_hours, amount, amount)
        EditedAgo.DAYS -> pluralStringResource(R.plurals.edited_ago_days, amount, amount)
        EditedAgo.LONG -> stringResource(R.string.edited_long_ago)
    }
}

@Composable
internal fun EditedMarker(
    editedAt: Long,
    nowMillis: Long,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        Text(
            text = editedAgoLabel(editedAt, nowMillis),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Relative "edited" label for [row], or `null` when the row is not edited or has no edit time.
 * The current time is captured once per edit state and reused across recompositions.
 */
@Composable
internal fun editedMarkerLabel(row: MessageRow): String? =
    if (row.isEdited && row.editedAt != null) {
        // Keyed on the edit state only, so the time is read once and the label stays fixed across
        // recompositions until the row's edit flag or time changes.
        val now = remember(row.isEdited, row.editedAt) { System.currentTimeMillis() }
        editedAgoLabel(row.editedAt, now)
    } else {
        null
    }
