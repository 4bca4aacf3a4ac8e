package cu.android.chatapp.ui.screens.group.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector fuer Text-Kopieren-Ereignisse im Gruppenchat: legt den Text mit dem Label aus
 * copiedLabelState in die System-Zwischenablage und zeigt dasselbe Label als Snackbar an.
 */
internal class ClipboardCopyCollector(
    private val context: Context,
    private val copiedLabelState: State<String>,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // With `as?`, a missing clipboard service gives null. Copying is then skipped, but the
        // snackbar is still shown.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = copiedLabelState.value
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(clipData, value)
        )
        // showSnackbar suspends until the snackbar is dismissed, so the next copy event waits
        // until then.
        snackbarHostState.showSnackbar(copiedLabelState.value)
    }
}
