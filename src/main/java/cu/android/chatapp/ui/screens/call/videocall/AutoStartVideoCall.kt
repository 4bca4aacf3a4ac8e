/*
 * Starts an outgoing video call once, when the call screen opens and the call is still idle. If
 * microphone and camera permissions are already granted, the call starts at once. Otherwise the
 * caller's permission flow is asked once, with a callback that starts the call.
 */
package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.screens.call.CallViewModel

internal fun autoStartVideoCall(
    viewModel: CallViewModel,
    jid: String,
    contactName: String,
    permissionFlow: SmartPermissionFlow,
    hasAttemptedAutoStart: MutableState<Boolean>,
    callState: State<CallState>,
    permissionRequested: MutableState<Boolean>
) {
    viewModel.setContactJid(jid, contactName)
    if (!hasAttemptedAutoStart.value && callState.value is CallState.Idle) {
        // The flag is set before branching, so a later run with the same state never retries, even
        // after a refusal.
        hasAttemptedAutoStart.value = true
        if (viewModel.arePermissionsGranted(CallType.VIDEO)) {
            viewModel.startCall(jid, CallType.VIDEO, false)
        } else if (!permissionRequested.value) {
            permissionRequested.value = true
            permissionFlow.request(
                arrayOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
            ) { viewModel.startCall(jid, CallType.VIDEO, false) }
        }
    }
}
