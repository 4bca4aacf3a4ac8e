/*
 * Clears the keep-screen-on window flag when its Compose effect is disposed; a null window makes
 * disposal do nothing.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

internal class KeepScreenOnDisposable(private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
