/*
 * Unblocks a contact through the privacy repository and returns that repository's Result
 * unchanged, so any error is whatever the repository reports.
 */
package cu.android.chatapp.domain.usecase

import cu.android.chatapp.domain.Result
import cu.android.chatapp.domain.repository.PrivacyRepository

import javax.inject.Inject

/**
 * Caso de uso para desbloquear un contacto.
 */
class UnblockContactUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository
) {
    suspend operator fun invoke(contact: String): Result<Unit> = privacyRepository.unblockUser(contact)
}
