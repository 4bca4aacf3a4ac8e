/*
 * Shows a one-row banner above the message composer while a reply or edit is active, and draws
 * nothing otherwise. ComposerContextBar reads the composer state, picks the label, icon, tint,
 * preview and message id for the active mode, and passes the display values to ContextBarSurface.
 * The surface can be tapped only when both a reply callback and a message id are present, while
 * the close button always calls onDismiss. For accessibility, the surface is read as a single
 * description built from the label and the preview.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.ComposerMode
import cu.android.chatapp.domain.model.ConversationComposerState

/**
 * Transient banner above the composer describing the current reply/edit context.
 * Tapping the context surface calls [onReply] with the referenced message id and preview.
 */
@Composable
fun ComposerContextBar(
    state: ConversationComposerState,
    onDismiss: () -> Unit,
    onReply: ((String, String?, String?) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val mode = state.active
    // Returning before any layout means NONE takes up no space above the composer, so callers need
    // no visibility check of their own.
    if (mode == ComposerMode.NONE) return

    val isReply = mode == ComposerMode.REPLY
    val label = if (isReply) {
        stringResource(R.string.replying_to)
    } else {
        stringResource(R.string.editing_message)
    }
    // Every mode other than REPLY takes the edit branch, and a null replyTo or editing object just
    // gives a null preview and id.
    val preview = if (isReply) state.replyTo?.preview else state.editing?.originalBody
    val referenceId = if (isReply) state.replyTo?.referenceId else state.editing?.messageId
    val dismissDescription = if (isReply) {
        stringResource(R.string.cancel_reply)
    } else {
        stringResource(R.string.cancel_edit)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val icon = if (isReply) Icons.AutoMirrored.Filled.Reply else Icons.Filled.Edit
        val iconTint = if (isReply) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.tertiary
        }
        // The lambda exists only when both the callback and the id are non-null, and its middle
        // argument is always null. A null value leaves the surface without a clickable modifier.
        val onBarClick = if (onReply != null && referenceId != null) {
            { onReply(referenceId, null, preview) }
        } else {
            null
        }

        // Weight 1f gives the surface all the width left after the fixed-size close button, which
        // keeps the button at the end of the row.
        ContextBarSurface(
            label = label,
            icon = icon,
            tint = iconTint,
            preview = preview,
            onClick = onBarClick,
            modifier = Modifier.weight(1f),
        )

        // The button sits outside the surface's cleared semantics, so it keeps its own
        // mode-specific description.
        IconButton(onClick = onDismiss) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = dismissDescription,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
private fun ContextBarSurface(
    label: String,
    icon: ImageVector,
    tint: Color,
    preview: String?,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val notAvailableText = stringResource(R.string.message_not_available)
    // Blank or whitespace-only previews count as missing, so a preview of "  " shows the
    // not-available text instead.
    val previewTextRaw = preview?.takeIf { it.isNotBlank() }
    val previewText = previewTextRaw ?: notAvailableText
    // A label L and a preview P are read out as "L. P".
    val barDescription = "$label. $previewText"

    // Clipping comes before the background, so only the top corners are rounded. Clickable comes
    // before padding, so the padded area also takes taps. clearAndSetSemantics replaces the
    // children's semantics with barDescription.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .clearAndSetSemantics { contentDescription = barDescription },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The description is null because barDescription already covers this icon, and the cleared
        // semantics would drop it anyway.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = tint,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Weight makes the text column fill the remaining width, so the preview ellipsizes instead
        // of widening the card.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = tint,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.SemiBold,
            )
            // A long preview is cut to one line with an ellipsis, which keeps the banner short.
            Text(
                text = previewText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
