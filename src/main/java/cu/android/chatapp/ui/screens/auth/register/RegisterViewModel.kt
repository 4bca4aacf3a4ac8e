/*
 * Drives the OTP step of registration: screen actions arrive through onAction and become updates
 * to one StateFlow of RegisterUiState. On creation it restores the saved number, country code and
 * last SMS time from the preferences store, but only when the stored step is WAITING_REGISTER.
 * Resend and submit go to the auth repository inside viewModelScope, and isLoading guards them so
 * a second request is ignored while one runs. Repository errors fill errorMessage and errorKey.
 */
package cu.android.chatapp.ui.screens.auth.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cu.android.chatapp.data.local.datastore.AuthStep
import cu.android.chatapp.data.local.datastore.UserPreferencesDataStore
import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.domain.repository.AuthRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userPrefs: UserPreferencesDataStore
) : ViewModel() {

    /**
     * Single mutable source of screen state; the UI only sees the read-only view below.
     */
    private val _uiState = MutableStateFlow(RegisterUiState())
    val uiState: StateFlow<RegisterUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes one snapshot, so later changes in the store do not re-run this
            // restore.
            val state = userPrefs.authRegistration.first()
            if (state != null && state.step == AuthStep.WAITING_REGISTER && state.savedNumber != null) {
                // Replaces the whole state, so an OTP typed before this coroutine finishes is
                // reset to empty.
                _uiState.value = RegisterUiState(
                    savedNumber = state.savedNumber,
                    countryCode = state.countryCode,
                    lastTimeSmsWaSent = state.lastTimeSmsWaSent
                )
            }
        }
    }

    fun onAction(action: RegisterAction) {
        when (action) {
            is RegisterAction.OtpChanged -> {
                // Conservar solo dígitos, como máximo 6 caracteres
                val filteredCode = action.code.filter { it.isDigit() }.take(6)
                // Any shown error is cleared as soon as the code is edited; for example "12
                // 34-567" is stored as "123456".
                _uiState.value = _uiState.value.copy(otpCode = filteredCode, errorKey = null, errorMessage = null)
            }
            RegisterAction.BackToEdit -> backToEdit()
            RegisterAction.ResendCode -> resendCode()
            is RegisterAction.SubmitCode -> submitCode(action.code)
        }
    }

    private fun backToEdit() {
        viewModelScope.launch {
            // The state is reset only after the repository call returns.
            authRepository.backToVerify()
            // Clear local state
            _uiState.value = RegisterUiState()
        }
    }

    private fun resendCode() {
        val currentState = _uiState.value
        // Ignores the action while a request is in flight, so two resends cannot overlap.
        if (currentState.isLoading) return
        viewModelScope.launch {
            _uiState.value = currentState.copy(isLoading = true, errorKey = null, errorMessage = null)
            when (val result = authRepository.retryVerify()) {
                is Result.Success -> {
                    // Uses the send time the store holds after the retry, falling back to the
                    // device clock if nothing is stored.
                    val regState = userPrefs.authRegistration.first()
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        otpCode = "",
                        lastTimeSmsWaSent = regState?.lastTimeSmsWaSent ?: System.currentTimeMillis()
                    )
                }
                is Result.Error -> {
                    // A missing key becomes UNEXPECTED, so the screen always has a key to show.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false, errorMessage = result.message,
                        errorKey = result.errorKey ?: AuthErrorKey.UNEXPECTED
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }

    private fun submitCode(code: String) {
        val currentState = _uiState.value
        if (currentState.isLoading) return

        // Requires exactly six digits; "12345" or "12a456" are rejected here without calling the
        // repository.
        if (!code.matches(Regex("\\d{6}"))) {
            // errorMessage is cleared so only the key-based message applies.
            _uiState.value = currentState.copy(errorKey = AuthErrorKey.INVALID_CODE_FORMAT, errorMessage = null)
            return
        }

        viewModelScope.launch {
            _uiState.value = currentState.copy(isLoading = true, errorKey = null, errorMessage = null)
            val result = authRepository.register(code)
            // Only an error changes state here, clearing isLoading and setting the error fields.
            if (result is Result.Error) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false, errorMessage = result.message,
                    errorKey = result.errorKey ?: AuthErrorKey.UNEXPECTED
                )
            }
        }
    }
}
