/*
 * Holds the complete-profile form state, with a derived flag saying whether confirmation may
 * proceed.
 */
package cu.android.chatapp.ui.screens.auth.completeProfile

import cu.android.chatapp.domain.model.AuthErrorKey
import cu.android.chatapp.domain.usecase.SaveDisplayNameUseCase

data class CompleteProfileUiState(
    val alias: String = "",
    val photoUri: String? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val errorKey: AuthErrorKey? = null,
    val isCompleted: Boolean = false
) {
    /**
     * Only the trimmed length counts, so "  ab " gives 2, and confirmation stays blocked while a
     * save is running.
     */
    val canConfirm: Boolean get() = alias.trim().isNotEmpty() && alias.trim().length <= SaveDisplayNameUseCase.MAX_ALIAS_LENGTH && !isLoading
}
