/*
 * Shows a confirmation dialog before a link is opened. It is built on the shared AppAlertDialog,
 * with localized title, message and button labels.
 */
package cu.android.chatapp.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog

// Diálogo de confirmación para abrir un enlace, con opciones de abrir y cancelar

@Composable
fun LinkConfirmationDialog(
    url: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The url fills the format argument of open_link_message. Both the cancel button and an
    // outside dismissal call onDismiss.
    AppAlertDialog(
        onDismissRequest = onDismiss,
        title             = stringResource(R.string.open_link_title),
        text              = stringResource(R.string.open_link_message, url),
        confirmText       = stringResource(R.string.open),
        onConfirm         = onConfirm,
        dismissText       = stringResource(R.string.cancel),
        onDismiss         = onDismiss
    )
}
