/*
 * Shows an update prompt whose wording, dismissal and buttons all depend on isRequired. The
 * confirm button sends storeUrl to whichever app handles a VIEW intent.
 */
package cu.android.chatapp.ui.components

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import cu.android.chatapp.R

/**
 * Update prompt. A required update can't be dismissed (back, outside tap and "later" are gone);
 * an optional one offers "later". "Update" opens [storeUrl] when there is one.
 */
@Composable
fun UpdateDialog(
    isRequired: Boolean,
    storeUrl: String?,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Besides the DialogProperties that block back presses and outside taps, onDismissRequest also
    // checks isRequired, so no dismiss request closes a required dialog.
    AlertDialog(
        onDismissRequest = { if (!isRequired) onDismiss() },
        properties = DialogProperties(dismissOnBackPress = !isRequired, dismissOnClickOutside = !isRequired),
        title = {
            Text(stringResource(if (isRequired) R.string.update_required_title else R.string.update_available))
        },
        text = {
            Text(stringResource(if (isRequired) R.string.update_required_body else R.string.update_available_desc))
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (!storeUrl.isNullOrBlank()) {
                        // The dialog stays open after the tap. runCatching swallows failures such
                        // as no app being able to open the link, and a null or blank URL makes the
                        // button do nothing.
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))) }
                    }
                },
            ) { Text(stringResource(R.string.update_action)) }
        },
        dismissButton = if (isRequired) null else {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.update_later)) } }
        },
    )
}
