package cu.android.chatapp.ui.screens.auth.register

import cu.android.chatapp.domain.model.AuthErrorKey

sealed interface VerifyUiState {
    data object Idle : VerifyUiState
    data object Loading : VerifyUiState
    data object Success : VerifyUiState
    /**
     * The error key is required; message defaults to null.
     */
    data class Error(val errorKey: AuthErrorKey, val message: String? = null) : VerifyUiState
}
