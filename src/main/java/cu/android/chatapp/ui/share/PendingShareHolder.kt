/*
 * Keeps at most one parsed share waiting to be handled: capture parses an intent and publishes it,
 * observers read pending, and consume clears it once handled.
 */
package cu.android.chatapp.ui.share

import android.content.Intent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PendingShareHolder {
    private val _pending = MutableStateFlow<SharedContent?>(null)
    val pending: StateFlow<SharedContent?> = _pending.asStateFlow()

    @Volatile
    private var lastCapturedIntent: Intent? = null

    fun capture(intent: Intent?): Boolean {
        val content = ShareIntentParser.parse(intent) ?: return false
        // The identity check stops the same intent, captured again, from republishing content
        // already consumed, while still reporting true.
        if (intent !== lastCapturedIntent) {
            lastCapturedIntent = intent
            _pending.value = content
        }
        return true
    }

    fun consume() {
        _pending.value = null
    }

    internal fun reset() {
        _pending.value = null
        lastCapturedIntent = null
    }
}
