/*
 * Holds Compose-observable state for the chat list screen: whether the top bar menu is open and
 * whether a first back press is pending. Composables can read both flags, but only this class's
 * methods change them. handleBack shows a toast through the context and uses the scope to clear
 * the pending flag after a delay.
 */
package cu.android.chatapp.ui.screens.chat.list

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cu.android.chatapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class ChatListScreenState(
    private val scope: CoroutineScope,
    private val context: Context,
) {
    var showTopBarMenu by mutableStateOf(false)
        private set
    var backPressedOnce by mutableStateOf(false)
        private set

    fun dismissTopBarMenu() {
        showTopBarMenu = false
    }

    fun openTopBarMenu() {
        showTopBarMenu = true
    }

    // Exits only on a second back press within two seconds of the first.
    fun handleBack(onExit: () -> Unit) {
        if (backPressedOnce) {
            onExit()
            return
        }

        backPressedOnce = true
        Toast.makeText(
            context,
            R.string.press_again_exit,
            Toast.LENGTH_SHORT,
        ).show()

        // If scope is cancelled before the delay ends, backPressedOnce stays true and the next
        // back press exits at once.
        scope.launch {
            delay(2_000L.milliseconds)
            backPressedOnce = false
        }
    }
}
