/*
 * Draws a group join request as a chat bubble from a GroupJoinRequestRow. Outgoing bubbles sit at
 * the end of the row in primary-container colors, and incoming ones sit at the start in
 * tertiary-container colors. A header with an icon and label comes first, then a body text that
 * names the room. Below that is either an Accept/Reject pair or a dimmed status line. The buttons
 * pass the row and a Boolean to onRespond: true for Accept and false for Reject.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cu.android.chatapp.R

/**
 * Passing null for onRespond turns the bubble read-only, showing the status line whatever
 * canRespond says.
 */
@Composable
fun GroupJoinRequestBubble(
    row: GroupJoinRequestRow,
    onRespond: ((GroupJoinRequestRow, Boolean) -> Unit)?,
) {
    val colors = MaterialTheme.colorScheme
    val typo = MaterialTheme.typography
    // Remembering keyed on direction and scheme picks the triple only when either changes. The
    // three values fill the card background, the body and status text, and the icon and label
    // accent.
    val (bubbleBg, headerColor, accentColor) = remember(row.isOutgoing, colors) {
        if (row.isOutgoing) {
            Triple(colors.primaryContainer, colors.onPrimaryContainer, colors.primary)
        } else {
            Triple(colors.tertiaryContainer, colors.onTertiaryContainer, colors.tertiary)
        }
    }
    // The bold label style is rebuilt only when the accent or typography changes, so
    // recompositions reuse the same TextStyle instance.
    val labelStyle = remember(accentColor, typo) {
        typo.labelSmall.copy(
            color = accentColor,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp
        )
    }

    // Buttons only while the row can still be answered and a handler exists;
    // otherwise a state line is shown instead.
    val showButtons = row.canRespond && !row.resolved && onRespond != null

    // The Box takes the full width, so its content alignment decides which side the width-capped
    // card hugs.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        contentAlignment = if (row.isOutgoing) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The tail shape follows direction just like the colors, so sent and received bubbles
        // differ in both shape and tint.
        Card(
            modifier = Modifier.widthIn(max = CardMaxWidth),
            shape = if (row.isOutgoing) SentTailShape else ReceivedTailShape,
            colors = CardDefaults.cardColors(containerColor = bubbleBg),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            Column(
                modifier = Modifier.padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Rounded.GroupAdd,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = accentColor
                    )
                    Text(
                        text = stringResource(R.string.join_request_label),
                        style = labelStyle
                    )
                }

                Spacer(Modifier.height(8.dp))

                // The room name fills the format argument of the body string.
                Text(
                    text = stringResource(R.string.join_request_body, row.roomName),
                    color = headerColor,
                    style = typo.bodyMedium
                )

                if (!showButtons) {
                    Spacer(Modifier.height(6.dp))
                    // Order matters here: resolved is checked before direction, so a resolved
                    // outgoing request reads as resolved, not sent. For example, isOutgoing=true
                    // with resolved=false gives the sent text. An unresolved incoming row gives
                    // pending, whether canRespond is false or onRespond is null.
                    val stateRes = when {
                        row.resolved -> R.string.join_request_state_resolved
                        row.isOutgoing -> R.string.join_request_state_sent
                        else -> R.string.join_request_state_pending
                    }
                    // At 0.7 alpha the status line reads as secondary to the body, in the same
                    // hue.
                    Text(
                        text = stringResource(stateRes),
                        color = headerColor.copy(alpha = 0.7f),
                        style = typo.labelSmall
                    )
                } else {
                    Spacer(Modifier.height(12.dp))
                    // Both buttons carry weight(1f), so they split the row's width evenly, with an
                    // 8 dp gap between them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Accept reports true with the row.
                        Button(
                            onClick = { onRespond(row, true) },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(stringResource(R.string.join_request_accept))
                        }
                        // Reject reports false with the same row.
                        OutlinedButton(
                            onClick = { onRespond(row, false) },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(stringResource(R.string.join_request_reject))
                        }
                    }
                }
            }
        }
    }
}
