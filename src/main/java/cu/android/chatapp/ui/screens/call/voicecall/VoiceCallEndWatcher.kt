/*
 * Reacts once the call state is Ended. A NO_PERMISSION end brings up a single microphone prompt
 * that retries the audio call. Any other end shows the ended state, waits, and then resets and
 * leaves the screen. The function suspends for that wait, so it must run in a coroutine.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import android.Manifest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.screens.call.CallViewModel

import kotlinx.coroutines.delay

internal class VoiceCallEndWatcher {
    suspend fun watchEnded(
        permissionFlow: SmartPermissionFlow,
        viewModel: CallViewModel,
        state: State<CallState>,
        permissionRequested: MutableState<Boolean>,
        jid: String,
        showEnded: MutableState<Boolean>
    ) {
        val currentState = state.value
        if (currentState is CallState.Ended) {
            val endReason = currentState.reason
            // A NO_PERMISSION end that comes after the prompt was already made goes to the else
            // branch and is shown as an ordinary end.
            if (endReason == CallEndReason.NO_PERMISSION && !permissionRequested.value) {
                permissionRequested.value = true
                permissionFlow.request(arrayOf(Manifest.permission.RECORD_AUDIO)) {
                    viewModel.startCall(jid, CallType.AUDIO, false)
                }
            } else {
                // Show the ended state briefly before leaving the screen
                showEnded.value = true
                delay(timeMillis = 2000L)
                // The view model's state is read again after the delay; if a retry moved the call
                // out of Ended, the screen stays open.
                if (viewModel.callState.value is CallState.Ended) {
                    viewModel.resetState()
                    viewModel.navigateBack()
                }
            }
        }
    }
}
