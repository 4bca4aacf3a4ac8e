/*
 * Actions of the code step: edits and submits carry the typed code, while resend and back carry
 * nothing.
 */
package cu.android.chatapp.ui.screens.auth.register

sealed interface RegisterAction {
    data class OtpChanged(val code: String) : RegisterAction
    data class SubmitCode(val code: String) : RegisterAction
    data object ResendCode : RegisterAction
    data object BackToEdit : RegisterAction
}
