/*
 * Puts each string the flow emits on the clipboard as plain text, then shows a snackbar whose text
 * is copiedLabelState's current value, which also labels the clip.
 */
package cu.android.chatapp.ui.screens.chat.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

private class CopyToClipboardCollector(
    private val context: Context,
    private val copiedLabelState: State<String>,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(copiedLabelState.value, value))
        // This suspends until the snackbar is dismissed, so the next emission waits.
        snackbarHostState.showSnackbar(copiedLabelState.value)
    }
}
