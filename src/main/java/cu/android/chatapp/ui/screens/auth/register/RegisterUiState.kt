/*
 * Holds the registration screen's state: loading flag, error details, restored phone number,
 * country code, last SMS send time and OTP.
 */
package cu.android.chatapp.ui.screens.auth.register

import cu.android.chatapp.domain.model.AuthErrorKey

data class RegisterUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val errorKey: AuthErrorKey? = null,
    val savedNumber: String? = null,
    val countryCode: Int = 53,
    val lastTimeSmsWaSent: Long = 0L,
    val otpCode: String = "",
)
