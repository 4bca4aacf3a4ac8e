/*
 * Immutable settings screen state; text fields default empty, loading false, error null.
 */
package cu.android.chatapp.ui.models

data class SettingsUiState(
    val profileName: String = "",
    val profileJid: String = "",
    val profileStatus: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
)
