/*
 * Disposal result that clears the window's keep-screen-on flag, doing nothing for a null window.
 */
package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenOnDisposable(private val window: android.view.Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
