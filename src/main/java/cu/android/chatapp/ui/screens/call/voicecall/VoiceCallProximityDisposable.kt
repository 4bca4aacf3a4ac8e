/*
 * Stops the view model's voice proximity handling when the effect that owns this result is
 * disposed.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import androidx.compose.runtime.DisposableEffectResult

import cu.android.chatapp.ui.screens.call.CallViewModel

internal class VoiceCallProximityDisposable(private val viewModel: CallViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.stopVoiceProximity()
    }
}
