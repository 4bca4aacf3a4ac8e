/*
 * Builds the context-menu actions for a single message row, split into a primary bar and an
 * overflow list and returned together as MessageContextActions. A null row yields
 * MessageContextActions.None and nothing is built. Edit appears only when editBlockedReason
 * reports no blocking reason, and it carries the minutes still left to edit. Forward and delete
 * need both a capability check and a non-null callback.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.composables.icons.lucide.Copy
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pencil
import com.composables.icons.lucide.Share
import com.composables.icons.lucide.Square
import com.composables.icons.lucide.Trash
import cu.android.chatapp.R
import cu.android.chatapp.domain.model.editBlockedReason
import cu.android.chatapp.domain.model.remainingEditMinutes

/**
 * One entry in a message's context menu — a label, an icon, and a click handler.
 */
data class MessageContextAction(
    val icon: ImageVector,
    val contentDescription: String,
    val onClick: () -> Unit,
    /** Optional small numeric badge (minutes left to edit). */
    val minutesRemaining: Int? = null,
) {
    companion object {
        const val EDIT_URGENT_MINUTES = 3
    }
}

@Composable
internal fun rememberMessageContextActions(
    row: MessageRow?,
    isDeleteForAllEnabled: Boolean,
    onStartReply: (MessageRow) -> Unit,
    onCopyMessage: (MessageRow) -> Unit,
    onEditMessage: (MessageRow) -> Unit,
    onSelectMessage: (MessageRow) -> Unit,
    onForwardMessage: ((MessageRow) -> Unit)?,
    onDeleteMessage: ((MessageRow) -> Unit)?,
): MessageContextActions {
    if (row == null) {
        return MessageContextActions.None
    }

    // The clock is read once per message id and timestamp, so edit eligibility and the minute
    // count stay fixed while the sheet is open and are recomputed only when a different message is
    // shown.
    val nowForSheet = remember(row.id, row.timestamp) { System.currentTimeMillis() }
    val editMinutesLeft =
        if (editBlockedReason(row.isOutgoing, row.isRetracted, row.timestamp, nowForSheet) == null) {
            remainingEditMinutes(row.timestamp, nowForSheet)
        } else {
            null
        }

    // Bar order is fixed: reply always comes first, then edit, forward and delete whenever each
    // applies.
    val bar = buildList {
        add(
            MessageContextAction(
                icon = Icons.AutoMirrored.Filled.Reply,
                contentDescription = stringResource(R.string.action_reply),
                onClick = { onStartReply(row) },
            )
        )
        if (editMinutesLeft != null) {
            // One whole-minute value feeds both the accessibility label and the badge. With 2
            // minutes left the label says 2 and the badge shows 2; with 5 minutes left only the
            // label carries the number.
            val minutes = editMinutesLeft.toInt()
            add(
                MessageContextAction(
                    icon = Lucide.Pencil,
                    contentDescription = stringResource(
                        R.string.action_edit_a11y_minutes,
                        minutes,
                    ),
                    onClick = { onEditMessage(row) },
                    // The countdown is only shown once three or fewer minutes remain.
                    minutesRemaining = minutes.takeIf { it <= 3 },
                )
            )
        }
        // A null callback hides forward even when canForwardMessage allows it. Delete follows the
        // same rule with its own callback.
        if (canForwardMessage(row) && onForwardMessage != null) {
            add(
                MessageContextAction(
                    icon = Lucide.Share,
                    contentDescription = stringResource(R.string.action_forward),
                    onClick = { onForwardMessage(row) },
                )
            )
        }
        if (canDeleteMessage(row, isDeleteForAllEnabled) && onDeleteMessage != null) {
            add(
                MessageContextAction(
                    icon = Lucide.Trash,
                    contentDescription = stringResource(R.string.delete_message),
                    onClick = { onDeleteMessage(row) },
                )
            )
        }
    }

    // Copy is offered only when the row has copyable text. Select is always added, so the overflow
    // list is never empty.
    val overflow = buildList {
        if (row.copyableText() != null) {
            add(
                MessageContextAction(
                    icon = Lucide.Copy,
                    contentDescription = stringResource(R.string.action_copy),
                    onClick = { onCopyMessage(row) },
                )
            )
        }
        add(
            MessageContextAction(
                icon = Lucide.Square,
                contentDescription = stringResource(R.string.action_select_message),
                onClick = { onSelectMessage(row) },
            )
        )
    }

    return MessageContextActions(bar = bar, overflow = overflow)
}
