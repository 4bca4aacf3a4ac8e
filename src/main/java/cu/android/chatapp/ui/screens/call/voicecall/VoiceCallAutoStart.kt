/*
 * Starts an outgoing audio call when the screen opens, asking for the microphone first if needed.
 * Each run registers the contact with the view model. Two caller-owned flags gate the work:
 * hasAttemptedAutoStart allows one start attempt, and permissionRequested allows one permission
 * prompt.
 */
package cu.android.chatapp.ui.screens.call.voicecall

import android.Manifest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.screens.call.CallViewModel

internal class VoiceCallAutoStart {
    fun autoStart(
        viewModel: CallViewModel,
        jid: String,
        contactName: String,
        permissionFlow: SmartPermissionFlow,
        hasAttemptedAutoStart: MutableState<Boolean>,
        state: State<CallState>,
        permissionRequested: MutableState<Boolean>
    ) {
        viewModel.setContactJid(jid, contactName)
        // Only an Idle call triggers an attempt, so an active or ended call starts nothing. The
        // flag is set before the permission check, so a repeated run cannot attempt twice.
        if (!hasAttemptedAutoStart.value && state.value is CallState.Idle) {
            hasAttemptedAutoStart.value = true
            val permissionsGranted = viewModel.arePermissionsGranted(CallType.AUDIO)
            if (permissionsGranted) {
                viewModel.startCall(jid, CallType.AUDIO, false)
            } else {
                // Ask for the microphone only once; the call starts when it is granted
                if (!permissionRequested.value) {
                    permissionRequested.value = true
                    permissionFlow.request(arrayOf(Manifest.permission.RECORD_AUDIO)) {
                        viewModel.startCall(jid, CallType.AUDIO, false)
                    }
                }
            }
        }
    }
}
