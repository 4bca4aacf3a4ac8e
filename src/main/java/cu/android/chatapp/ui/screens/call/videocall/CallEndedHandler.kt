/*
 * Handles the end of a video call: if it ended for lack of permission and permissions have not
 * been asked for yet, it requests microphone and camera access and retries the call from the
 * callback; for any other reason it shows the ended screen, waits two seconds, then resets and
 * leaves.
 */
package cu.android.chatapp.ui.screens.call.videocall

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import cu.android.chatapp.ui.components.permissions.SmartPermissionFlow
import cu.android.chatapp.ui.screens.call.CallViewModel
import kotlinx.coroutines.delay

/**
 * Starts a video call to the contact and also serves as the retry after the permission request.
 */
fun startVideoCall(viewModel: CallViewModel, contactJid: String) {
    viewModel.startCall(contactJid, CallType.VIDEO, false)
}

suspend fun handleCallEnded(
    permissionFlow: SmartPermissionFlow,
    viewModel: CallViewModel,
    callState: State<CallState>,
    permissionRequested: MutableState<Boolean>,
    contactJid: String,
    showCallEndedScreen: MutableState<Boolean>
) {
    val state = callState.value
    if (state is CallState.Ended) {
        // ✅ ANTES de mostrar la pantalla, verificar si es por permisos
        val isPermissionDenied = state.reason == CallEndReason.NO_PERMISSION

        // permissionRequested allows only one permission request, so a second NO_PERMISSION end
        // shows the ended screen instead of looping.
        if (isPermissionDenied && !permissionRequested.value) {
            // ✅ Es error de permisos y no se ha pedido aún
            permissionRequested.value = true

            // Pedir permisos del sistema
            permissionFlow.request(
                arrayOf(
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.CAMERA
                )
            ) {
                startVideoCall(viewModel, contactJid)
            }
        } else {
            // Cualquier otro motivo: mostrar pantalla
            showCallEndedScreen.value = true
            delay(2000)
            // Re-reads the view model's live state after the pause, not the captured one, so a
            // call started during the two seconds is not reset or navigated away from.
            if (viewModel.callState.value is CallState.Ended) {
                viewModel.resetState()
                viewModel.navigateBack()
            }
        }
    }
}
