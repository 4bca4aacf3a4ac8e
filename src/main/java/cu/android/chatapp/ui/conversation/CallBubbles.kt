/*
 * Draws one call entry in a conversation as a chat bubble. It decides whether the call belongs to
 * the current user, and that choice sets the side of the screen, the colours and whether a sender
 * label appears. A zero duration marks a missed call, which gets error-coloured text and icon; any
 * other duration is shown as a formatted length. An optional callback is wrapped in a click
 * handler that drops rapid repeat clicks, and a time footer sits under the bubble.
 */
package cu.android.chatapp.ui.conversation

import android.os.SystemClock
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Call
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cu.android.chatapp.R
import cu.android.chatapp.ui.theme.AppSpacing

@Composable
fun CallBubble(
    row: CallRow,
    policy: ConversationPolicy,
    modifier: Modifier = Modifier,
    currentJid: String? = null,
    onLongClick: ((CallRow) -> Unit)? = null
) {
    // When both JIDs are known, their bare forms are compared; in every other case the row's own
    // isOutgoing flag decides the side.
    val isCurrentUser = if (row.callerJid != null && currentJid != null) {
        CallMessageHelper.bareJid(row.callerJid) == CallMessageHelper.bareJid(currentJid)
    } else if (row.callerJid != null && currentJid == null) {
        row.isOutgoing
    } else {
        row.isOutgoing
    }

    val colorScheme = MaterialTheme.colorScheme
    // Keyed on colorScheme as well as the side, so a theme change picks up the new container
    // colours.
    val callTextColor = remember(isCurrentUser, colorScheme) {
        if (isCurrentUser) {
            colorScheme.onPrimaryContainer
        } else {
            colorScheme.onTertiaryContainer
        }
    }
    // Only exactly 0 counts as missed; a negative duration is not missed and goes to the duration
    // formatter.
    val isMissed = row.duration == 0L
    val callTypeLabel = stringResource(if (row.isVideo) R.string.video_call else R.string.call)
    // Starts as the missed-call text and is replaced by the formatted duration when the call was
    // not missed.
    var callText = stringResource(if (row.isVideo) R.string.missed_video_call else R.string.missed_call)
    if (!isMissed) {
        callText = CallMessageHelper.formatCallDuration(row.duration)
    }

    // For answered calls the secondary line is the main text colour at 80% alpha.
    val secondaryTextColor = if (isMissed) colorScheme.error else callTextColor.copy(alpha = 0.8f)
    val iconColor = if (isMissed) colorScheme.error else callTextColor
    val resolvedTextSecondary = colorScheme.onSurfaceVariant

    // Remembered per callback and row.stableKey, so lastClickTime belongs to this lambda and
    // resets whenever either key changes. When there is no callback the handler is null, and the
    // bubble gets no Button role. Example: clicks at 10000 ms and 10300 ms give a gap of 300, so
    // only the first one fires; a click at 10600 ms fires again.
    val onClick = remember(onLongClick, row.stableKey) {
        var lastClickTime = 0L
        if (onLongClick != null) {
            {
                // Ignore clicks arriving within 500 ms of the previous one
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime > 500) {
                    lastClickTime = now // update timestamp
                    onLongClick(row)
                }
            }
        } else null
    }

    Box(
        modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
        contentAlignment = if (isCurrentUser) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        Column(
            horizontalAlignment = if (isCurrentUser) Alignment.End else Alignment.Start
        ) {
            // The sender label is shown only for other people's calls, only when the policy asks
            // for it and only when a name exists.
            if (policy.showSender && !isCurrentUser && row.senderName != null) {
                SenderLabel(row.senderName)
            }

            BubbleContainer(
                isOutgoing = isCurrentUser,
                onClick = onClick,
                modifier = if (onClick != null) Modifier.semantics { role = Role.Button } else Modifier
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(
                            horizontal = AppSpacing.lg,
                            vertical = AppSpacing.md
                        )
                ) {
                    Icon(
                        imageVector = if (row.isVideo) Icons.Rounded.Videocam else Icons.Rounded.Call,
                        contentDescription = null,
                        tint = iconColor,
                        modifier = Modifier.size(22.dp)
                    )
                    Spacer(Modifier.width(AppSpacing.md))
                    Column {
                        Text(
                            text = callTypeLabel,
                            style = MaterialTheme.typography.bodyMedium,
                            color = callTextColor
                        )
                        Text(
                            text = callText,
                            style = MaterialTheme.typography.bodySmall,
                            color = secondaryTextColor
                        )
                    }
                }
            }

            // The footer uses onSurfaceVariant on both sides, not the bubble text colour.
            MessageFooter(
                time = row.timeLabel,
                isOutgoing = isCurrentUser,
                textColor = resolvedTextSecondary
            )
        }
    }
}

/**
 * Example: 3725 s gives 1 h, 2 min and 5 s, so "1:02:05"; 65 s gives "1:05". Zero or negative
 * input returns an empty string. String.format uses the default locale.
 */
private fun formatCallDuration(durationSec: Long): String {
    if (durationSec <= 0) return ""
    val hours = durationSec / 3600
    val minutes = (durationSec % 3600) / 60
    val seconds = durationSec % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}
