/*
 * Tracks the message key last jumped to and resets it to null after lingerMs, so a landing
 * highlight shows only briefly.
 */
package cu.android.chatapp.ui.conversation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JumpHighlightController(
    private val scope: CoroutineScope,
    private val lingerMs: Long,
) {
    /**
     * Backed by Compose state, so readers recompose when the key is set or cleared.
     */
    var landedKey: String? by mutableStateOf(null)
        private set
    private var clearJob: Job? = null

    fun mark(key: String) {
        landedKey = key
        // Cancels any pending clear, so an older timer cannot wipe a newer key early and each mark
        // gets the full linger.
        clearJob?.cancel()
        clearJob = scope.launch {
            delay(lingerMs)
            landedKey = null
        }
    }
}
