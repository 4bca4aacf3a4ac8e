/*
 * Turns an authentication error into the text shown to the user, preferring a typed AuthErrorKey
 * over a raw message. authErrorText resolves the key through stringRes and then stringResource, so
 * both run only inside composition; stringRes maps keys to string resources, with some keys
 * sharing one message.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import cu.android.chatapp.R
import cu.android.chatapp.domain.model.AuthErrorKey

/**
 * A key always wins, even when raw is also set; raw is used only if it holds non-blank text, so
 * key null with raw "  " gives null and the caller can show no error.
 */
@Composable
fun authErrorText(key: AuthErrorKey?, raw: String?): String? = when {
    key != null -> stringResource(key.stringRes())
    !raw.isNullOrBlank() -> raw
    else -> null
}

/**
 * The when has no else branch, so each new key needs its own branch here before the code compiles.
 */
@Composable
fun AuthErrorKey.stringRes(): Int = when (this) {
    AuthErrorKey.INVALID_CPF -> R.string.auth_error_invalid_cpf
    AuthErrorKey.INVALID_BIRTH_DATE -> R.string.auth_error_invalid_birth_date
    AuthErrorKey.PHONE_MISMATCH -> R.string.auth_error_phone_mismatch
    AuthErrorKey.BIRTHDATE_MISMATCH -> R.string.auth_error_birthdate_mismatch
    AuthErrorKey.INVITATION_REQUIRED -> R.string.auth_error_invitation_required
    AuthErrorKey.INVALID_INVITATION -> R.string.auth_error_invalid_invitation
    // Both code errors show the same wrong-code message.
    AuthErrorKey.WRONG_CODE,
    AuthErrorKey.INVALID_CODE_FORMAT -> R.string.wrong_code
    AuthErrorKey.BAD_REQUEST -> R.string.auth_error_bad_request
    AuthErrorKey.INVALID_USER -> R.string.auth_error_invalid_user
    AuthErrorKey.INVALID_NUMBER -> R.string.invalid_number
    AuthErrorKey.INVALID_PHONE -> R.string.auth_error_invalid_phone
    AuthErrorKey.ACCESS_DENIED -> R.string.auth_error_access_denied
    AuthErrorKey.WRONG_CREDENTIALS -> R.string.auth_error_wrong_credentials
    AuthErrorKey.NO_RESERVATION -> R.string.auth_error_no_reservation
    AuthErrorKey.FLOW_NOT_STARTED -> R.string.auth_error_flow_not_started
    AuthErrorKey.CODE_EXPIRED -> R.string.auth_error_code_expired
    AuthErrorKey.REGISTRATION_FORBIDDEN -> R.string.auth_error_registration_forbidden
    AuthErrorKey.TOO_MANY_REQUESTS -> R.string.auth_error_too_many_requests
    AuthErrorKey.CODE_GENERATION_FAILED -> R.string.auth_error_code_generation_failed
    AuthErrorKey.RESERVE_CREATION_FAILED -> R.string.auth_error_reserve_creation_failed
    AuthErrorKey.SERVER_ERROR -> R.string.auth_error_server
    AuthErrorKey.NETWORK -> R.string.network_error
    // These three keys fall back to the generic register error.
    AuthErrorKey.GENERIC,
    AuthErrorKey.UNEXPECTED,
    AuthErrorKey.LOGIN_FAILED -> R.string.register_error_generic
    AuthErrorKey.EMPTY_ALIAS -> R.string.auth_error_empty_alias
    AuthErrorKey.ALIAS_TOO_LONG -> R.string.auth_error_alias_too_long
    AuthErrorKey.PROFILE_SAVE_FAILED -> R.string.auth_error_profile_save_failed
}
