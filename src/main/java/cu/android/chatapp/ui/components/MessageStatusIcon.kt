/*
 * Draws a small delivery-status glyph for one chat message from its MessageStatus and gives it a
 * localized accessibility label. The label is resolved first, in its own `when`. A second `when`
 * over the same status then picks the glyph, size and tint. Every branch passes that label as
 * contentDescription, so screen readers announce the status rather than the shape.
 */
package cu.android.chatapp.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.Check
import com.composables.icons.lucide.CheckCheck
import com.composables.icons.lucide.CircleAlert
import com.composables.icons.lucide.Clock
import com.composables.icons.lucide.Lucide

import cu.android.chatapp.R
import cu.android.chatapp.ui.models.MessageStatus

/**
 * Icono de estado de entrega de un mensaje.
 *
 * - [MessageStatus.PENDING] / [MessageStatus.SENDING] / [MessageStatus.UPLOADING]: reloj atenuado.
 * - [MessageStatus.SENT]: una marca simple en [tint].
 * - [MessageStatus.DELIVERED]: dobles checks en [tint].
 * - [MessageStatus.READ]: dobles checks en [highlightTint] si [highlighted].
 * - [MessageStatus.ERROR]: círculo con exclamación en el color de error.
 */
@Composable
fun MessageStatusIcon(
    status: MessageStatus,
    modifier: Modifier = Modifier,
    iconSize: Dp = 14.dp,
    highlighted: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
    highlightTint: Color = MaterialTheme.colorScheme.primary,
) {
    // This `when` is used as a value, so it must cover every MessageStatus; a new status will not
    // compile until it gets a label string here.
    val a11yLabel =
        when (status) {
            MessageStatus.PENDING -> stringResource(R.string.status_pending)
            MessageStatus.SENDING -> stringResource(R.string.status_sending)
            MessageStatus.UPLOADING -> stringResource(R.string.status_uploading)
            MessageStatus.SENT -> stringResource(R.string.status_sent)
            MessageStatus.DELIVERED -> stringResource(R.string.status_delivered)
            MessageStatus.READ -> stringResource(R.string.status_read)
            MessageStatus.ERROR -> stringResource(R.string.status_error)
        }

    // Each branch applies size to the caller's modifier, so callers don't need to size the icon
    // themselves.
    when (status) {
        // The three in-flight states share one clock glyph and differ only in their label.
        // Color.copy replaces alpha rather than multiplying it, so the default tint (alpha 0.7) is
        // drawn at 0.75, and any caller tint is forced to 0.75 too.
        MessageStatus.PENDING, MessageStatus.SENDING, MessageStatus.UPLOADING ->
            Icon(
                Lucide.Clock,
                contentDescription = a11yLabel,
                modifier = modifier.size(iconSize),
                tint = tint.copy(alpha = 0.75f),
            )
        MessageStatus.SENT ->
            Icon(
                Lucide.Check,
                contentDescription = a11yLabel,
                modifier = modifier.size(iconSize),
                tint = tint,
            )
        // The double-check glyph is drawn 2 dp larger than iconSize, e.g. 16 dp with the default
        // 14 dp; READ uses the same size.
        MessageStatus.DELIVERED ->
            Icon(
                Lucide.CheckCheck,
                contentDescription = a11yLabel,
                modifier = modifier.size(iconSize + 2.dp),
                tint = tint,
            )
        // With highlighted false, READ looks identical to DELIVERED, and only the
        // contentDescription tells them apart.
        MessageStatus.READ ->
            Icon(
                Lucide.CheckCheck,
                contentDescription = a11yLabel,
                modifier = modifier.size(iconSize + 2.dp),
                tint = if (highlighted) highlightTint else tint,
            )
        // The error color comes from the theme and ignores both tint parameters, so callers cannot
        // recolor this state.
        MessageStatus.ERROR ->
            Icon(
                Lucide.CircleAlert,
                contentDescription = a11yLabel,
                modifier = modifier.size(iconSize),
                tint = MaterialTheme.colorScheme.error,
            )
    }
}
