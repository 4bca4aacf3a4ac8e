/*
 * Four mutually exclusive states; Success carries OmemoFingerprints and Error a message, while
 * Idle and Loading carry nothing.
 */
package cu.android.chatapp.ui.screens.contact.fingerprint

import cu.android.chatapp.domain.model.OmemoFingerprints

sealed interface FingerprintUiState {
    data object Idle : FingerprintUiState
    data object Loading : FingerprintUiState
    data class Success(val fingerprints: OmemoFingerprints) : FingerprintUiState
    data class Error(val message: String) : FingerprintUiState
}
