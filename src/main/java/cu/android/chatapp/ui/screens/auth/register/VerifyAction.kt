/*
 * Actions the phone verification screen hands to its view model's onAction; VerifyScreen only ever
 * dispatches Verify.
 */
package cu.android.chatapp.ui.screens.auth.register

sealed interface VerifyAction {
    data class VerifyGeneric(
        val cpf: String,
        val phone: String,
        val birthDate: String?,
        val inviteCode: String?,
        val countryCode: String,
    ) : VerifyAction
    data class Verify(val countryCode: String, val phoneNumber: String) : VerifyAction
}
