/*
 * Wraps the Material 3 AlertDialog in one app-styled dialog: each slot is filled by a private
 * composable that prefers caller-supplied content over plain text. Title, body and button labels
 * get fixed typography and theme colours, and isError switches the icon and confirm-label tint
 * from primary to error. Back presses and outside taps go to onDismissRequest, which the dismiss
 * button also falls back to.
 */
package cu.android.chatapp.ui.components.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: ImageVector? = null,
    confirmText: String = "",
    onConfirm: () -> Unit = {},
    dismissText: String? = null,
    onDismiss: (() -> Unit)? = null,
    isError: Boolean = false,
    confirmEnabled: Boolean = true,
    bodyContent: @Composable (() -> Unit)? = null,
    confirmContent: @Composable (() -> Unit)? = null,
    dismissContent: @Composable (() -> Unit)? = null
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { confirmButton(confirmContent, onConfirm, confirmEnabled, isError, confirmText) },
        modifier = modifier,
        dismissButton = { dismissButton(dismissContent, dismissText, onDismiss, onDismissRequest) },
        icon = if (icon != null) ({ dialogIcon(icon, isError) }) else null,
        title = { titleText(title) },
        text = { bodyText(text, bodyContent) },
        shape = MaterialTheme.shapes.extraLarge,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    )
}

@Composable
private fun dialogIcon(icon: ImageVector, isError: Boolean) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = if (isError) {
            MaterialTheme.colorScheme.error
        } else MaterialTheme.colorScheme.primary
    )
}

@Composable
private fun bodyText(text: String? = null, content: (@Composable () -> Unit)? = null) {
    // Custom content wins over text; with both null the body slot stays empty.
    when {
        content != null -> content()
        text != null -> Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
private fun titleText(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Start,
        color = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
private fun confirmButton(
    content: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    text: String
) {
    // When custom content is given, onClick, enabled, isError and text are all ignored, so that
    // content must handle its own click.
    if (content != null) {
        content()
    } else TextButton(onClick = onClick, enabled = enabled) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelLarge,
            color = if (isError) {
                MaterialTheme.colorScheme.error
            } else MaterialTheme.colorScheme.primary,
        )
    }
}

@Composable
private fun dismissButton(
    content: @Composable (() -> Unit?)? = null,
    text: String? = null,
    onDismiss: (() -> Unit)?,
    onDismissRequest: () -> Unit
) {
    // With neither content nor text, no dismiss button is drawn.
    when {
        content != null -> content()
        // A non-null onDismiss returns Unit, so the elvis runs onDismissRequest only when
        // onDismiss is null.
        text != null -> TextButton(onClick = { onDismiss?.invoke() ?: onDismissRequest() }) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
