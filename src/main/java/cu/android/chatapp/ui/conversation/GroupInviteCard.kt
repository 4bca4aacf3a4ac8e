/*
 * Renders a group invite link as an outlined card with a header (group icon and title), the room's
 * short name and, when a join callback is given, a full-width join button. Every element is tinted
 * with the passed color, and a click on the button hands the link's join URI to that callback.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Users

import cu.android.chatapp.R
import cu.android.chatapp.util.GroupInviteLink
import cu.android.chatapp.util.joinUri

@Composable
fun GroupInviteCard(
    link: GroupInviteLink,
    color: Color,
    onJoin: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Keeps the part of the room JID before the first '@', so "room@server" shows as "room". A JID
    // with no '@' is kept whole. A blank local part, as in "@server", falls back to the full JID.
    // The result is remembered per link, so it is only recomputed when the link changes.
    val displayName = remember(link) {
        val local = link.parsed.roomJid
        local.substringBefore('@', local).takeIf { it.isNotBlank() } ?: link.parsed.roomJid
    }
    // The container is transparent so the surface behind the card shows through. Only the 1dp
    // border, drawn in the tint at 35% alpha, marks the card's edge.
    OutlinedCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.outlinedCardColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, color.copy(alpha = 0.35f)),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Icon(
                    imageVector = Lucide.Users,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = color,
                )
                Text(
                    text = stringResource(R.string.group_invite_card_title),
                    color = color,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = displayName,
                color = color,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold),
            )

            // A null callback drops both the spacer and the button, so the card ends right after
            // the name.
            if (onJoin != null) {
                Spacer(Modifier.height(10.dp))
                Button(
                    onClick = { onJoin(link.joinUri()) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.group_invite_join))
                }
            }
        }
    }
}
