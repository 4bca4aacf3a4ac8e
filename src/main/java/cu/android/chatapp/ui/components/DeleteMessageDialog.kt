/*
 * Asks the user to confirm deleting a message, showing its preview text in an error-styled
 * AppAlertDialog with localized title and button labels.
 */
package cu.android.chatapp.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.dialogs.AppAlertDialog

@Composable
fun DeleteMessageDialog(
    previewText: String,
    onDeleteConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val title = stringResource(R.string.delete_message)
    val deleteLabel = stringResource(R.string.delete)
    val cancelLabel = stringResource(R.string.cancel)

    AppAlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = previewText,
        confirmText = deleteLabel,
        onConfirm = {
            onDeleteConfirm()
            onDismiss()
        },
        dismissText = cancelLabel,
        onDismiss = onDismiss,
        isError = true
    )
}
