/*
 * Renders a vertical list of attachment choices inside a padded panel, with each row built by the
 * private AttachmentOption helper from an icon, a label and a click callback passed down by
 * AttachmentMenu. The caller owns every action through callbacks. The poll row appears only when a
 * poll callback is given, and pollEnabled decides whether that row dims and ignores taps. No state
 * is held, so each composition depends only on the parameters.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.Bell
import com.composables.icons.lucide.ChartBar
import com.composables.icons.lucide.FileText
import com.composables.icons.lucide.Image
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R

/**
 * Floating panel listing attachment actions: gallery, document, reminder and an optional poll.
 */
@Composable
fun AttachmentMenu(
    onGalleryClick: () -> Unit,
    onDocumentClick: () -> Unit,
    onReminderClick: () -> Unit,
    modifier: Modifier = Modifier,
    onPollClick: (() -> Unit)? = null,
    pollEnabled: Boolean = true
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .floatingPanel(),
        contentAlignment = Alignment.TopStart
    ) {
        // The outer Box padding spaces the panel from its surroundings, while this 12dp padding
        // spaces the rows from the panel edge.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AttachmentOption(
                icon = Lucide.Image,
                label = stringResource(R.string.attach_gallery),
                onClick = onGalleryClick
            )
            // Each 8dp gap is placed before the row it separates, so the list never ends with a
            // trailing spacer.
            Spacer(Modifier.size(8.dp))
            AttachmentOption(
                icon = Lucide.FileText,
                label = stringResource(R.string.attach_document),
                onClick = onDocumentClick
            )
            Spacer(Modifier.size(8.dp))
            AttachmentOption(
                icon = Lucide.Bell,
                label = "Recordatorio",
                onClick = onReminderClick
            )
            // A null onPollClick drops both the poll row and its spacer, so pollEnabled has no
            // effect then; with a callback and pollEnabled false, the row shows dimmed and cannot
            // be tapped.
            if (onPollClick != null) {
                Spacer(Modifier.size(8.dp))
                AttachmentOption(
                    icon = Lucide.ChartBar,
                    label = stringResource(R.string.poll_title),
                    onClick = onPollClick,
                    enabled = pollEnabled
                )
            }
        }
    }
}

/**
 * Draws one full-width row; when enabled is false it keeps the same layout and size but lowers
 * opacity and attaches no click handler.
 */
@Composable
private fun AttachmentOption(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Disabled options are not clickable and are marked disabled for accessibility
    val semanticsModifier = if (!enabled) {
        Modifier.semantics {
            disabled()
        }
    } else {
        Modifier
    }
    // Clickable comes before padding in the chain, so the touch area includes the 8dp by 12dp
    // padding around the icon and text.
    val clickModifier = if (enabled) Modifier.clickable(onClick = onClick) else Modifier
    // The row alpha of 0.38 multiplies with the 0.38 alpha on the icon tint and text colour, so
    // disabled content renders at about 0.14 opacity (0.38 × 0.38).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else 0.38f)  // disabled alpha
            .then(semanticsModifier)
            .then(clickModifier)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label Text next to the icon already names the option, so the icon carries no content
        // description.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                alpha = if (enabled) 1f else 0.38f  // icon tint alpha
            )
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface.copy(
                alpha = if (enabled) 1f else 0.38f  // text alpha
            ),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
